package com.zenlador.shunbian.mvp.model.user;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.SmsCodeListener;

import java.util.Map;

public interface FeedbackService {
    void modifyPayPassword(Map<String, Object> params, RequestCallback callback);

    void sendSmsCode(Map<String, Object> params, SmsCodeListener listener);
}
