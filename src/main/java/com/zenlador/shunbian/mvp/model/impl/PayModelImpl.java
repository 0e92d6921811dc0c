/*
 * Passes payment requests to the REST API service and hands each reply to the caller's listener.
 * Every method sends the caller's parameter map unchanged, subscribes on RxJava's IO scheduler,
 * observes on the Android main thread and registers the subscription with RestDataSource.add.
 * Replies reach listener.onSuccess without inspection, and emitted errors reach listener.onError.
 */
package com.zenlador.shunbian.mvp.model.impl;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.model.PayModel;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.network.RestDataSource;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 处理支付接口
 */
public class PayModelImpl implements PayModel {


    @Override
    public void fetchUnionPayTn(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // The UnionPay reply is a BaseRes wrapping a generic string-keyed map, so callers read its
        // fields by key rather than from a typed bean.
        RestDataSource.add(RestDataSource.getInstance().getApiService().getUnionPayTn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<Map<String, Object>>>() {
                    // Completion is ignored, so the listener hears of a request only through
                    // onSuccess or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<Map<String, Object>> baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes<Map<String, Object>> res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void fetchAlipaySign(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // Same flow as the UnionPay call, against getAlipaySign; the sign data likewise comes back
        // as a loosely typed map.
        RestDataSource.add(RestDataSource.getInstance().getApiService().getAlipaySign(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes<Map<String, Object>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes<Map<String, Object>> baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes<Map<String, Object>> res) {
                        listener.onSuccess(res);
                    }
                }));
    }

    @Override
    public void withdrawToCard(Map<String, Object> params, final OnNetRequestFinishedListener listener) {
        // The service method called is withdrawAlipayUnionCard; the reply is a raw BaseRes, so no
        // typed payload is declared for the listener.
        RestDataSource.add(RestDataSource.getInstance().getApiService().withdrawAlipayUnionCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        handleResponse(baseRes);
                    }

                    public void handleResponse(BaseRes res) {
                        listener.onSuccess(res);
                    }
                }));
    }

}
