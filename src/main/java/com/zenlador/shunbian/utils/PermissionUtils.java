package com.zenlador.shunbian.utils;

/**
 * The older screens' permission callback.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        /** Called with the request code once the permission is granted. */
        void onPermissionGranted(int... requestCode);
    }
}
