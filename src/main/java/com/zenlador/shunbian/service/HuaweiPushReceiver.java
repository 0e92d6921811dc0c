package com.zenlador.shunbian.service;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.zenlador.shunbian.App;
import com.huawei.hms.support.api.push.PushReceiver;

/**
 * Receives Huawei push. A delivery carries either the registration id in the "token" extra,
 * which is kept here and sent to the server through App, or a push message in the "message" extra
 * (the JSON App.handlePushPayload reads).
 */
public class HuaweiPushReceiver extends PushReceiver {
    public static String token;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("token")) {
            token = intent.getStringExtra("token");
            App.postMessage(Message.obtain(null, 2, token));
        }
        String message = intent.getStringExtra("message");
        if (message != null) {
            App.postMessage(Message.obtain(null, 0, message));
        }
    }
}
