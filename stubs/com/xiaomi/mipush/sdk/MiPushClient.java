// Stand-in for the Xiaomi push client (registration): no push service here, so it does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void a(Context context, String appId, String appKey) {
    }
}
