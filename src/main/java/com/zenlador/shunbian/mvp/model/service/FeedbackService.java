package com.zenlador.shunbian.mvp.model.service;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface FeedbackService {
    void logout(Map<String, Object> params, RequestCallback callback);
}
