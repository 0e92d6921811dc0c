// Stand-in for the HMS push API: the token request never answers (no Huawei mobile services).
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPushApi {

    public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
        return new PendingResult<>();
    }
}
