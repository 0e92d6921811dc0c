/*
 * Partner application and scan handling, both implemented by the shared ability.impl
 * AbilityValuePresenter.
 */
package com.zenlador.shunbian.mvp.presenter.core;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface Presenter {
    void applyPartner(Map<String, Object> params, RequestCallback callback);

    void handleScanResult(String code);
}
