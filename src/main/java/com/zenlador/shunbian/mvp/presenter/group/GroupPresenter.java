/*
 * Listing and creating partner groups plus linking a referrer; GroupPresenterImpl sends each as
 * one request, answer unchanged.
 */
package com.zenlador.shunbian.mvp.presenter.group;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface GroupPresenter {
    void getGroups(Map<String, Object> params, RequestCallback callback);

    void createGroup(Map<String, Object> params, RequestCallback callback);

    void submitReferrer(Map<String, Object> params, RequestCallback callback);
}
