/*
 * Declares the user account operations: login, auto-login from stored data, SMS code request,
 * registration and further account calls. Each takes a parameter map and reports asynchronously
 * through MyCallback, except requestSmsCode, which reports to a StateView, and validateMobile,
 * which answers at once with a boolean.
 */
package com.zenlador.shunbian.mvp.contract;

import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.network.MyCallback;

import java.util.Map;

/**
 * 用户相关登录／注册
 */
public interface UserContract {

    //登录
    void login(Map<String, Object> map, MyCallback callback);

    //自动登录：使用本地保存的用户信息重新登录
    void autoLogin(MyCallback callback);

    void requestSmsCode(Map<String, Object> map, StateView callback);

    void register(Map<String, Object> map, MyCallback callback);

    void changePassword(Map<String, Object> map, MyCallback callback);

    void bindPhone(Map<String, Object> paramsBindPhone, MyCallback callback);

    boolean validateMobile(Map<String, Object> map);

    void updateProfile(Map<String, Object> map, MyCallback callback);

    void submitCertification(Map<String, Object> map, MyCallback callback);

    void modifyInfo(Map<String, Object> map, MyCallback callback);

    void queryAccount(Map<String, Object> map, MyCallback callback);
}
