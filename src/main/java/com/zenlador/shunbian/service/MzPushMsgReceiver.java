package com.zenlador.shunbian.service;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.zenlador.shunbian.App;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

/**
 * Receives Meizu push. A delivery carries either the registration id in the "pushid" extra,
 * which is kept here and sent to the server through App, or a push message in the "message" extra
 * (the JSON App.handlePushPayload reads).
 */
public class MzPushMsgReceiver extends MzPushMessageReceiver {
    public static String pushid;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("pushid")) {
            pushid = intent.getStringExtra("pushid");
            App.postMessage(Message.obtain(null, 3, pushid));
        }
        String message = intent.getStringExtra("message");
        if (message != null) {
            App.postMessage(Message.obtain(null, 0, message));
        }
    }
}
