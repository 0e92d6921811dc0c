package com.zenlador.shunbian.mvp.presenter.ability.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.ability.Presenter;
import com.zenlador.shunbian.mvp.presenter.message.CaptureIsbnTask;
import com.zenlador.shunbian.mvp.view.activity.publicui.ReportActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.Map;

/**
 * Requests of the older energy-value, partner-application, scan and report screens.
 * mvp.presenter.core.impl and mvp.presenter.iface.impl AbilityValuePresenter are this class under
 * their screens' names.
 */
public class AbilityValuePresenter implements Presenter,
        com.zenlador.shunbian.mvp.presenter.core.Presenter,
        com.zenlador.shunbian.mvp.presenter.iface.Presenter {

    private final Context context;

    public AbilityValuePresenter(Context context) {
        this.context = context;
    }

    /** The user's energy-value details. */
    @Override
    public void loadData(Map<String, Object> params, RequestCallback callback) {
        request("getAbilityValue", params, callback);
    }

    /** Sends a partner application ("fromuserid", "touserid", "remark"). */
    @Override
    public void applyPartner(Map<String, Object> params, RequestCallback callback) {
        request("CooperateWith", params, callback);
    }

    /** A scanned code is handled like the live scanner's. */
    @Override
    public void handleScanResult(String code) {
        new CaptureIsbnTask(context).handleScanResult(code);
    }

    /**
     * Submits a report. Success gives onSubmitSuccess; an error gives its message through
     * onMessage (onSubmitFailed when it has none); an empty answer gives onSubmitFailed.
     */
    @Override
    public void report(Map<String, Object> params, final ReportActivity.ReportCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest("complaintDeal", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                callback.onSubmitSuccess();
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                if (TextUtils.isEmpty(throwable.getMessage())) {
                    callback.onSubmitFailed();
                } else {
                    callback.onMessage(throwable.getMessage());
                }
            }

            @Override
            public void emptyData() {
                callback.onSubmitFailed();
            }
        });
    }

    private void request(String api, Map<String, Object> params, RequestCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest(api, params, callback);
    }
}
