package com.zenlador.shunbian.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zenlador.shunbian.App;

/**
 * 自定义全局Toast
 * <p/>
 */
public class ToastUtils {

    public static boolean enabled=true;

    /**
     * One shared Toast is reused, so a new message replaces the one on screen instead of queuing
     * behind it.
     */
    private static Toast toast;

    public static Toast getToast() {
        return toast;
    }


    public static void showShort(CharSequence text) {
        if (enabled)
            showToastText(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId){
        if(enabled)
            showToastRes(resId, Toast.LENGTH_SHORT);
    }

    /**
     * A String argument binds to this overload rather than the CharSequence one, so string
     * literals also honour the enabled flag here.
     */
    public static void showShort(String text) {
        if (enabled)
            showToastText(text, Toast.LENGTH_SHORT);
    }

    // the older screens call it show
    public static void show(String text) {
        showShort(text);
    }

    public static void showLong(CharSequence text) {
        if (enabled)
            showToastText(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        if (enabled)
            showToastRes(resId, Toast.LENGTH_LONG);
    }


   

    private static void showToastRes(int resId, int duration) {
        // Resource ids of zero or below show nothing.
        if (resId > 0) {
            if (toast == null) {
                // The Toast is created once. Later calls change its text and set the requested
                // duration on it.
                toast = Toast.makeText(App.getInstance(), resId, duration);
            } else {
                toast.setText(resId);
                toast.setDuration(duration);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private static void showToastText(CharSequence text, int duration) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(App.getInstance(), text, duration);
            } else {
                toast.setText(text);
                toast.setDuration(duration);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
