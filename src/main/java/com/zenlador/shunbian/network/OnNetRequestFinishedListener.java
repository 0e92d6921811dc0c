package com.zenlador.shunbian.network;

/**
 * What the models hand back: the parsed answer whatever its code, or the transport error.
 */
public interface OnNetRequestFinishedListener {

    void onSuccess(Object jsonStr);

    void onError(Throwable throwable);
}
