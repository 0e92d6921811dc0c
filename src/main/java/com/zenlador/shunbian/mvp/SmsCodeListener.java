package com.zenlador.shunbian.mvp;

/**
 * Follows an SMS code request: the countdown until a new code may be asked for, or the error.
 */
public interface SmsCodeListener {

    void onTick(int leftSecond);

    void onFinish();

    void onError(String errorMsg);
}
