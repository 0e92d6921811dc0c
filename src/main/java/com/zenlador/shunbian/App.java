/*
 * Sets up the application process and routes incoming push and signalling messages to screens,
 * broadcasts and notifications. Vendor push tokens and push payloads are queued through
 * postMessage onto a static handler. That handler reports tokens to the server through
 * UserPresenter, or decodes a payload in handlePushPayload, which calls dispatchMessage and then
 * showPushNotification. Signalling messages arrive in the callback installed by
 * setupSignalCallback, are de-duplicated through two TreeSets keyed by random key, dispatched, and
 * answered with a -202 receipt; sendPointMessage resends until such a receipt shows up in
 * pendingAcks. The static instance is only set in onCreate, so every static accessor returns null
 * before then.
 */
package com.zenlador.shunbian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gt.utils.PermissionUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.api.HuaweiApiClient;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.HotCollectCount;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.model.ErrorLogModel;
import com.zenlador.shunbian.mvp.model.impl.ErrorLogModelImpl;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.mvp.view.activity.UserLoginActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.FloatVideoWindowService;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.CrashHandler;
import com.zenlador.shunbian.utils.HotFixUtils;
import com.zenlador.shunbian.utils.PhoneType;
import com.zenlador.shunbian.utils.PhoneTypeDetector;
import com.zenlador.shunbian.utils.ProcessUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class App extends MultiDexApplication {
    /**
     * Assigned in onCreate and returned by both getInstance and getContext.
     */
    private static App instance;
    /**
     * Only read and written through its getter and setter; nothing in this class changes it on its
     * own.
     */
    private boolean appInForeground;
    private int activityCount;
    /**
     * Starts at -1 and is only read and written through its accessors.
     */
    private int lastPushType = -1;
    /**
     * Last positive hasDel value seen by dispatchMessage, with -1 meaning none. With hasDel 7
     * arriving three times in a row, the first is stored and dispatched, the second resets this to
     * -1 and is dropped, and the third is dispatched again.
     */
    private int lastHasDel = -1;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that first loads App; runOnMainThread posts to it. msg.obj is turned into a string in every
     * case, so callers must never post a null obj.
     */
    @SuppressLint("HandlerLeak")
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With logUploadToken on, the user id and token are passed to showToast, which
                    // forwards them to the error-log model.
                    if (AppConfig.logUploadToken) {
                        getInstance().showToast(SessionManager.getUserId() + "=====cid:" + msg.obj.toString());
                    }
                    if (getInstance().getCurrentActivity() != null) {
                        // An empty client id asks the current activity to set up push again; the
                        // cast requires that activity to be a KmsActivity.
                        if (TextUtils.isEmpty(msg.obj.toString())) {
                            ((KmsActivity) getInstance().getCurrentActivity()).initPush();
                        } else {
                            // The client id is stored even when nobody is logged in, but it is
                            // only sent to the server alongside a non-empty user id.
                            SessionManager.setClientId(msg.obj.toString());
                            Map<String, Object> params = new HashMap<>();
                            params.put("userid", SessionManager.getUserId());
                            params.put("pushtoken", SessionManager.getClientId());
                            if (!TextUtils.isEmpty(SessionManager.getUserId())) {
                                new UserPresenter(instance).loadUserInfo(params, null);
                            }
                        }
                    }
                    break;
                case 0:
                    if (AppConfig.logUploadToken) {
                        getInstance().showToast(SessionManager.getUserId() + "=====content:" + msg.obj.toString());
                    }
                    // Any failure while parsing or handling the payload is caught and reported
                    // through showToast, so one bad message cannot stop the handler.
                    String content = msg.obj.toString();
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        getInstance().handlePushPayload(jsonObject, msg.arg1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getInstance().showToast(e.toString());
                    }
                    break;
                case 4://小米推送
                    // Every vendor token case sends a factory code with a token key of its own
                    // ("1" with xmtoken here, "3" with mztoken, "2" with hwtoken), and is skipped
                    // when there is no user id.
                    Map<String, Object> xmPush = new HashMap<>();
                    xmPush.put("factory", "1");
                    xmPush.put("userid", SessionManager.getUserId());
                    xmPush.put("xmtoken", msg.obj.toString());
                    if (!TextUtils.isEmpty(SessionManager.getUserId())) {
                        new UserPresenter(instance).loadUserInfo(xmPush, null);
                    }
                    break;
                case 3://魅族推送
                    Map<String, Object> mzPush = new HashMap<>();
                    mzPush.put("factory", "3");
                    mzPush.put("userid", SessionManager.getUserId());
                    mzPush.put("mztoken", msg.obj.toString());
                    if (!TextUtils.isEmpty(SessionManager.getUserId())) {
                        new UserPresenter(instance).loadUserInfo(mzPush, null);
                    }
                    break;
                case 2:
                    Map<String, Object> huaweiRegId = new HashMap<>();
                    huaweiRegId.put("factory", "2");
                    huaweiRegId.put("userid", SessionManager.getUserId());
                    huaweiRegId.put("hwtoken", msg.obj.toString());
                    if (!TextUtils.isEmpty(SessionManager.getUserId())) {
                        new UserPresenter(instance).loadUserInfo(huaweiRegId, null);
                    }
                    break;
            }
        }
    };
    /**
     * Built lazily on the first showToast, using whichever activity is current at that moment, and
     * reused for every later call.
     */
    private ErrorLogModel messageToaster;

    /**
     * KmsActivities registered through registerActivity, each held once; exitApp finishes every
     * one of them.
     */
    private List<KmsActivity> activityStack;

    /**
     * Not assigned anywhere in this class.
     */
    public static HuaweiApiClient huaweiApiClient;

    /**
     * Last activity passed to registerActivity or setCurrentActivity. unregisterActivity does not
     * clear it, so it can still point at a finished activity.
     */
    private Activity currentActivity;

    /**
     * Passes the text to uploadErrorLog on the lazily built ErrorLogModelImpl; nothing in this
     * class shows a toast for it.
     */
    public void showToast(String text) {
        if (messageToaster == null) {
            messageToaster = new ErrorLogModelImpl(currentActivity);
        }
        messageToaster.uploadErrorLog(text);
    }

    /**
     * Hot-fix setup and MultiDex installation run here, ahead of onCreate, so both are done before
     * any SDK is started there.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HotFixUtils.initSophix(this);
        MultiDex.install(this);
    }

    /**
     * Order matters: instance must be set before anything can call getInstance, and the signalling
     * client is created last. It is not logged in here; reloginSignal is the only login shown.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (AppConfig.enableLeakCanary) {
            LeakCanary.install(this);
        }
        // Global prompt that PermissionUtils uses when it sends the user to the settings screen.
        PermissionUtils.permissionTip = "为了给您提供完整的服务体验，请您前往设置界面开启以下权限：";

        instance = this;
        CrashHandler.getInstance().init(this);
        if (PhoneTypeDetector.getPhoneType() == PhoneType.HUAWEI) {
            HMSAgent.init(this);
        }

        /** 注册小米推送 */
        String processName = ProcessUtils.getProcessName(this);
        if (processName != null) {
            boolean defaultProcess = processName.equals(getPackageName());
            if (defaultProcess) {
                MiPushClient.a(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            }
            /** 注册魅族推送 */
            if (defaultProcess && MzSystemUtils.isBrandMeizu()) {
                PushManager.register(this, "YOUR_MZ_APP_ID", "YOUR_MZ_APP_KEY");
            }
        }

        // Must exist before the first registerActivity call, which comes only after the
        // application has been created.
        activityStack = new ArrayList<>();
        if (PhoneTypeDetector.getPhoneType() == PhoneType.HUAWEI) {
            //初始化华为推送服务
            HMSAgent.init(this);
        }
        MobclickAgent.a(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        MobclickAgent.a(false);
        MobclickAgent.b(true);
        initJPush();

        // Starts the Baidu map SDK and makes it use BD09LL coordinates.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        initSignal();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public void initJPush() {
        // JPush debug logging is switched on unconditionally before init.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Makes the activity current and appends it once; registering it again only updates
     * currentActivity.
     */
    public void registerActivity(KmsActivity context) {
        currentActivity = context;
        if (!activityStack.contains(context))
            activityStack.add(context);
    }

    /**
     * Finishes the activity only if it was registered, so unknown activities are left running.
     */
    public void unregisterActivity(KmsActivity context) {
        if (activityStack.contains(context)) {
            activityStack.remove(context);
            context.finish();
        }

    }

    /**
     * Finishes every registered activity, then clears all of this app's notifications before the
     * analytics call.
     */
    public void exitApp() {
        for (KmsActivity activity : activityStack)
            activity.finish();
        cancelAllNotifications();
        MobclickAgent.a();
    }

    /**
     * True while a video call is in progress. It is set by the -200 call flow, makes a second
     * incoming call get a busy reply, and suppresses push sound and notifications.
     */
    public boolean videoChatActive;
    public FloatVideoWindowService floatWindowService;
    public boolean floatWindowShown;
    public int unreadCount;
    public boolean screenLocked;
    /**
     * Reset to false, along with videoCallConnected, just before a call screen is opened.
     */
    public boolean videoCallPending;
    public boolean videoCallConnected;
    public boolean notificationsEnabled;
    public boolean enabled;

    public boolean isAppInForeground() {
        return this.appInForeground;
    }

    public void setAppInForeground(boolean isForeground) {
        this.appInForeground = isForeground;
    }

    public int getActivityCount() {
        return this.activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getLastPushType() {
        return lastPushType;
    }

    public void setLastPushType(int lastPushType) {
        this.lastPushType = lastPushType;
    }

    public void cancelAllNotifications() {
        ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Callers set what to 0 for a payload JSON (with arg1 as the notification id), to 1 for the
     * client id, or to 2, 3 or 4 for vendor tokens, and put the text in obj.
     */
    public static void postMessage(Message m) {
        messageHandler.sendMessage(m);
    }

    /**
     * An empty "payload" field only sends a type-3 broadcast with "1" and shows no notification.
     * Otherwise the Base64 JSON is turned into a RevMsgBean and dispatched, and only then is the
     * notification built, with msgId as its id.
     */
    public void handlePushPayload(JSONObject messageJson, int msgId) {
        String payloadEncoded = messageJson.getString("payload");
        if (android.text.TextUtils.isEmpty(payloadEncoded)) {
            broadcastNotify(instance, 3, "1");
            return;
        }
        // Decodes with Base64.DEFAULT and builds the string with the platform default charset.
        String payload = new String(Base64.decode(payloadEncoded.getBytes(), Base64.DEFAULT));
        RevMsgBean msgBean = new Gson().fromJson(payload, RevMsgBean.class);
        dispatchMessage(msgBean);
        showPushNotification(messageJson, msgId);
    }

    /** Runs r on the main thread: at once when already there, else posted; needs no current activity. */
    private static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            messageHandler.post(r);
        }
    }

    // Two beans count as equal only when they carry the same random key
    private static final Comparator<RevMsgBean> BY_RANDOM_KEY = new Comparator<RevMsgBean>() {
        @Override
        public int compare(RevMsgBean first, RevMsgBean second) {
            // A null bean or a null key sorts below every real key, and two nulls compare as
            // equal. For example compare(nullKey, "57123456") is -1, and all key-less beans
            // collapse into a single set entry.
            String a = first == null ? null : first.getRandomKey();
            String b = second == null ? null : second.getRandomKey();
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            return a.compareTo(b);
        }
    };

    /**
     * -202 receipts received over signalling that a sender may be waiting for. Both the receive
     * callback and sendPointMessage synchronize on this set before touching it.
     */
    public TreeSet<RevMsgBean> pendingAcks = new TreeSet<>(BY_RANDOM_KEY);

    /**
     * Every non-receipt signalling message dispatched so far, keyed by random key. Nothing in this
     * class removes entries, so a repeated key is ignored for the life of the process.
     */
    public TreeSet<RevMsgBean> receivedMessages = new TreeSet<>(BY_RANDOM_KEY);

    /**
     * After the hasDel repeat check, mtype chooses the action. Only -201, -202, -203 and -204
     * leave the switch and reach the final step that hands the bean to an open
     * VideoChatViewActivity; every other case returns early.
     */
    public void dispatchMessage(final RevMsgBean msgBean) {
        if (msgBean.getHasDel() > 0) {
            if (msgBean.getHasDel() == lastHasDel) {
                lastHasDel = -1;
                return;
            }
            lastHasDel = msgBean.getHasDel();
        }

        switch (msgBean.getMtype()) {
            // Login on another device: unless the call screen is showing, this warns, marks the
            // session logged off, disables the cache, finishes all activities and opens login.
            // NEW_TASK is needed because it starts from the application context.
            case -1: {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentActivity instanceof VideoChatViewActivity)
                            return;
                        ToastUtils.showLong("您的雀小宝账户已在其他设备上登录，如非本人操作，请检查账号安全状态。");
                        SessionManager.setState("loginoff");
                        AppConfig.enableCache = false;
                        App.getInstance().exitApp();
                        Intent i = new Intent(App.getContext(), UserLoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(i);
                    }
                });
                return;
            }
            // Stores the xid as a completed contact through a type-2 broadcast.
            case -100: {
                broadcastNotify(instance, 2, "" + msgBean.getXid());
                return;
            }
            case -200: {
                // Incoming call. The whole block locks on App.class, so two call invites are
                // handled one at a time.
                synchronized (App.class) {
                    Log.e("zxf", "收到通知接听");
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            SessionManager.doNothing(1);
                        }
                    });
                    SpUtils.saveString("pushMessage", "");
                    SpUtils.saveBoolean("buy_log", true);
                    // Already in a call: replies to ychatReply with status 4 and opens nothing.
                    if (getInstance().videoChatActive) {
                        Map<String, Object> busyParam = new HashMap<>();
                        busyParam.put("myuserid", SessionManager.getUserId());
                        busyParam.put("seqid", msgBean.getSeqid());
                        busyParam.put("status", 4);
                        NetworkRequestUtils netBusyReply = new NetworkRequestUtils();
                        netBusyReply.simpleNetworkRequest("ychatReply", busyParam, null);
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("seqid", msgBean.getSeqid());
                        params.put("randomNum", msgBean.getHasDel());
                        // A url of "1" gives status 3, any other url gives 2; url is also passed
                        // on as "orderid".
                        final int status = "1".equals(msgBean.getUrl()) ? 3 : 2;
                        int xstatus = msgBean.getXstatus();
                        NetworkRequestUtils netChatCheck = new NetworkRequestUtils();
                        netChatCheck.simpleNetworkRequest("ychatJtcheck", params,
                                new MyCallback() {
                                    @Override
                                    public void loadingDataSuccess(Object o) {
                                        handleResponse((BaseRes) o);
                                    }

                                    // The response content is not inspected; any success callback
                                    // opens the call screen. The call flags are set before the
                                    // permission requests.
                                    private void handleResponse(BaseRes resp) {
                                        getInstance().videoChatActive = true;
                                        getInstance().videoCallPending = false;
                                        getInstance().videoCallConnected = false;
                                        // Requests permission group 0, then group 4 from inside
                                        // its callback, then opens the screen from the second
                                        // callback. The ints results are not checked, so the
                                        // screen opens whatever the user chooses.
                                        if (currentActivity instanceof KmsActivity) {
                                            PermissionUtils.requestPermission(currentActivity,
                                                    0, new PermissionUtils.PermissionCallback() {
                                                        @Override
                                                        public void onResult(int... ints) {
                                                            PermissionUtils.requestPermission(currentActivity,
                                                                    4, new PermissionUtils.PermissionCallback() {
                                                                        @Override
                                                                        public void onResult(int... ints) {
                                                                            currentActivity.startActivity(new Intent(currentActivity,
                                                                                    VideoChatViewActivity.class)
                                                                                    .putExtra("status", status)
                                                                                    .putExtra("seqid", msgBean.getSeqid())
                                                                                    .putExtra("fromEmploy", msgBean.getHasRead())
                                                                                    .putExtra("touserid", msgBean.getFromuserid())
                                                                                    .putExtra("randomNum", msgBean.getHasDel())
                                                                                    .putExtra("content", msgBean.getContent())
                                                                                    .putExtra("xid", msgBean.getXid())
                                                                                    .putExtra("ctypehint", msgBean.getName())
                                                                                    .putExtra("kaquanSurplus", xstatus)
                                                                                    .putExtra("orderid", msgBean.getUrl()));
                                                                        }
                                                                    });
                                                        }
                                                    });

                                        } else {
                                            // A non-null current activity that is not a
                                            // KmsActivity is used directly. FLAG_ACTIVITY_NEW_TASK
                                            // is added only when starting from the application
                                            // context. The extras here must match the other branch
                                            // key for key.
                                            Context from = currentActivity != null ? currentActivity : App.getContext();
                                            from.startActivity(new Intent(from,
                                                    VideoChatViewActivity.class)
                                                    .addFlags(currentActivity != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .putExtra("status", status)
                                                    .putExtra("seqid", msgBean.getSeqid())
                                                    .putExtra("fromEmploy", msgBean.getHasRead())
                                                    .putExtra("touserid", msgBean.getFromuserid())
                                                    .putExtra("randomNum", msgBean.getHasDel())
                                                    .putExtra("content", msgBean.getContent())
                                                    .putExtra("xid", msgBean.getXid())
                                                    .putExtra("ctypehint", msgBean.getName())
                                                    .putExtra("kaquanSurplus", xstatus)
                                                    .putExtra("orderid", msgBean.getUrl()));
                                        }

                                    }
                                });
                    }
                }
                return;
            }
            // Also marks buy_log, then falls out of the switch to the final call-screen delivery.
            case -202:
            case -201: {
                SpUtils.saveBoolean("buy_log", true);
                break;
            }
            // No action of their own; they only reach the final call-screen delivery.
            case -204:
            case -203: {
                break;
            }
            // These types, along with default, only send a type-3 broadcast with the xid.
            case 300:
            case 301:
            case 513:
            case 515: {
                broadcastNotify(instance, 3, "" + msgBean.getXid());
                return;
            }
            // 35 sets the authorized state to 1 and 36 sets it to 2; both then send a type-3
            // broadcast.
            case 35: {
                SessionManager.setAuthorized(1);
                broadcastNotify(instance, 3, "" + msgBean.getXid());
                return;
            }
            case 36: {
                SessionManager.setAuthorized(2);
                broadcastNotify(instance, 3, "" + msgBean.getXid());
                return;
            }
            // 331, 332, 341 and 342 each save the xid as a collect entry through a type-1
            // broadcast.
            case 331: {
                broadcastNotify(instance, 1, "" + msgBean.getXid());
                return;
            }
            case 332: {
                broadcastNotify(instance, 1, "" + msgBean.getXid());
                return;
            }
            case 341: {
                broadcastNotify(instance, 1, "" + msgBean.getXid());
                return;
            }
            case 342: {
                broadcastNotify(instance, 1, "" + msgBean.getXid());
                return;
            }
            // Only while HomeActivity is current does this bump AppConfig.cityId and refresh its
            // order badge; otherwise the message is dropped.
            case 601:
            case 602:
                if (getCurrentActivity() instanceof HomeActivity) {
                    AppConfig.cityId += 1;
                    ((HomeActivity) getCurrentActivity()).updateOrderBadge();
                }
                return;
            default:
                broadcastNotify(instance, 3, "" + msgBean.getXid());
                return;
        }
        // Reached only by the -201 to -204 types, and delivered only when the current activity is
        // the call screen.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (currentActivity instanceof VideoChatViewActivity)
                    ((VideoChatViewActivity) currentActivity).onMessageReceived(msgBean);
            }
        });
    }

    /**
     * Without uniqueSeq, a new key is made and the message is resent until a receipt arrives; with
     * one, that key is reused and the message is sent once, as a receipt.
     */
    public void sendPointMessage(String account, final RevMsgBean msgBean) {
        sendPointMessage(account, msgBean, null, null);
    }

    public void sendPointMessage(String account, final RevMsgBean msgBean, String uniqueSeq) {
        sendPointMessage(account, msgBean, uniqueSeq, null);
    }

    public void sendPointMessage(final String account, final RevMsgBean msgBean,
            MyCallback<Boolean> callback) {
        sendPointMessage(account, msgBean, null, callback);
    }

    /**
     * The work runs on a new thread because the ordinary path blocks until a receipt arrives or
     * the retries run out. nextInt(90)+10 yields 10 to 99, so the key is two digits followed by
     * the millisecond clock, e.g. 57 and 123456 make "57123456".
     */
    public void sendPointMessage(final String account, final RevMsgBean msgBean,
            final String uniqueSeq, final MyCallback<Boolean> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String requestSeq;
                if (uniqueSeq == null) {
                    requestSeq = (new Random().nextInt(90) + 10)
                            + "" + System.currentTimeMillis();
                    msgBean.setRandomKey(requestSeq);
                    final String payload = ViewUtils.toJsonByStyle(msgBean, 1);
                    // The timer fires at once and then every 1000 ms. Ticks 1 to 3 send, and tick
                    // 4 pushes the count to 4 and cancels, so failure is reported about three
                    // seconds after the first send. The count lives in a ConcurrentHashMap because
                    // the timer thread and this thread share it.
                    final Timer timer = new Timer();
                    final Map<String, Integer> params = new ConcurrentHashMap<>();
                    params.put("count", 0);
                    // Resend once a second, at most three times, until the receipt arrives
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            final int count = params.get("count") + 1;
                            params.put("count", count);
                            if (count > 3) {
                                timer.cancel();
                                return;
                            }
                            appendLog("发送点对点消息" + count + "次：" + account + " : : " + payload);
                            signalClient.messageInstantSend(account, 0, payload, "");
                        }
                    }, 0, 1000);
                    boolean success = true;
                    // Loops without pausing until either the count passes 3 or a receipt with the
                    // same random key is in pendingAcks. The comparator matches on key alone, so
                    // the receipt bean counts as this one. The callback then gets true or false on
                    // this background thread.
                    while (true) {
                        if (params.get("count") > 3) {
                            success = false;
                            break;
                        }
                        synchronized (pendingAcks) {
                            if (pendingAcks.contains(msgBean)) {
                                pendingAcks.remove(msgBean);
                                timer.cancel();
                                break;
                            }
                        }
                    }
                    Log.e("messageInstantSend", success + "");
                    if (callback != null) {
                        callback.loadingDataSuccess(success);
                    }
                } else {
                    // A receipt reuses the sender's key, so the sender finds it in its own
                    // pendingAcks.
                    requestSeq = uniqueSeq;
                    msgBean.setRandomKey(requestSeq);
                    final String payload = ViewUtils.toJsonByStyle(msgBean, 1);
                    appendLog("发送点对点回执消息：" + account + " : : " + payload);
                    signalClient.messageInstantSend(account, 0, payload, "");
                }
            }
        }).start();

    }

    /**
     * Created in initSignal, so it is null until onCreate has run.
     */
    private AgoraAPIOnlySignal signalClient;

    /**
     * Most overrides only call super. Login, logout and send outcomes are written to appendLog,
     * and a failed send also triggers reloginSignal.
     */
    private void setupSignalCallback() {
        signalClient.callbackSet(new NativeAgoraAPI.CallBack() {
            @Override
            public void onLoginSuccess(int uid, int fd) {
                super.onLoginSuccess(uid, fd);
                appendLog("登录信令成功");
            }

            @Override
            public void onLoginFailed(int ecode) {
                super.onLoginFailed(ecode);
                appendLog("登录信令失败 " + ecode);
            }

            @Override
            public void onLogout(int ecode) {
                super.onLogout(ecode);
                appendLog("退出信令登录 " + ecode);
            }

            @Override
            public void onChannelJoined(String dn) {
                super.onChannelJoined(dn);
            }

            @Override
            public void onChannelJoinFailed(String dn, int ecode) {
                super.onChannelJoinFailed(dn, ecode);
            }

            @Override
            public void onChannelLeaved(String dn, int ecode) {
                super.onChannelLeaved(dn, ecode);
            }

            @Override
            public void onChannelUserJoined(String account, int uid) {
                super.onChannelUserJoined(account, uid);
            }

            @Override
            public void onChannelUserLeaved(String account, int uid) {
                super.onChannelUserLeaved(account, uid);
            }

            @Override
            public void onMessageSendSuccess(String s) {
                super.onMessageSendSuccess(s);
                appendLog("发送信令消息成功[" + s + "]");
            }

            @Override
            public void onMessageSendError(String s, int i) {
                super.onMessageSendError(s, i);
                appendLog("发送信令消息失败[" + s + "]：" + i);
                getInstance().reloginSignal();
            }

            // Drops messages whose key is already received or already acknowledged. -202 receipts
            // are stored for the waiting sender. Any other type is recorded, dispatched, and
            // answered with a -202 carrying the same seqid and the sender's random key. Parse or
            // handling errors are reported through showToast.
            @Override
            public void onMessageInstantReceive(String account, int uid, String msg) {
                super.onMessageInstantReceive(account, uid, msg);
                try {
                    Type type = new TypeToken<RevMsgBean>() {
                    }.getType();
                    RevMsgBean msgBean = new Gson().fromJson(msg, type);
                    if (receivedMessages.contains(msgBean)) {
                        return;
                    }
                    synchronized (pendingAcks) {
                        if (pendingAcks.contains(msgBean)) {
                            return;
                        }
                    }
                    if (msgBean.getMtype() == -202) {
                        synchronized (pendingAcks) {
                            pendingAcks.add(msgBean);
                        }
                        appendLog("收到信令点对点回执消息：" + account + " : : " + msg);
                    } else {
                        receivedMessages.add(msgBean);
                        appendLog("收到信令点对点消息：" + account + " : : " + msg);
                        dispatchMessage(msgBean);
                        RevMsgBean resp = new RevMsgBean();
                        resp.setMtype(-202);
                        resp.setSeqid(msgBean.getSeqid());
                        sendPointMessage(account, resp, msgBean.getRandomKey());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.toString());
                }
            }

            @Override
            public void onMessageChannelReceive(String channelName, String account, int uid, String msg) {
                super.onMessageChannelReceive(channelName, account, uid, msg);
                appendLog("收到信令频道消息  " + channelName + " : : " + account + " : : " + msg);
            }
        });
    }

    /**
     * Types 2 and 1 first store args[0] as the xid for the current user, as a completed contact or
     * as a collect entry, so they need at least one arg. Every type then sends the
     * com.zenlador.shunbian.notify broadcast with its type as an extra.
     */
    public static void broadcastNotify(Context context, int type, String... args) {
        String userId = SessionManager.getUserId();
        Intent intent;
        switch (type) {
            case 2:
                HotCollectCount completeCollect = new HotCollectCount();
                completeCollect.setMid(userId);
                completeCollect.setXid(args[0]);
                SpUtils.addCompleteContact(completeCollect, userId);
                break;
            case 1:
                HotCollectCount hotCollectCount = new HotCollectCount();
                hotCollectCount.setMid(userId);
                hotCollectCount.setXid(args[0]);
                SpUtils.addCollect(hotCollectCount, userId);
                break;
            default:
                break;
        }
        intent = new Intent();
        intent.putExtra("type", type);
        intent.setAction("com.zenlador.shunbian.notify");
        context.sendBroadcast(intent);
    }

    public static void showPushNotification(final JSONObject messageJson, int msgId) {
        // While a video chat is active, neither the sound nor the notification is produced.
        if (!getInstance().videoChatActive) {
            MediaPlayer mp = MediaPlayer.create(instance, R.raw.notice_msg);
            mp.start();
            // Each player is stopped, reset and released when its sound ends.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    mp.release();
                }
            });
            String appName = App.getContext().getResources().getString(R.string.app_name);

            // Decodes the payload a second time to attach the bean to the tap intent; an empty
            // payload never reaches here from handlePushPayload.
            String payload = messageJson.getString("payload");
            String json = new String(Base64.decode(payload.getBytes(), 0));
            RevMsgBean msgBean = new Gson().fromJson(json, RevMsgBean.class);

            Notification.Builder builder = new Notification.Builder(instance)
                    .setSmallIcon(R.drawable.icon_qxblogo)
                    .setContentTitle(messageJson.getString("title"))
                    .setAutoCancel(true)
                    .setContentText(messageJson.getString("text"))
                    .setWhen(System.currentTimeMillis());


            // A tap opens HomeActivity on top of its parent stack, carrying the bean and a
            // fromNotification flag.
            Intent intent = new Intent(instance, HomeActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(instance);
            stackBuilder.addParentStack(HomeActivity.class);
            stackBuilder.addNextIntent(intent);
            intent.putExtra("fromNotification", true);
            intent.putExtra("msgBean", msgBean);
            // The request code is the bean's msgid, so each msgid gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extras when a msgid repeats.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(msgBean.getMsgid(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                // Groups by the handler's msgId; notify below uses the same id, so a repeated
                // msgId replaces the earlier notification.
                builder.setGroup("" + msgId);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("com.zenlador.shunbian");
            }
            NotificationManager notificationManager = (NotificationManager) getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O a notification needs a channel, so the high-importance channel named
            // after the app is created before every notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(
                        "com.zenlador.shunbian", appName, importance);

                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);

                notificationChannel.setLockscreenVisibility(
                        Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(msgId, builder.build());
        }
    }

    /**
     * Static and shared by the whole process; appendLog empties it completely once it reaches
     * 30000 characters, before adding the next line.
     */
    public static String logBuffer = "";

    /**
     * Empty text adds nothing, but the status view is still refreshed. Only when MyTaskActivity is
     * current and not finishing is the whole buffer shown there.
     */
    public void appendLog(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (logBuffer.length() >= 30000) {
                logBuffer = "";
            }
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            String body = "【 " + timestamp + " 】 ===>   " + str + "\n";
            logBuffer += body;
        }
        if (currentActivity != null && !currentActivity.isFinishing())
            if (currentActivity instanceof MyTaskActivity) {
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TextView textView = ((MyTaskActivity) currentActivity).getStatusText();
                            if (textView == null)
                                return;
                            textView.setText(logBuffer);
                            // Posting waits until the text has been laid out. For example, 40
                            // lines of 20 px give 800 px against a 500 px view, so it scrolls to
                            // 300 + 100 = 400 to keep the newest lines visible.
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    int contentHeight = textView.getLineCount() * textView.getLineHeight();
                                    if (contentHeight > textView.getHeight()) {
                                        int offset = contentHeight - textView.getHeight();
                                        textView.scrollTo(0, offset + 100);
                                    } else {
                                        textView.scrollTo(0, 0);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Gets the client for the configured app id and installs the callbacks; no login happens here.
     */
    public void initSignal() {
        signalClient = AgoraAPIOnlySignal.getInstance(this, AppConfig.getAgoraId());
        setupSignalCallback();
    }

    /**
     * Logs out, then logs in again under the configured app id with the current user id as the
     * account, passing the remaining arguments as they stand.
     */
    public void reloginSignal() {
        App.getInstance().getSignalClient().logout();
        App.getInstance().getSignalClient()
                .login2(AppConfig.getAgoraId(), SessionManager.getUserId(),
                        "_no_need_token",
                        0, "", 5, 1);
    }

    public AgoraAPIOnlySignal getSignalClient() {
        return signalClient;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Each of the three memory callbacks clears Glide's memory cache; onTrimMemory does so at
        // every trim level.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).clearMemory();
    }
}
