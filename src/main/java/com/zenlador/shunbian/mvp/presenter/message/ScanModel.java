package com.zenlador.shunbian.mvp.presenter.message;

import android.content.Context;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.model.MessageModel;
import com.zenlador.shunbian.mvp.model.impl.MessageModelImpl;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

import java.util.List;
import java.util.Map;

/**
 * Request wrapper in which only a response code of 20 counts as success.
 */
public class ScanModel {
    private MessageModel requestApi;
    private Context context;

    public ScanModel(Context context) {
        this.context = context;
        requestApi = new MessageModelImpl();
    }

    public void loadRevMessages(Map<String, Object> params, final MyCallback<BaseRes<List<RevMsgBean>>> callback) {
        requestApi.loadMessages(params, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object data) {
                handleResult((BaseRes<List<RevMsgBean>>) data);
            }

            @Override
            public void onError(Throwable e) {
                callback.loadingDataError(e);
            }

            // A null response still reaches loadingDataError, with a Throwable whose message is
            // null.
            public void handleResult(BaseRes<List<RevMsgBean>> res) {
                if (res != null && res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                } else {
                    callback.loadingDataError(new Throwable(res == null ? null : res.getMessage()));
                }
            }
        });
    }

    /**
     * Same rule as loadRevMessages: code 20 goes to loadingDataSuccess, and any other code becomes
     * an error carrying the server message.
     */
    public void submitScanCode(Map<String, Object> params, final MyCallback<BaseRes<String>> callback) {
        requestApi.updateMessageStatus(params, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object data) {
                handleResult((BaseRes<String>) data);
            }

            @Override
            public void onError(Throwable e) {
                callback.loadingDataError(e);
            }

            public void handleResult(BaseRes<String> res) {
                if (res != null && res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                } else {
                    callback.loadingDataError(new Throwable(res == null ? null : res.getMessage()));
                }
            }
        });
    }

}
