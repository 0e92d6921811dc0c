package com.zenlador.shunbian.mvp.model;

import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

import java.util.Map;

/**
 * Every call is asynchronous and returns nothing. The outcome reaches the given listener as either
 * success or error.
 */
public interface MessageModel {

    /**
     * 获取消息数据
     *
     * @param params
     * @param listener
     */
    void loadMessages(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 更新消息状态
     *
     * @param params
     * @param listener
     */
    void updateMessageStatus(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 获取联系人数据
     *
     * @param params
     * @param listener
     */
    void loadContacts(Map<String, Object> params, OnNetRequestFinishedListener listener);

}
