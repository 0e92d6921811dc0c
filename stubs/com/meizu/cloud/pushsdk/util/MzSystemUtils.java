// Stand-in for the Meizu push device check.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MzSystemUtils {

    public static boolean isBrandMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
