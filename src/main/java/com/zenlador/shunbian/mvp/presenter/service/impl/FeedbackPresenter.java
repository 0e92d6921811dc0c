package com.zenlador.shunbian.mvp.presenter.service.impl;

import android.content.Context;
import android.os.CountDownTimer;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.SmsCodeListener;
import com.zenlador.shunbian.mvp.presenter.service.FeedbackService;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.Map;

/**
 * Account requests of the older settings screens: feedback, passwords, SMS code and logout.
 * mvp.model.service.impl.FeedbackPresenter and mvp.model.user.impl.FeedbackPresenter are this
 * class under their screens' names. Each answer goes to the caller's callback unchanged.
 */
public class FeedbackPresenter implements FeedbackService {

    /** Seconds before another SMS code may be asked for. */
    private static final int SMS_WAIT_SECONDS = 60;

    public FeedbackPresenter(Context context) {
    }

    @Override
    public void changeLoginPassword(Map<String, Object> params, RequestCallback callback) {
        request("changeLoginPassword", params, callback);
    }

    @Override
    public void submitFeedback(Map<String, Object> params, RequestCallback callback) {
        request("feedBack", params, callback);
    }

    public void logout(Map<String, Object> params, RequestCallback callback) {
        request("logout", params, callback);
    }

    public void modifyPayPassword(Map<String, Object> params, RequestCallback callback) {
        request("changePayPasswrod", params, callback);
    }

    /**
     * Asks the server to send a code. Once it is sent the listener counts down the seconds until
     * the next one may be asked for; a failure gives the error message.
     */
    public void sendSmsCode(Map<String, Object> params, final SmsCodeListener listener) {
        new NetworkRequestUtils().simpleNetworkRequest("sendSmsCode", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                new CountDownTimer(SMS_WAIT_SECONDS * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        listener.onTick((int) (millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        listener.onFinish();
                    }
                }.start();
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                listener.onError(throwable.getMessage());
            }
        });
    }

    private void request(String api, Map<String, Object> params, RequestCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest(api, params, callback);
    }
}
