package com.zenlador.shunbian.utils;

import android.content.Context;

/**
 * Real-name certification checks; the rules and dialogs are those of ViewUtils.
 */
public class CertCheckUtils {

    /** True when certified; otherwise shows the hint with a way to the cert form and returns false. */
    public static boolean checkCertWithDialog(Context context, String hints) {
        return ViewUtils.checkCertWithDialog(context, hints);
    }

    public static boolean checkPersonalCert(Context context) {
        return ViewUtils.checkPersonalCert(context);
    }
}
