package com.zenlador.shunbian.mvp;

import com.zenlador.shunbian.network.MyCallback;

/**
 * The older screens' name for network.MyCallback.
 */
public abstract class RequestCallback<T> extends MyCallback<T> {
}
