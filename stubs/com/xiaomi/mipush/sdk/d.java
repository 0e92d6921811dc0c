// Stand-in for the Xiaomi push client class d (register a(..), unregister g(..)): does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class d {

    public static void a(Context context, String appId, String appKey) {
    }

    public static void g(Context context) {
    }
}
