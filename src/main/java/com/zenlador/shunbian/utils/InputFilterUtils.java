package com.zenlador.shunbian.utils;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.InputUserCodeActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.view.ConfirmDialog;

/**
 * Input rules and profile checks of the older screens. The rules are those of ViewUtils.
 */
public class InputFilterUtils {

    /** Letters, digits and Chinese characters only, at most maxLength of them. */
    public static InputFilter[] getInputFilters(int maxLength) {
        return ViewUtils.createAlphanumericFilters(maxLength);
    }

    public static InputFilter[] maxLength(int maxLength) {
        return getInputFilters(maxLength);
    }

    public static InputFilter[] lengthFilters(int maxLength) {
        return getInputFilters(maxLength);
    }

    public static InputFilter[] maxLengthFilters(int maxLength) {
        return getInputFilters(maxLength);
    }

    public static int dp2px(float dp) {
        return (int) ViewUtils.dpToPx(dp);
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNumber(String number) {
        return ViewUtils.isPhoneNumber(number);
    }

    public static boolean isValidMobile(String number) {
        return ViewUtils.isPhoneNumber(number);
    }

    /** Both coordinates present, inside their ranges and not 0 (0 means unset). */
    public static boolean isValidLatLng(Double latitude, Double longitude) {
        return latitude != null && longitude != null
                && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180
                && ViewUtils.areValidValues(latitude, longitude);
    }

    /** True when base info is complete; otherwise shows the hint leading to the edit screen. */
    public static boolean checkBaseInfo(Context context, String hints) {
        return ViewUtils.checkBaseInfoComplete(context, hints);
    }

    public static boolean checkBasicInfo(Context context, String hints) {
        return checkBaseInfo(context, hints);
    }

    public static boolean checkProfileComplete(Context context, String hints) {
        return checkBaseInfo(context, hints);
    }

    /** True when real-name certified; otherwise shows the hint leading to the cert form. */
    public static boolean checkRealNameAuth(Context context, String hints) {
        return ViewUtils.checkCertWithDialog(context, hints);
    }

    public static boolean checkRealNameAuth(Context context) {
        return ViewUtils.checkPersonalCert(context);
    }

    public static boolean checkRealName(Context context, String hints) {
        return checkRealNameAuth(context, hints);
    }

    public static boolean checkRealNameVerified(Context context, String hints) {
        return checkRealNameAuth(context, hints);
    }

    public static boolean showRealNameDialog(Context context, String hints) {
        return checkRealNameAuth(context, hints);
    }

    /** True when the user has a showcase; otherwise shows the hint leading to the add screen. */
    public static boolean checkShowcase(final Context context, String hints) {
        if (UserUtils.hasShowcase()) {
            return true;
        }
        new ConfirmDialog(context).createDialog().setMessage(hints)
                .setPositiveButton("去发布", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, InputUserCodeActivity.class).putExtra("next", true));
                    }
                }).setNegativeButton("取消", null).show();
        return false;
    }

    /** Opens the help page with the given id. */
    public static void openPage(int pageId) {
        App.getInstance().startActivity(new Intent(App.getInstance(), CustomWebViewActivity.class)
                .putExtra("url", ViewUtils.getBaseUrl() + "h5/page?id=" + pageId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void callUser(KmsActivity activity, Integer userId, String mobile, String from,
                                String yyUserMobile, boolean needOrderid) {
        PhoneCallUtils.call(activity, userId, mobile, from, yyUserMobile, needOrderid);
    }

    public static void startFaceToFace(KmsActivity activity, Integer userId, String mobile, String from,
                                       String yyUserMobile, boolean needOrderid) {
        PhoneCallUtils.call(activity, userId, mobile, from, yyUserMobile, needOrderid);
    }
}
