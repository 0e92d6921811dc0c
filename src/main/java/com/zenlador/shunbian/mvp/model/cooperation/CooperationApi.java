/*
 * Declares only the trade-list call; the screens' implementation inherits it from biz.impl.
 */
package com.zenlador.shunbian.mvp.model.cooperation;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface CooperationApi {
    void loadCooperationList(Map<String, Object> params, RequestCallback callback);
}
