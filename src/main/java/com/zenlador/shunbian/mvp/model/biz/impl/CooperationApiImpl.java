package com.zenlador.shunbian.mvp.model.biz.impl;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.model.biz.CooperationApi;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.Map;

/**
 * Trade requests of both older cooperation screens (mvp.model.cooperation.impl.CooperationApiImpl
 * is this class under its other name). Each answer goes to the caller's callback unchanged.
 */
public class CooperationApiImpl implements CooperationApi {

    @Override
    public void getTradeDetail(Map<String, Object> params, RequestCallback callback) {
        request("getTradeDetail", params, callback);
    }

    /** The answer's result holds the new "tradeid". */
    public void createTrade(Map<String, Object> params, RequestCallback callback) {
        request("saveCopperation", params, callback);
    }

    /** Accepts ("agree" true) or refuses the trade. */
    public void confirmTrade(Map<String, Object> params, RequestCallback callback) {
        request("agreeOrRefuseAccept", params, callback);
    }

    public void cancelTrade(Map<String, Object> params, RequestCallback callback) {
        request("cancelOrStopHz", params, callback);
    }

    public void finishTrade(Map<String, Object> params, RequestCallback callback) {
        request("overCooperation", params, callback);
    }

    /** Pays from the balance with the pay password. */
    public void payWithBalance(Map<String, Object> params, RequestCallback callback) {
        request("balancePay", params, callback);
    }

    public void payByPassword(Map<String, Object> params, RequestCallback callback) {
        payWithBalance(params, callback);
    }

    /** The answer's result holds the Alipay order string under "data". */
    public void getAlipayOrder(Map<String, Object> params, RequestCallback callback) {
        request("getAlipaySign", params, callback);
    }

    public void createAlipayOrder(Map<String, Object> params, RequestCallback callback) {
        getAlipayOrder(params, callback);
    }

    /** The answer's result holds the UnionPay order number. */
    public void getUnionPayOrder(Map<String, Object> params, RequestCallback callback) {
        request("getUnionPayTn", params, callback);
    }

    public void createUnionPayOrder(Map<String, Object> params, RequestCallback callback) {
        getUnionPayOrder(params, callback);
    }

    /** One page of the user's trades ("page", "type"). */
    public void loadCooperationList(Map<String, Object> params, RequestCallback callback) {
        request("myCopperation", params, callback);
    }

    private void request(String api, Map<String, Object> params, RequestCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest(api, params, callback);
    }
}
