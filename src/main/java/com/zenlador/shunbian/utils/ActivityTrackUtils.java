package com.zenlador.shunbian.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Records which screens are shown, in the log.
 */
public class ActivityTrackUtils {

    private static final String TAG = "ActivityTrack";

    public static void track(Activity activity) {
        Log.d(TAG, "resumed " + activity.getClass().getSimpleName());
    }

    public static void trackActivity(Activity activity) {
        Log.d(TAG, "created " + activity.getClass().getSimpleName());
    }
}
