package com.zenlador.shunbian.mvp.model.service.impl;

import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.Map;

/**
 * Loads the ways to raise the energy value (the user's certifications); the answer is a
 * PromoteEnergyRes and goes to the caller's callback unchanged.
 */
public class PromoteEnergyRequest {

    public void getPromoteEnergyList(Map<String, Object> params, RequestCallback callback) {
        new NetworkRequestUtils().simpleNetworkRequest("getEnergyPromote", params, callback);
    }
}
