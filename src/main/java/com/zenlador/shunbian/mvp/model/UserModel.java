package com.zenlador.shunbian.mvp.model;

import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

import java.util.Map;

/**
 * 有关用户操作接口
 */
public interface UserModel {


    /**
     * 登录请求用户获取
     *
     * @param params
     * @param listener
     */
    void login2(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 注册请求用户获取
     *
     * @param params
     * @param listener
     */
    void register2(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 找回密码请求用户获取
     *
     * @param params
     * @param listener
     */
    void findPassword(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 发送验证码请求用户获取
     *
     * @param params
     * @param listener
     */
    void sendSmsCode2(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 发送验证码请求用户获取
     *
     * @param params
     * @param listener
     */
    void sendSmsCodeText(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 获取app version 信息
     *
     * @param requestFinishedListener
     */
    void fetchAppVersion(OnNetRequestFinishedListener requestFinishedListener);

    /**
     * 更新数据库
     *
     * @param params
     * @param requestFinishedListener
     */
    void updateDatabase2(Map<String, Object> params, OnNetRequestFinishedListener requestFinishedListener);

    /**
     * 修改交易密码
     *
     * @param params
     * @param requestFinishedListener
     */
    void changePayPassword(Map<String, Object> params, OnNetRequestFinishedListener requestFinishedListener);

    /**
     * 修改登录密码
     *
     * @param params
     * @param requestFinishedListener
     */
    void changeLoginPassword2(Map<String, Object> params, OnNetRequestFinishedListener requestFinishedListener);

    /**
     * 提交app反馈信息
     *
     * @param params
     * @param requestFinishedListener
     */
    void submitFeedback(Map<String, Object> params, OnNetRequestFinishedListener requestFinishedListener);

    /**
     * 退出用户
     *
     * @param params
     * @param listener
     */
    void logout2(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 更新Token
     *
     * @param params
     * @param listener
     */
    void updateToken2(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 获取能量推广信息
     *
     * @param params
     * @param listener
     */
    void fetchEnergyPromote(Map<String, Object> params, OnNetRequestFinishedListener listener);

    /**
     * 获取认证信息
     *
     * @param params
     * @param listener
     */
    void fetchAuthDetail(Map<String, Object> params, OnNetRequestFinishedListener listener);

}
