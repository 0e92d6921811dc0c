package com.zenlador.shunbian.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The older screens' permission helper.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        /** Called with the request code once the permission is granted. */
        void onPermissionGranted(int... requestCode);
    }

    /**
     * Code 9 is the contacts permission. When it is held the callback runs at once; otherwise it
     * is asked for, and the user taps again once it is granted.
     */
    public static void requestPermission(Activity activity, int code, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(code);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, code);
        }
    }
}
