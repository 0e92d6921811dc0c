/*
 * Same group requests under other method names: in GroupPresenterImpl these call getGroups,
 * createGroup and moveToGroup respectively.
 */
package com.zenlador.shunbian.mvp.presenter.iface;

import com.zenlador.shunbian.mvp.RequestCallback;

import java.util.Map;

public interface GroupPresenter {
    void getGroupList(Map<String, Object> params, RequestCallback callback);

    void addGroup(Map<String, Object> params, RequestCallback callback);

    void movePartner(Map<String, Object> params, RequestCallback callback);
}
