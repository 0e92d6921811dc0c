// Stand-in for the UnionPay payment starter: no payment plugin, so nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** Returned by startPay: the payment was not started, nothing is paid. */
    private static final int NOT_PAID = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo,
            String mode) {
        return NOT_PAID;
    }
}
