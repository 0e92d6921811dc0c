package com.zenlador.shunbian.mvp.model;

import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

import java.util.Map;

/**
 * 支付接口
 */
public interface PayModel {

    /**
     * 重后台獲取到UnionPayTN
     *
     * @param params
     * @param listener
     */
    void fetchUnionPayTn(Map<String, Object> params, OnNetRequestFinishedListener listener);


    /**
     * 重后台獲取到AlipaySign
     *
     * @param params
     * @param listener
     */
    void fetchAlipaySign(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 提现至银行卡
     *
     * @param params
     * @param listener
     */
    void withdrawToCard(Map<String, Object> params, OnNetRequestFinishedListener listener);
}
