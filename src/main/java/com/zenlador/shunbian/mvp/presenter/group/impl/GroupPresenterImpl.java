package com.zenlador.shunbian.mvp.presenter.group.impl;

import android.content.Context;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.group.GroupPresenter;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.Map;

/**
 * Partner groups and the referrer code. mvp.presenter.iface.impl.GroupPresenterImpl is this class
 * under its screen's name. Each answer goes to the caller's callback unchanged.
 */
public class GroupPresenterImpl implements GroupPresenter,
        com.zenlador.shunbian.mvp.presenter.iface.GroupPresenter {

    public GroupPresenterImpl(Context context) {
    }

    @Override
    public void getGroups(Map<String, Object> params, RequestCallback callback) {
        request("getPartnerGroup", params, callback);
    }

    @Override
    public void getGroupList(Map<String, Object> params, RequestCallback callback) {
        getGroups(params, callback);
    }

    /** The answer's result is the new group. */
    @Override
    public void createGroup(Map<String, Object> params, RequestCallback callback) {
        request("addPartnerGroup", params, callback);
    }

    @Override
    public void addGroup(Map<String, Object> params, RequestCallback callback) {
        createGroup(params, callback);
    }

    public void deleteGroup(Map<String, Object> params, RequestCallback callback) {
        request("delPartnerGroup", params, callback);
    }

    /** Moves a partner ("partnerid") into a group ("groupid"). */
    public void moveToGroup(Map<String, Object> params, RequestCallback callback) {
        request("changePartnerGroup", params, callback);
    }

    @Override
    public void movePartner(Map<String, Object> params, RequestCallback callback) {
        moveToGroup(params, callback);
    }

    /** Links the user to a referrer ("referrerid"). */
    @Override
    public void submitReferrer(Map<String, Object> params, RequestCallback callback) {
        request("inviteCode", params, callback);
    }

    private void request(String api, Map<String, Object> params, RequestCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest(api, params, callback);
    }
}
