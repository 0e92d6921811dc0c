// Stand-in for the private com.gt library's runtime-permission helper.
package com.gt.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Permission groups are asked for by code (the index into PERMISSIONS). A granted group answers
 * the callback at once; for an Activity a missing one is requested through a headless fragment,
 * and a refusal shows permissionTip with a button to the app's settings page (REQUEST_CODE).
 */
public class PermissionUtils {

    /** Request code of the settings screen opened after a refusal. */
    public static final int REQUEST_CODE = 4097;

    public static String permissionTip = "请前往设置界面开启以下权限：";

    // 0 microphone, 3 phone call, 4 camera, 5 location, 7 read storage, 8 write storage, 9 contacts
    private static final String[][] PERMISSIONS = {
            {Manifest.permission.RECORD_AUDIO}, {}, {},
            {Manifest.permission.CALL_PHONE},
            {Manifest.permission.CAMERA},
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, {},
            {Manifest.permission.READ_EXTERNAL_STORAGE},
            {Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {Manifest.permission.READ_CONTACTS}};
    private static final String[] NAMES = {"麦克风", "", "", "电话", "相机", "定位", "", "存储", "存储", "通讯录"};

    public static void request(Context context, int code, PermissionCallback callback) {
        requestPermission(context, code, callback);
    }

    public static void requestPermissions(Context context, int code, PermissionCallback callback) {
        requestPermission(context, code, callback);
    }

    public static void requestPermission(Context context, int code, PermissionCallback callback) {
        String[] permissions = PERMISSIONS[code];
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(code);
        } else if (context instanceof Activity) {
            RequestFragment fragment = new RequestFragment();
            fragment.code = code;
            fragment.callback = callback;
            ((Activity) context).getFragmentManager().beginTransaction()
                    .add(fragment, "permission" + code).commitNowAllowingStateLoss();
            fragment.requestPermissions(permissions, code);
        }
    }

    private static void showTip(final Activity activity, int code) {
        new AlertDialog.Builder(activity)
                .setMessage(permissionTip + NAMES[code])
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), REQUEST_CODE);
                    }
                })
                .show();
    }

    /** Receives the system's answer for one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        int code;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback == null) {
                return;
            }
            if (granted) {
                callback.onResult(code);
            } else {
                showTip(activity, code);
            }
        }
    }

    /**
     * Answered with the request code once the permissions are held. Callers override any one of
     * the four methods; each one hands on to the next, so the first overridden one runs.
     */
    public abstract static class PermissionCallback {
        public void onResult(int... requestCode) {
            onGranted(requestCode);
        }

        public void onGranted(int... requestCode) {
            onPermissionGranted(requestCode);
        }

        public void onPermissionGranted(int... requestCode) {
            onPermissionResult(requestCode);
        }

        public void onPermissionResult(int... requestCode) {
        }
    }
}
