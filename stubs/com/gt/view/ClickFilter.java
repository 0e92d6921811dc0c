// Stand-in for the private com.gt library's repeat-tap filter.
package com.gt.view;

import android.os.SystemClock;

/**
 * Reports a tap as fast when the same view id was tapped less than INTERVAL ms before.
 */
public class ClickFilter {

    private static final long INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    public static boolean isFastClick(int id) {
        long now = SystemClock.uptimeMillis();
        // now > lastTime: a clock that has not moved (or went back) never counts as a repeat
        boolean fast = id == lastId && now > lastTime && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id);
    }
}
