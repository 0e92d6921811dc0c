// Stand-in for the Meizu push client: there is no push service here, so it does nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }

    public static void switchPush(Context context, String appId, String appKey, String pushId,
            boolean on) {
    }
}
