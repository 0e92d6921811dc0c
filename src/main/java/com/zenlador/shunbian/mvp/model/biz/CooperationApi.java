/*
 * Only the trade-detail call is declared; the biz.impl class adds the other trade requests.
 */
package com.zenlador.shunbian.mvp.model.biz;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

/**
 * Trades (cooperations) between two users.
 */
public interface CooperationApi {
    void getTradeDetail(Map<String, Object> params, RequestCallback callback);
}
