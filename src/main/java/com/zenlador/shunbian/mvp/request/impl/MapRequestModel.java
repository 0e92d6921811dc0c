package com.zenlador.shunbian.mvp.request.impl;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.model.PayModel;
import com.zenlador.shunbian.mvp.model.impl.PayModelImpl;
import com.zenlador.shunbian.mvp.request.MapRequestContract;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

import java.util.Map;

/**
 * Thin pass-through to PayModel. No response code is checked here, so every delivered response
 * reaches loadingDataSuccess and callers must check the code themselves.
 */
public class MapRequestModel implements MapRequestContract {
    private PayModel apiModel;

    public MapRequestModel() {
        this.apiModel = new PayModelImpl();
    }

    @Override
    public void fetchDetail(Map<String, Object> params, final MyCallback callback) {
        this.apiModel.fetchAlipaySign(params, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object data) {
                handleResult((BaseRes<Map<String, Object>>)data);
            }

            @Override
            public void onError(Throwable e) {
                callback.loadingDataError(e);
            }

            // The response is forwarded without inspection, even when its code signals failure.
            public void handleResult(BaseRes<Map<String, Object>> res) {
                callback.loadingDataSuccess(res);
            }
        });
    }

    @Override
    public void fetchList(Map<String, Object> params, final MyCallback callback) {
        this.apiModel.withdrawToCard(params, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object data) {
                handleResult((BaseRes<Map<String, Object>>)data);
            }

            @Override
            public void onError(Throwable e) {
                callback.loadingDataError(e);
            }

            // The response is forwarded without inspection, as in fetchDetail.
            public void handleResult(BaseRes<Map<String, Object>> res) {
                callback.loadingDataSuccess(res);
            }
        });
    }

    @Override
    public void submitForm(Map<String, Object> params, final MyCallback callback) {
        this.apiModel.fetchUnionPayTn(params, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object data) {
                handleResult((BaseRes)data);
            }

            @Override
            public void onError(Throwable e) {
                callback.loadingDataError(e);
            }

            // The raw BaseRes is forwarded without a code check. Only transport errors reach
            // loadingDataError.
            public void handleResult(BaseRes res) {
                callback.loadingDataSuccess(res);
            }
        });
    }
}
