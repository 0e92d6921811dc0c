/*
 * One load call; AbilityValuePresenter answers it with the energy-value request.
 */
package com.zenlador.shunbian.mvp.presenter.ability;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface Presenter {
    void loadData(Map<String, Object> params, RequestCallback callback);
}
