package com.zenlador.shunbian.mvp.presenter.service.impl;

import android.content.Context;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.service.FeedbackService;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.Map;

/**
 * Account requests of the older settings screens: the login password. Each answer
 * goes to the caller's callback unchanged.
 */
public class FeedbackPresenter implements FeedbackService {

    public FeedbackPresenter(Context context) {
    }

    @Override
    public void changeLoginPassword(Map<String, Object> params, RequestCallback callback) {
        request("changeLoginPassword", params, callback);
    }

    private void request(String api, Map<String, Object> params, RequestCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest(api, params, callback);
    }
}
