package com.zenlador.shunbian.service;

import android.content.Intent;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.zenlador.shunbian.App;

/**
 * Receives Getui push. A delivery carries either the client id in the "clientid" extra, which App
 * stores and sends to the server, or a push message in the "message" extra (the JSON
 * App.handlePushPayload reads).
 */
public class GetuiIntentService extends GTIntentService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String clientId = intent.getStringExtra("clientid");
            if (clientId != null) {
                App.postMessage(Message.obtain(null, 1, clientId));
            }
            String message = intent.getStringExtra("message");
            if (message != null) {
                App.postMessage(Message.obtain(null, 0, message));
            }
        }
        return START_NOT_STICKY;
    }
}
