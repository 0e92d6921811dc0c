package com.zenlador.shunbian.service;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.zenlador.shunbian.App;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * Receives Xiaomi push. A delivery carries either the registration id in the "regId" extra,
 * which is kept here and sent to the server through App, or a push message in the "message" extra
 * (the JSON App.handlePushPayload reads).
 */
public class XiaomiMessageReceiver extends PushMessageReceiver {
    public static String regId;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("regId")) {
            regId = intent.getStringExtra("regId");
            App.postMessage(Message.obtain(null, 4, regId));
        }
        String message = intent.getStringExtra("message");
        if (message != null) {
            App.postMessage(Message.obtain(null, 0, message));
        }
    }
}
