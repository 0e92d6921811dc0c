package com.zenlador.shunbian.mvp.request;

import com.zenlador.shunbian.network.MyCallback;

import java.util.Map;

/**
 * Map-parameter requests. The callback receives whatever the model delivers.
 */
public interface MapRequestContract {
    void fetchDetail(Map<String, Object> params, MyCallback callback);

    void fetchList(Map<String, Object> params, MyCallback callback);

    void submitForm(Map<String, Object> params, MyCallback callback);
}
