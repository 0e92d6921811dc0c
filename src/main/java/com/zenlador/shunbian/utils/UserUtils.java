package com.zenlador.shunbian.utils;

import android.text.TextUtils;

import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.network.MyCallback;

import java.math.BigDecimal;

/**
 * The signed-in user as the older screens read it; the data is the one SessionManager keeps.
 */
public class UserUtils {

    /** Also told when refreshUser/refreshUserInfo brings a fresh user; null for none. */
    private static RequestCallback callback;

    public static String getUserId() {
        return SessionManager.getUserId();
    }

    public static UserBeanRes getCurrentUser() {
        return SessionManager.getUserInfo();
    }

    public static UserBeanRes getUserInfo() {
        return SessionManager.getUserInfo();
    }

    public static void saveCurrentUser(UserBeanRes user) {
        SessionManager.saveUserInfo(user);
    }

    public static String getMobile() {
        return SessionManager.getMobile();
    }

    /** The account the user signs in with, which is the mobile. */
    public static String getAccount() {
        return SessionManager.getMobile();
    }

    public static String getUserName() {
        UserBeanRes user = getCurrentUser();
        return user == null ? "" : user.getUsername();
    }

    public static BigDecimal getBalance() {
        return SessionManager.getAccountBalance();
    }

    public static String getProvinceCode() {
        return SessionManager.getProvinceCode();
    }

    public static String getProvinceName() {
        return SessionManager.getProvince();
    }

    public static String getCityCode() {
        return SessionManager.getCityCode();
    }

    public static String getCityName() {
        return SessionManager.getCity();
    }

    /** The referrer id the user entered, 0 when none. */
    public static int getInviteCode() {
        return SpUtils.getInt2("referrerid");
    }

    public static void setReferrerId(int referrerId) {
        SessionManager.setReferrerId(referrerId);
    }

    public static boolean isLoggedIn() {
        return SessionManager.isLoginOn();
    }

    /** "loginon" or "loginoff". */
    public static void setLoginStatus(String status) {
        SessionManager.setState(status);
    }

    public static boolean isBaseInfoComplete() {
        UserBeanRes user = getCurrentUser();
        return user != null && !TextUtils.isEmpty(user.getCardoktime());
    }

    /** Real-name certification passed. */
    public static boolean isCertified() {
        return SessionManager.isAuthorized();
    }

    public static boolean isPersonalCertified() {
        return SessionManager.isAuthorized();
    }

    public static boolean isCompanyCertified() {
        UserBeanRes user = getCurrentUser();
        return user != null && user.getCompanyauth() != null && user.getCompanyauth() == 1;
    }

    /** The user has published at least one showcase. */
    public static boolean hasShowcase() {
        UserBeanRes user = getCurrentUser();
        return user != null && user.getIntentCount() > 0;
    }

    /** Joining a queue needs complete base info, real-name certification and a showcase. */
    public static boolean canJoinQueue() {
        return isBaseInfoComplete() && isCertified() && hasShowcase();
    }

    public static boolean isCooperateEnabled() {
        UserBeanRes user = getCurrentUser();
        return user != null && user.getAddswitch() == 1;
    }

    public static void setCooperateSwitch(int addswitch) {
        UserBeanRes user = getCurrentUser();
        if (user != null) {
            saveCurrentUser(user.setAddswitch(addswitch));
        }
    }

    public static boolean shouldShowGuide(String screen) {
        return !SpUtils.getBoolean2("guide_" + screen);
    }

    public static void markGuideShown(String screen) {
        SpUtils.saveBoolean("guide_" + screen, true);
    }

    /** Moves the unread chat count by delta, never below 0. */
    public static void updateUnreadCount(int delta) {
        SessionManager.setUnReadChatCount(Math.max(0, SessionManager.getUnReadChatCount() + delta));
    }

    public static void setCallback(RequestCallback requestCallback) {
        callback = requestCallback;
    }

    public static void refreshUserInfo(RequestCallback requestCallback) {
        refreshUser(requestCallback);
    }

    /** Loads the user again and saves it, then tells the given callback (may be null). */
    public static void refreshUser(final RequestCallback requestCallback) {
        SessionManager.getMineInfo(new MyCallback<BaseRes<UserBeanRes>>() {
            @Override
            public void loadingDataSuccess(BaseRes<UserBeanRes> res) {
                if (requestCallback != null) requestCallback.loadingDataSuccess(res);
                if (callback != null) callback.loadingDataSuccess(res);
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                if (requestCallback != null) requestCallback.loadingDataError(throwable);
            }

            @Override
            public void finalCallBack() {
                if (requestCallback != null) requestCallback.finalCallBack();
            }
        });
    }
}
