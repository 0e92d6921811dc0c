/*
 * Wraps two server requests made through a UserModelImpl created in the constructor:
 * fetchEnergyPromote, read as a PromoteEnergyRes, and fetchAuthDetail, read as a BaseRes of
 * CertDetailRes. Each passes the parameter map to the model, casts the listener's result to the
 * expected type and reports it to the MyCallback. Code 20 counts as success and hands over the
 * whole response; any other code, a null response or a network error goes to loadingDataError.
 */
package com.zenlador.shunbian.mvp.contract.impl;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.mvp.model.UserModel;
import com.zenlador.shunbian.mvp.model.impl.UserModelImpl;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

import java.util.Map;

/**
 * 实名认证模块
 */
public class CertPresenter {

    private UserModel model;

    public CertPresenter() {
        model = new UserModelImpl();
    }

    //查询权益详情
    public void promoteEnergy(Map<String, Object> map, final MyCallback callback) {
        model.fetchEnergyPromote(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                PromoteEnergyRes res = (PromoteEnergyRes) jsonStr;
                if (res != null && res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    // A null response yields a Throwable whose message is null; a non-null one
                    // forwards the server's message.
                    callback.loadingDataError(new Throwable(res != null ? res.getMessage() : null));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    //获取认证内容信息
    public void loadCertDetail(Map<String, Object> map, final MyCallback callback) {
        model.fetchAuthDetail(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                // Unchecked cast: if the model delivers another type, a ClassCastException is
                // thrown inside the listener.
                BaseRes<CertDetailRes> res = (BaseRes<CertDetailRes>) jsonStr;
                if (res != null && res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    callback.loadingDataError(new Throwable(res != null ? res.getMessage() : null));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }
}
