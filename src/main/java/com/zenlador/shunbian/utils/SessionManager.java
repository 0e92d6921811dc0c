/*
 * Stores and reads per-user session values through SpUtils, each under a fixed string key, and
 * offers network checks built on ConnectivityManager. The user profile is kept as one Gson JSON
 * string under "userinfo". getUserInfo parses it on every call and returns it only when its userid
 * matches the separately stored "userid", so setUserId must run before the profile-based getters
 * return anything but their defaults. Setters of single profile fields read the profile, change
 * one field and write it back through saveUserInfo, which fills unset fields from the stored copy.
 * getMineInfo fetches the profile from the server, stores it and then forwards each callback to
 * the caller.
 */
package com.zenlador.shunbian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SessionManager {

    public static void setOrderToken(String orderToken) {
        SpUtils.saveString("order_token", orderToken);
    }

    /**
     * Both null and empty stored values come back as "", so callers can concatenate or compare
     * without a null check.
     */
    public static String getOrderToken() {
        String token = SpUtils.getString2("order_token");
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return token;
    }

    public static void setUserToken(String token) {
        SpUtils.saveString("user_token", token);
    }

    public static String getUserToken() {
        String token = SpUtils.getString2("user_token");
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return token;
    }

    public static void setReferrerId(int referrerId) {
        SpUtils.saveInt("referrerid", referrerId);
    }

    /**
     * Reads "first_login", which no method here writes; the value seen when the key is absent is
     * whatever SpUtils.getInt2 returns for a missing key.
     */
    public static int getFirstLogin() {
        return SpUtils.getInt2("first_login");
    }

    public static void setUserId(String userid) {
        SpUtils.saveString("userid", userid);
    }

    public static String getUserId() {
        String userid = SpUtils.getString2("userid");
        if (TextUtils.isEmpty(userid)) {
            return "";
        }
        return userid;
    }

    public static void setState(String state) {
        SpUtils.saveString("state", state);
    }

    /**
     * Returns "" only when getUserInfo yields null, that is, when nothing is stored or the stored
     * profile belongs to another user id.
     */
    public static String getRealName() {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getRealname();
        }
        return "";
    }

    /**
     * True only when the value written by setState equals "loginon" ignoring case, so "LoginOn"
     * also counts; any other value, or no value, means logged out.
     */
    public static boolean isLoginOn() {
        String state = SpUtils.getString2("state");
        if (TextUtils.isEmpty(state) || !"loginon".equalsIgnoreCase(state)) {
            return false;
        }
        return true;
    }


    public static void setXiaomiId(String id) {
        try {
            SpUtils.saveString("xiaomi", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from SpUtils is printed, and the method then returns "" instead of propagating
     * it.
     */
    public static String getXiaomiId() {
        String xiaomi = "";
        try {
            xiaomi = SpUtils.getString2("xiaomi");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xiaomi;
    }


    /**
     * Read-modify-write on the stored profile, and nothing is saved when getUserInfo yields null.
     * Passing an empty password leaves the old one in place, because saveUserInfo refills empty
     * passwords from the stored copy.
     */
    public static void setPassword(String password) {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setPassword(password);
            saveUserInfo(userInfo);
        }
    }

    public static void setMobile(String mobile) {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setMobile(mobile);
            saveUserInfo(userInfo);
        }
    }

    public static String getMobile() {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getMobile();
        }
        return "";
    }


    /**
     * Falls back to a fixed value when nothing is stored under "lontitude". The location getters
     * below follow the same pattern, each with its own fixed default.
     */
    public static String getLongitude() {
        String lon = SpUtils.getString2("lontitude");
        if (lon == null || "".equals(lon)) {
            return "111.293183";
        }
        return lon;
    }

    public static String getLatitude() {
        String la = SpUtils.getString2("latitude");
        if (la == null || "".equals(la)) {
            return "30.7142";
        }
        return la;
    }


    public static String getProvinceCode() {
        String provincecode = SpUtils.getString2("provincecode");
        if (TextUtils.isEmpty(provincecode)) {
            return "42";
        }
        return provincecode;
    }

    public static String getProvince() {
        String provicce = SpUtils.getString2("province");
        if (TextUtils.isEmpty(provicce)) {
            return "湖北省";
        }
        return provicce;
    }

    public static String getCity() {
        String city = SpUtils.getString2("city");
        if (TextUtils.isEmpty(city)) {
            return "宜昌市";
        }
        return city;
    }

    public static String getCityCode() {
        String citycode = SpUtils.getString2("citycode");
        if (TextUtils.isEmpty(citycode)) {
            return "4205";
        }
        return citycode;
    }

    public static String getDistrictCode() {
        String districtcode = SpUtils.getString2("districtcode");
        if (TextUtils.isEmpty(districtcode)) {
            return "420502";
        }
        return districtcode;
    }


    /**
     * Read from the system settings on each call; the value is not kept in SpUtils.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Counts the device as online when Wi-Fi or mobile data is connected or connecting. Otherwise
     * it shows a centered dialog with msg and a confirm button whose click handler does nothing,
     * then returns false, so callers should skip their network action on false.
     */
    public static boolean checkNetworkAndShowDialog(Context ctx, String msg) {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        boolean moble = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? false : manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        if (wifi || moble) {
            return true;
        } else {
            new AlertDialogBuilder(ctx).createDialog().setMessage(msg).setMessageGravity(Gravity.CENTER).setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

            return false;
        }

    }

    /**
     * Uses the same connectivity test as checkNetworkAndShowDialog but reports by toast instead. A
     * message longer than six characters, e.g. seven, gets the long toast; six or fewer get the
     * short one.
     */
    public static boolean checkNetworkAndToast(String msg) {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        boolean moble = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? false : manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        if (wifi || moble) {
            return true;
        } else {
            //判断msg的长度
            if (msg.length() > 6) {
                ToastUtils.showLong(msg);
            } else {
                ToastUtils.showShort(msg);
            }

            return false;
        }
    }


    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        // Unlike the two check methods, mobile and Ethernet must also report isAvailable, while
        // Wi-Fi only needs to be connected or connecting. A type for which the manager returns no
        // info counts as down.
        ConnectivityManager manger = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean ethnet, mobile, wifi;
        NetworkInfo info;

        info = manger.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        wifi = info.isConnectedOrConnecting();

        info = manger.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        mobile = info == null ? false : (info.isConnectedOrConnecting() && info.isAvailable());

        info = manger.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        ethnet = info == null ? false : (info.isConnectedOrConnecting() && info.isAvailable());

        return ethnet || mobile || wifi;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager mgr = (ConnectivityManager) App.getInstance().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        return mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
    }

    public static void doNothing() {
    }

    public static void doNothing(int i) {
    }

    /**
     * 获取余额
     */
    public static BigDecimal getAccountBalance() {
        // Each profile getter parses the stored JSON again; with no matching profile this returns
        // zero, so a missing profile and a zero balance look the same.
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getAccountbalance();
        }
        return new BigDecimal(0);
    }

    /**
     * 用户的实名认证是否通过
     */
    public static boolean isAuthorized() {
        // Only an authorized value of exactly 1 counts; 0, 2 or any other value returns false.
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null && userInfo.getAuthorized() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 将authrized的状态设置一下
     */
    public static void setAuthorized(int nameAuth) {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setAuthorized(nameAuth);
            saveUserInfo(userInfo);
        }
    }

    /**
     * 设置企业的认证状态
     */
    public static void setCompanyAuth(int key) {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setCompanyauth(key);
            saveUserInfo(userInfo);
        }
    }

    /**
     * 保存ClientId
     */
    public static void setClientId(String id) {
        SpUtils.saveString("ClientId", id);
    }

    /**
     * 获取ClientId
     */
    public static String getClientId() {
        return SpUtils.getString2("ClientId");
    }

    /**
     * 保存身份证号
     */
    public static void setUserIdCard(String idCard) {
        SpUtils.saveString("user_idcard", idCard);
    }


    /**
     * 保存通讯录联系人数量
     */
    public static void setContactsSize(int contactSize) {
        SpUtils.saveInt("usercontactssize", contactSize);
    }

    public static boolean hasCardOkTime() {
        // Calls getCardoktime directly on the result of getUserInfo, so a matching stored profile
        // must exist before this is called.
        UserBeanRes userInfo = getUserInfo();
        String cardoktime = userInfo.getCardoktime();
        if (!TextUtils.isEmpty(cardoktime)) {
            return true;
        }
        return false;
    }

    /**
     * 保存finish_gxinfo标记
     */
    public static void setFinishGxInfo(Boolean isFinish) {
        SpUtils.saveBoolean("finish_gxinfo", isFinish);
    }

    /**
     * Merges before writing, and the passed object itself is changed. When a matching profile is
     * already stored, a null balance, an empty password or an authorized value of 0 in user is
     * replaced by the stored value, so partial responses don't wipe those fields. For example,
     * stored authorized 1 plus incoming 0 is written as 1. Passing null writes "", so later
     * getUserInfo calls return null.
     */
    public static void saveUserInfo(UserBeanRes user) {
        //先获取老的数据，主要是用来防止null值
        UserBeanRes oldInfo = getUserInfo();
        if (oldInfo != null && user != null) {
            if (user.getAccountbalance() == null) {
                user.setAccountbalance(oldInfo.getAccountbalance());
            }
            if (TextUtils.isEmpty(user.getPassword())) {
                user.setPassword(oldInfo.getPassword());
            }

            if (user.getAuthorized() == 0) user.setAuthorized(oldInfo.getAuthorized());
        }


        if (user != null) {
            Gson gson = new Gson();
            String toJson = gson.toJson(user);
            SpUtils.saveString("userinfo", toJson);
        } else {
            SpUtils.saveString("userinfo", "");
        }

    }

    /**
     * Gson builds a new object on each call, so changes to a returned profile persist only when it
     * is passed back to saveUserInfo.
     */
    public static UserBeanRes getUserInfo() {
        String userInfo = SpUtils.getString2("userinfo");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        Gson gson = new Gson();
        UserBeanRes fromJson = gson.fromJson(userInfo, UserBeanRes.class);
        // The profile's userid is turned into a string by appending "", so 42 becomes "42", and it
        // must equal getUserId. A profile saved under another user id, or read while no user id is
        // set, is therefore treated as absent.
        if (!getUserId().equals(fromJson.getUserid() + "")) {
            //不相等，说明读取到错误的信息了
            return null;
        }
        return fromJson;
    }

    public static BigDecimal getEnergy() {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getEnergy();
        }
        return new BigDecimal(0);
    }

    //判断简历是否OK
    public static boolean isResumeOk() {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            int isResumeOk = userInfo.getIsResumeOk();
            if (isResumeOk == 1) {
                return true;
            }
        }
        return false;

    }

    //判断是否加盟商铺
    public static boolean isJoinShop() {
        UserBeanRes userInfo = getUserInfo();
        if (userInfo != null) {
            int isJoinShop = userInfo.getIsJoinShop();
            if (isJoinShop == 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取个人中心的信息
     */

    public static void getMineInfo(final MyCallback<BaseRes<UserBeanRes>> myCallBack) {
        // Posts the stored userid to "getMineInfo". The caller's callback may be null, in which
        // case it receives nothing.
        Map<String, Object> p = new HashMap<>();
        p.put("userid", getUserId());
        new NetworkRequestUtils().simpleNetworkRequest("getMineInfo", p, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object t) {
                // The raw MyCallback hands back Object, so the response is cast unchecked to
                // BaseRes<UserBeanRes>.
                handleResult((BaseRes<UserBeanRes>) t);
            }

            /**
             * 保存，并且进行回调
             */
            public void handleResult(BaseRes<UserBeanRes> result) {
                // A non-null result replaces the stored profile through saveUserInfo's merge.
                // authtime is written only when it is non-empty, so an empty value keeps the
                // previous one. The caller is notified even when the result is null, and always
                // after any save, so it can read the new profile through getUserInfo.
                if (result.getResult() != null) {
                    saveUserInfo(result.getResult());
                    if (!TextUtils.isEmpty(result.getResult().getAuthtime())) {
                        SpUtils.saveString("authtime", result.getResult().getAuthtime());
                    }
                }

                if (myCallBack != null) {
                    myCallBack.loadingDataSuccess(result);
                }
            }

            @Override
            public void loadingDataError(Throwable t) {
                // Base error handling runs first, and only then is the error forwarded to the
                // caller.
                super.loadingDataError(t);
                if (myCallBack != null) {
                    myCallBack.loadingDataError(t);
                }
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                if (myCallBack != null) {
                    myCallBack.finalCallBack();
                }
            }
        });
    }

    public static void setUnReadChatCount(int unReadChatCount) {
        SpUtils.saveInt("UnReadChatCount", unReadChatCount);
    }

    public static int getUnReadChatCount() {
        return SpUtils.getInt2("UnReadChatCount");
    }

    //判断是否为企业用户
    public static boolean isEnterpriseUser() {
        UserBeanRes userBeanRes = getUserInfo();
        // A usertype of exactly 2 marks an enterprise user; a missing profile gives false.
        if (userBeanRes != null && userBeanRes.getUsertype() == 2) {
            return true;
        }
        return false;
    }
}
