package com.zenlador.shunbian.mvp;

import android.text.TextUtils;

import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.LoadingDialog;

/**
 * What a request tells its caller. Only loadingDataSuccess must be written; the other three have
 * the common handling that network.MyCallback and RequestCallback share.
 */
public interface LoadingDataCallback<T> {

    void loadingDataSuccess(T data);

    /** There is nothing to show: NetworkRequestUtils calls it for an answer without a body. */
    default void emptyData() {
    }

    /** Shows the error's message, if it has one. */
    default void loadingDataError(Throwable e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showLong(e.getMessage());
        }
    }

    /** Runs last after every answer or error: closes the shared loading dialog. */
    default void finalCallBack() {
        LoadingDialog.getInstance().dismiss();
    }
}
