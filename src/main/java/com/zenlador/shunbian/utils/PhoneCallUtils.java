package com.zenlador.shunbian.utils;

import android.text.TextUtils;

import com.zenlador.shunbian.mvp.view.activity.KmsActivity;

public class PhoneCallUtils {

    /**
     * Calls a user from a partner card: the user's own mobile, or the other mobile the card gives
     * when that is empty. The activity asks for confirmation and the call permission.
     */
    public static void call(KmsActivity activity, Integer userId, String mobile, String from,
                            String yyUserMobile, boolean needOrderid) {
        activity.callPhone(TextUtils.isEmpty(mobile) ? yyUserMobile : mobile);
    }
}
