/*
 * Implements the user account operations on top of a UserModelImpl: each call passes its parameter
 * map to a model request and receives the parsed response in an OnNetRequestFinishedListener.
 * Responses are cast to BaseRes; code 20 is the usual success, and other codes become a Throwable
 * carrying the server message for loadingDataError. Login and auto-login persist the account
 * through saveUserInfo and SessionManager before reporting success. requestSmsCode starts a
 * 60-second countdown, with a Timer posting ticks to a CountdownHandler that updates the
 * StateView. validateMobile checks the phone number locally without a request.
 */
package com.zenlador.shunbian.mvp.contract.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.mvp.model.UserModel;
import com.zenlador.shunbian.mvp.model.impl.UserModelImpl;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.OnNetRequestFinishedListener;
import com.zenlador.shunbian.service.MzPushMsgReceiver;
import com.zenlador.shunbian.service.XiaomiMessageReceiver;
import com.zenlador.shunbian.utils.PhoneTypeDetector;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.qiniu.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UserPresenter implements UserContract {
    private UserModel model;
    private Context context;
    /**
     * Replaced on each successful SMS request; the timer task reads this field whenever it fires,
     * and the failure path signals it only if an earlier success created it.
     */
    private CountdownHandler countdownHandler;

    public UserPresenter(Context context) {
        model = new UserModelImpl();
        this.context = context;
    }

    @Override
    public void login(Map<String, Object> map, final MyCallback callback) {
        // Success needs code 20 and a non-null result; everything is stored before the callback
        // runs.
        model.login2(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes<UserBeanRes> userBeanRes = (BaseRes<UserBeanRes>) jsonStr;
                if (userBeanRes.getCode() == 20 && userBeanRes.getResult() != null) {
                    saveUserInfo(userBeanRes);
                    UserBeanRes res = userBeanRes.getResult();
                    // The value from getAgoraid is kept under the AGORA_ID preference key, in
                    // addition to the session copy.
                    SpUtils.saveString("AGORA_ID", res.getAgoraid());
                    //用户信息保存到 session
                    SessionManager.saveUserInfo(userBeanRes.getResult());
                    SessionManager.setUnReadChatCount(userBeanRes.getResult().getUnReadChatCount());
                    // Reported after the token, user id and session data are written, so the
                    // caller can read them at once; the whole BaseRes is passed, not just the
                    // user.
                    callback.loadingDataSuccess(userBeanRes);

                    //对友盟的用户信息更新
                    MobclickAgent.c(res.getMobile());
                } else if (userBeanRes.getCode() == 223) {
                    // Code 223 also reaches loadingDataSuccess with the full response, but nothing
                    // is saved, so callers check the code to tell it from a full login.
                    callback.loadingDataSuccess(userBeanRes);
                } else {
                    //登录失败
                    callback.loadingDataError(new Throwable(userBeanRes.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void autoLogin(final MyCallback callback) {
        // The request is rebuilt from the stored user: mobile, stored password, Android id as
        // deviceid, push client id, and fromdevice 2.
        HashMap<String, Object> map = new HashMap<>();
        UserBeanRes userBean = SessionManager.getUserInfo();
        if (userBean != null) {
            map.put("mobile", userBean.getMobile());
            map.put("pwd", userBean.getPassword());
            map.put("deviceid", ViewUtils.getAndroidId());
            String rId = SessionManager.getClientId();
            // A missing client id is sent as an empty string, not null.
            map.put("pushtoken", TextUtils.isEmpty(rId) ? "" : rId);
            map.put("fromdevice", 2);
            // Adds a factory code and push token for three phone types: Meizu sends 3 with the
            // Meizu receiver's push id, HUAWEI 2 with the Android id as hwtoken, Xiaomi 1 with the
            // Xiaomi reg id or an empty string. Any other type sends neither field.
            switch (PhoneTypeDetector.getPhoneType()) {
                case Meizu:
                    map.put("factory", "3");
                    map.put("mztoken", MzPushMsgReceiver.pushid);
                    break;
                case HUAWEI:
                    map.put("factory", "2");
                    map.put("hwtoken", ViewUtils.getAndroidId());
                    break;
                case Xiaomi:
                    map.put("factory", "1");
                    map.put("xmtoken", StringUtils.isNullOrEmpty(XiaomiMessageReceiver.regId) ? "" : XiaomiMessageReceiver.regId);
                    break;
            }
            model.login2(map, new OnNetRequestFinishedListener() {
                @Override
                public void onSuccess(Object jsonStr) {
                    BaseRes<UserBeanRes> res = (BaseRes<UserBeanRes>) jsonStr;
                    // Only code 23 with a result counts as success here, and the callback gets the
                    // UserBeanRes itself rather than the BaseRes that login passes.
                    if (res.getCode() == 23 && res.getResult() != null) {
                        saveUserInfo(res);
                        //用户信息保存到 session
                        SessionManager.saveUserInfo(res.getResult());
                        SessionManager.setUnReadChatCount(res.getResult().getUnReadChatCount());
                        callback.loadingDataSuccess(res.getResult());

                        //对友盟的用户信息更新
                        MobclickAgent.c(res.getResult().getMobile());
                    }
                    else {
                        //登录失败
                        callback.loadingDataError(new Throwable(res.getMessage()));
                        // A rejected auto-login marks the session loginoff; a network error in
                        // onError leaves the state unchanged.
                        SessionManager.setState("loginoff");
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                    callback.loadingDataError(throwable);
                }
            });
        }
        else {
            // With no stored user no request is made: the failure is reported at once and the
            // session marked loginoff.
            callback.loadingDataError(new Throwable("异常了"));
            SessionManager.setState("loginoff");
        }
    }

    //处理登录成功的用户信息本地存储
    public void saveUserInfo(BaseRes<UserBeanRes> res) {
        UserBeanRes userBean = res.getResult();
        SessionManager.setState("loginon");
        SessionManager.setXiaomiId(userBean.getXiaomi());
        SpUtils.saveString("token", res.getToken());
        SpUtils.saveString("sme", userBean.getMobile());
        SessionManager.setMobile(userBean.getMobile());
        SessionManager.setUserId(String.valueOf(userBean.getUserid()));
        SessionManager.setUserIdCard(userBean.getIdcard());
        SessionManager.setReferrerId(userBean.getReferrerid());
        SessionManager.setFinishGxInfo(userBean.isShowFirstDialog());
        SpUtils.saveString("authtime", userBean.getAuthtime());
        SpUtils.saveInt("recommend", userBean.getRecommend());
    }

    @Override
    public void register(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through register2; code 20 passes the whole response to
        // loadingDataSuccess, any other code a Throwable with the server message.
        model.register2(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes res = (BaseRes) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    callback.loadingDataError(new Throwable(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void changePassword(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through the model's findPassword, with the same code-20 rule.
        model.findPassword(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes<String> res = (BaseRes<String>) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    callback.loadingDataError(new Throwable(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void requestSmsCode(Map<String, Object> map, final StateView callback) {
        model.sendSmsCode2(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                final BaseRes<String> res = (BaseRes<String>) jsonStr;
                // The server message is toasted for every response, before the code is checked.
                ToastUtils.showLong(res.getMessage());
                //验证码开启倒数计时
                if (20 == res.getCode()) {
                    // The new handler is bound to the thread running onSuccess; the timer's own
                    // thread only posts to it, so the StateView is updated on that thread.
                    countdownHandler = new CountdownHandler(callback);
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        // Each run posts the current value and then decrements, so ticks carry 60,
                        // 59, down to 1, and the 61st tick, about 61 seconds in, carries 0.
                        int i = 60;

                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = i--;
                            // The timer travels in obj so the handler can cancel it once the count
                            // reaches 0.
                            msg.obj = timer;
                            if (countdownHandler != null) {
                                countdownHandler.sendMessage(msg);
                            }
                        }
                    };
                    // First tick after 1000 ms, then every 1000 ms until cancelled.
                    timer.schedule(timerTask, 1000, 1000);
                }
                else {
                    // On a non-20 code, empty message 0 tells an existing handler to call
                    // showLoading; before any successful request there is no handler and nothing
                    // is sent.
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network errors go both to the view's showError and to a toast.
                callback.showError(throwable.getMessage());
                ToastUtils.showLong(throwable.getMessage());
            }
        });
    }

    //绑定手机号
    @Override
    public void bindPhone(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through the model's sendSmsCodeText, with the code-20 rule.
        model.sendSmsCodeText(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes<String> res = (BaseRes<String>) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    // Calls this listener's own onError, so a rejected code reaches
                    // loadingDataError as an Error with the server message.
                    onError(new Error(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public boolean validateMobile(Map<String, Object> map) {
        // Rejects an empty mobile first, then one failing ViewUtils.isPhoneNumber, each with its
        // own toast; only a value passing both returns true. The map value must be a String or
        // null, or the cast throws.
        if (TextUtils.isEmpty((String) map.get("mobile"))) {
            ToastUtils.showLong(R.string.tv_click_sms_mobile);
            return false;
        }
        else if (!ViewUtils.isPhoneNumber((String) map.get("mobile"))) {
            ToastUtils.showLong(R.string.tv_userlogin_mobile_error);
            return false;
        }
        return true;
    }

    @Override
    public void updateProfile(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through the model's changePayPassword; as in the calls below, a rejected
        // code is routed through the listener's own onError.
        model.changePayPassword(map, new OnNetRequestFinishedListener() {

            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes res = (BaseRes) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    onError(new Error(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void submitCertification(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through changeLoginPassword2, same code-20 rule.
        model.changeLoginPassword2(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes res = (BaseRes) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    onError(new Error(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void modifyInfo(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through submitFeedback, same code-20 rule.
        model.submitFeedback(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes res = (BaseRes) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    onError(new Error(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void queryAccount(Map<String, Object> map, final MyCallback callback) {
        // Sends the map through logout2, same code-20 rule.
        model.logout2(map, new OnNetRequestFinishedListener() {
            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes res = (BaseRes) jsonStr;
                if (res.getCode() == 20) {
                    callback.loadingDataSuccess(res);
                }
                else {
                    onError(new Error(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    //上传用户凭证获取用户信息
    public void loadUserInfo(Map<String, Object> map, final MyCallback callback) {
        // callback may be null here; both paths check it, so the request can be sent without
        // anyone receiving its result.
        model.updateToken2(map, new OnNetRequestFinishedListener() {

            @Override
            public void onSuccess(Object jsonStr) {
                BaseRes res = (BaseRes) jsonStr;
                if (res.getCode() == 20) {
                    if (callback != null) callback.loadingDataSuccess(res);
                }
                else {
                    onError(new Error(res.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (callback != null) callback.loadingDataError(throwable);
            }
        });
    }

    //改变验证码的倒数
    class CountdownHandler extends Handler {
        StateView callback;

        public CountdownHandler(StateView callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                if (msg.what > 0) {
                    if (callback != null) callback.showErrorCode(msg.what);
                }
                else {
                    if (callback != null) callback.showLoading();
                    Timer timer = (Timer) msg.obj;
                    timer.cancel();
                }
            }
            else {
                // Messages without obj come from the failure path's sendEmptyMessage(0), which
                // only resets the view through showLoading.
                if (msg.what == 0) {
                    if (callback != null) callback.showLoading();
                }
            }
        }
    }
}
