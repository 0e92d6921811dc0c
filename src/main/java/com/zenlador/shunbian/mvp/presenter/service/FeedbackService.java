/*
 * Declares one request that sends a parameter map and reports its outcome to a RequestCallback.
 */
package com.zenlador.shunbian.mvp.presenter.service;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface FeedbackService {
    void changeLoginPassword(Map<String, Object> params, RequestCallback callback);
}
