// Stand-in for the Agora signalling client.
package io.agora;

import android.content.Context;

/**
 * No signalling server: login/logout succeed at once (status 2 = logged in, 0 = logged out) and
 * messages go nowhere.
 */
public class AgoraAPIOnlySignal extends NativeAgoraAPI {
    private static AgoraAPIOnlySignal instance;
    private CallBack callBack = new CallBack();
    private int status;

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AgoraAPIOnlySignal();
        }
        return instance;
    }

    public void callbackSet(CallBack callBack) {
        this.callBack = callBack;
    }

    public void login2(String appId, String account, String token, int uid, String deviceID,
            int retryTimeInS, int retryCount) {
        status = 2;
        callBack.onLoginSuccess(uid, 0);
    }

    public void logout() {
        status = 0;
        callBack.onLogout(0);
    }

    public void messageInstantSend(String account, int uid, String msg, String msgID) {
    }

    public int getStatus() {
        return status;
    }
}
