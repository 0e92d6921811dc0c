// Stand-in for the HMS push entry point (API handle and push API).
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;

public class HuaweiPush {
    public static final Api PUSH_API = new Api();
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();
}
