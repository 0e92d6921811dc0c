/*
 * Runs the calling side of a video call. On creation it reads the call ids from the intent, sends
 * an invite message to the peer, and rings on a 500 ms timer until onMessageReceived handles a
 * matching -201 message or the tick count reaches its limits. At tick 64 the current peer is
 * released and sendCallInvite asks the server for another one; at tick 120 the call ends. When the
 * remote user joins, setupRemoteVideoDelayed switches the screen to the in-call state and attaches
 * the remote video a second later. endCall is guarded by callPhase so only its first call does
 * work, and its closing sound hands over to the hang-up path when it finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.ormlite.bean.SelectBean;
import com.zenlador.shunbian.utils.ActivityTrackUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SelectPopup;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.ImagePagerActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on VideoChatViewActivityBase for rtcManager, callStatus, callPhase and isVideoCall, which
 * the methods here read and set.
 */
public class VideoChatViewActivity extends VideoChatViewActivityBase {
    @BindView(R.id.activity_video_chat_view)
    FrameLayout activity_video_chat_view;
    @BindView(R.id.fl_dialing)
    RelativeLayout fl_dialing;
    @BindView(R.id.fl_info)
    FrameLayout fl_info;
    @BindView(R.id.hang_up_tv)
    TextView hangUpTv;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.iv_mcancle)
    ImageView iv_mcancle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.remote_video_view_container)
    FrameLayout remoteVideoViewContainer;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_chart)
    ImageView iv_chart;
    @BindView(R.id.iv_zimu)
    ImageView iv_zimu;
    @BindView(R.id.iv_jietu)
    ImageView iv_jietu;
    @BindView(R.id.fl_indecator)
    TextView flIndecator;
    /**
     * Sequence id of the current call. onMessageReceived ignores any message whose seqid differs,
     * and sendCallInvite replaces it with the server's value.
     */
    private int seqId;
    /**
     * User id of the peer that every point message here is addressed to; sendCallInvite can
     * replace it with the server's touserid.
     */
    private int touserId;
    @BindView(R.id.ll_merchant_info)
    LinearLayout ll_merchant_info;
    @BindView(R.id.tv_mtitle)
    TextView tv_mtitle;
    @BindView(R.id.tv_mprice)
    TextView tv_mprice;
    @BindView(R.id.tv_mtime)
    TextView tv_mtime;
    @BindView(R.id.tv_maddress)
    TextView tv_maddress;
    @BindView(R.id.tv_mphone)
    TextView tv_mphone;
    /**
     * Plain-text copy of the merchant panel. It is built by the case 8 response in
     * onMessageReceived and put on the clipboard by the copy button.
     */
    private StringBuilder merchantInfoText;
    private MediaPlayer ringtonePlayer;
    /**
     * Set when the ring counter reaches 64 and the invite moves to another peer. From then on,
     * case 1 in onMessageReceived only accepts the connection from tick 65 onward.
     */
    private boolean connectTimeoutReached;
    /**
     * Half-second ticks since ringing began. The ring timer increments it on the UI thread and
     * compares it with 64 and 120. Several paths jump it to 62, so the tick-64 handover fires
     * about one second later.
     */
    private int ringTickCount;
    private String assistantTitle;
    private String mobile;
    private int typeId;
    private SelectPopup selectPopup;
    /**
     * Whether fl_info and iv_zimu are shown; the root view's click toggles both of them together
     * with this flag.
     */
    private boolean infoVisible = true;
    /**
     * Options filled from the getXQList response at startup. Case 15 marks which of them are
     * selected and shows them in selectPopup.
     */
    private List<SelectBean> xqSelectList = new ArrayList<>();
    /**
     * Which selection panel is open: 0 for none, otherwise 13, 14 or 15 for the case that opened
     * it. Being static, it is shared by every instance, so initFromIntent resets it to 0.
     */
    public static int panelState = 0;
    /**
     * Entries shown by the panel of case 13 or 14. Both cases replace its contents, and their
     * close branches mark the chosen entry in it.
     */
    private List<SelectBean> subtypeList = new ArrayList<>();
    /**
     * Whole seconds since CallTimerThread started, written by that thread. endCall reads it to
     * decide whether to call setAppInForeground.
     */
    private long callDurationSeconds;
    /**
     * Drives the ringing animation and both timeouts; leaveChannel and endCall cancel it.
     */
    private Timer ringTimer;
    /**
     * Bound by onUserLeaveHint. On connect it hands rtcManager to FloatVideoWindowService and sets
     * isVideoCall, so that onResume or onRestart rebuilds the video views when the user returns.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FloatVideoWindowService.LocalBinder binder = (FloatVideoWindowService.LocalBinder) service;
            WeakReference<VideoChatViewActivity> videoChatService = new WeakReference<>(VideoChatViewActivity.this);
            binder.getService().attachChatSession(videoChatService.get().rtcManager);

            isVideoCall = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * True while serviceConnection is bound. Each unbind path checks it first, because
     * unbindService on a connection that is not bound throws IllegalArgumentException.
     */
    private boolean serviceBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null instead of the saved bundle, so the base classes restore no saved state and
        // each launch starts the call from the intent.
        super.onCreate(null);

        ActivityTrackUtils.trackActivity(this);
        setContentView(R.layout.activity_video_chat_view);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because it writes to tvStatus and starts the call,
        // which uses the bound views.
        initFromIntent();

        // Tapping anywhere on the root view hides or shows the info overlay and iv_zimu together.
        activity_video_chat_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoVisible) {
                    fl_info.setVisibility(View.GONE);
                    iv_zimu.setVisibility(View.GONE);

                    infoVisible = false;
                } else {
                    fl_info.setVisibility(View.VISIBLE);
                    iv_zimu.setVisibility(View.VISIBLE);

                    infoVisible = true;
                }
            }
        });
        //截图
        iv_jietu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("保存成功");
                // Creates the target folder on first use; mkdirs also creates any missing parent
                // folders.
                File imageFolder = new File(AppConfig.kmsDir);
                if (!imageFolder.exists()) {
                    imageFolder.mkdirs();
                }
                // The file name is the current time in the pattern yyyy-MM-dd_HH:mm:ss followed by
                // _screenshot.png.
                String imagePath = imageFolder + File.separator + DateUtils.formatDate(new Date(), "yyyy-MM-dd_HH:mm:ss") + "_screenshot.png";

                // Renders only ll_merchant_info, into a bitmap of its current size, using RGB_565
                // (two bytes per pixel, no alpha).
                Bitmap bitmap = Bitmap.createBitmap(ll_merchant_info.getWidth(),
                        ll_merchant_info.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);

                // Shifting by the negative scroll offsets places the visible scrolled content at
                // the bitmap's origin.
                canvas.translate(-ll_merchant_info.getScrollX(), -ll_merchant_info.getScrollY());
                ll_merchant_info.draw(canvas);
                ImageUtils.saveBitmap(VideoChatViewActivity.this, bitmap, imagePath);
            }
        });
        //复制
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("已复制");
                // Copies merchantInfoText, which only the case 8 response in onMessageReceived
                // builds.
                ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                assert copy != null;
                copy.setPrimaryClip(ClipData.newPlainText(null, merchantInfoText.toString()));
                if (copy.hasPrimaryClip()) {
                    CharSequence text = copy.getPrimaryClip().getItemAt(0).getText();
                }
            }
        });
        //关闭
        iv_mcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the merchant panel; a later case 8 message makes it visible again.
                ll_merchant_info.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads mobile, typeId, seqid and touserid from the launching intent. typeId is parsed only
     * when its extra is non-empty and otherwise stays 0; the two int extras default to 0.
     */
    private void initFromIntent() {
        mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("typeId"))) {
            typeId = Integer.parseInt(getIntent().getStringExtra("typeId"));
        }
        seqId = getIntent().getIntExtra("seqid", 0);

        touserId = getIntent().getIntExtra("touserid", 0);

        // callStatus is set to 1 before startCall runs, and startCall places the call only when it
        // sees this value.
        callStatus = 1;
        rtcManager.videoEnabled = true;
        tvStatus.setText("正在等待雀小宝服务");
        assistantTitle = "雀小宝NO." + mobile;
        panelState = 0;
        // The popup receives touserId and seqId as they are now. Ints are passed by value, so
        // later reassignments in sendCallInvite do not reach it.
        selectPopup = new SelectPopup(this, touserId, seqId);
        startCall();
        App.getInstance().cancelAllNotifications();
        // Loads the options for case 15 in the background. Until this answer arrives, xqSelectList
        // is empty and that panel would show an empty list.
        new NetworkRequestUtils().simpleNetworkRequest("getXQList", new MyCallback() {
            @Override
            public void loadingDataSuccess(Object obj) {
                handleResult((BaseRes) obj);
            }

            public void handleResult(BaseRes<List<SelectBean>> baseRes) {
                xqSelectList.clear();
                xqSelectList.addAll(baseRes.getResult());
            }
        });
    }

    /**
     * Places the call unless App already has videoCallPending or videoCallConnected set. In that
     * case it hangs up at once through onEncCallClicked(null), which with a null view only runs
     * the base hang-up.
     */
    private void startCall() {
        if (!App.getInstance().videoCallPending && !App.getInstance().videoCallConnected) {
            App.getInstance().videoChatActive = true;
            startRinging();
            if (callStatus == 1) {
                // AppConfig.userId serves as the image source for iv_chart; sendCallInvite stores
                // the response's img value in it.
                Glide.with(this).load(AppConfig.userId).into(iv_chart);
                // Loads the same image again after 1.5 seconds, but skips it once the activity is
                // destroyed.
                iv_chart.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        VideoChatViewActivity activity = VideoChatViewActivity.this;
                        if (activity != null && !activity.isDestroyed()) {
                            Glide.with(activity).load(AppConfig.userId).into(iv_chart);

                        }
                    }

                }, 1500);
                tvHint.setText("小助手NO." + mobile + "正在为您服务");

                App.getInstance().setActivityCount(seqId);

                // The sequence id doubles as the channel name, and the numeric user id goes into
                // channelProfile. getUserId must hold digits, or parseInt throws
                // NumberFormatException.
                this.rtcManager.channelName = seqId + "";
                int uid = Integer.parseInt(SessionManager.getUserId());
                this.rtcManager.channelProfile = uid;
                // Invite message to the peer: mtype -200 with typeId as xid, xtype 3, the caller's
                // id and usertype 2, all tied to seqId.
                RevMsgBean bb = new RevMsgBean();
                bb.setXid(typeId);
                bb.setMtype(-200);
                bb.setXtype(3);
                bb.setSeqid(seqId);
                bb.setFromuserid(Integer.valueOf(SessionManager.getUserId()));
                bb.setFromusertype(2);
                // Case 11 stores the previous peer's tel and address in appVersion and
                // channelName. When they are set they are forwarded here; otherwise the address
                // falls back to userToken.
                if (!TextUtils.isEmpty(AppConfig.appVersion)) {
                    bb.setTel(AppConfig.appVersion);
                }
                if (!TextUtils.isEmpty(AppConfig.channelName)) {
                    bb.setAddress(AppConfig.channelName);
                } else {
                    bb.setAddress(AppConfig.userToken);
                }

                // When sendPointMessage reports false, the callback jumps the ring counter to 62.
                // The handover at tick 64 then comes about one second later instead of after the
                // full wait. Once tick 64 has passed, the counter is left alone.
                App.getInstance().sendPointMessage(touserId + "", bb, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object obj) {
                        handleResult((Boolean) obj);
                    }

                    public void handleResult(Boolean obj) {
                        if (!obj) {
                            if (ringTickCount < 64) {
                                ringTickCount = 62;
                            }
                        }
                    }
                });

            }

        } else {
            onEncCallClicked(null);
        }
    }


    /**
     * Starts the looping ringtone and a Timer that fires every 500 ms after a 500 ms delay. Each
     * tick posts its work to the UI thread, so the views are updated from there.
     */
    private void startRinging() {
        final String[] messages = {"给您的小助手几秒钟的时间好好准备一下吧", "期待一下，马上就要见到您的生活小助手了！"};

        // Creates the player only if none exists yet; endCall later replaces it with the closing
        // sound.
        if (ringtonePlayer == null) {
            ringtonePlayer = MediaPlayer.create(this, R.raw.lineapp_ring);
        }
        ringtonePlayer.start();
        ringtonePlayer.setLooping(true);

        ringTimer = new Timer();
        ringTimer.schedule(new TimerTask() {
            // Index of the hint to show. It starts at 0 and is incremented before use, so the
            // first change shows the second message.
            int index;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ringTickCount++;
                        // Cycles through one, two and three dots: ticks 1, 2 and 3 give remainders
                        // 1, 2 and 0.
                        switch (ringTickCount % 3) {
                            case 0:
                                tvStatus.setText("等待小助手为您服务.");
                                break;
                            case 1:
                                tvStatus.setText("等待小助手为您服务..");
                                break;
                            case 2:
                                tvStatus.setText("等待小助手为您服务...");
                                break;
                        }
                        // Every fifth tick, 2.5 seconds apart, switches the hint; index modulo 2
                        // alternates between the two messages.
                        if (ringTickCount % 5 == 0) {
                            index++;
                            flIndecator.setText(messages[index % messages.length]);
                        }
                        if (ringTickCount == 64) {//ring for 32 seconds
                            // Tick 64 reports status 3 for the current seqId to ychatReply and
                            // tells the current peer through a -201 message with xid 6. It then
                            // asks sendCallInvite for another peer while the ringing continues.
                            connectTimeoutReached = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("myuserid", SessionManager.getUserId());
                            map.put("seqid", seqId);
                            map.put("status", 3);
                            new NetworkRequestUtils().simpleNetworkRequest("ychatReply", map, null);
                            RevMsgBean r = new RevMsgBean();
                            r.setXid(6);
                            r.setSeqid(seqId);
                            r.setMtype(-201);

                            if (!TextUtils.isEmpty(AppConfig.appVersion)) {
                                r.setTel(AppConfig.appVersion);
                            }
                            if (!TextUtils.isEmpty(AppConfig.channelName)) {
                                r.setAddress(AppConfig.channelName);
                            } else {
                                r.setAddress(AppConfig.userToken);
                            }
                            r.setFromuserid(Integer.valueOf(SpUtils.getString2("userid")));
                            App.getInstance().sendPointMessage(touserId + "", r);

                            // Called after the message is built and sent, so the message still
                            // carries the old touserId and seqId; sendCallInvite resets seqId and
                            // may overwrite touserId.
                            sendCallInvite();
                        }
                        if (ringTickCount == 120) {//ring for 60 seconds
                            // At tick 120 the same release is sent and the call ends. Setting
                            // videoCallConnected afterwards makes startCall refuse to place a call
                            // while that flag stays set.
                            Map<String, Object> map = new HashMap<>();
                            map.put("myuserid", SessionManager.getUserId());
                            map.put("seqid", seqId);
                            map.put("status", 3);
                            new NetworkRequestUtils().simpleNetworkRequest("ychatReply", map, null);
                            RevMsgBean rq = new RevMsgBean();
                            rq.setXid(6);
                            rq.setSeqid(seqId);
                            rq.setMtype(-201);

                            rq.setFromuserid(Integer.valueOf(SpUtils.getString2("userid")));
                            App.getInstance().sendPointMessage(touserId + "", rq);

                            endCall("对不起，小助手网络忙，暂时无法为您服务");
                            App.getInstance().videoCallConnected = true;
                        }
                    }
                });
            }
        }, 500, 500);
    }

    /**
     * Handles only -201 messages for the current seqId and branches on xid; messages of other
     * types or other sequences are ignored.
     */
    public void onMessageReceived(RevMsgBean msg) {
        if (seqId == msg.getSeqid() && msg.getMtype() == -201) {
            switch (msg.getXid()) {
                case 1:
                    // Accepts the connection while still on the first peer, or from tick 65 on
                    // once the handover has happened; a message at exactly tick 64 is ignored.
                    // Permissions are requested and the dialing screen hidden at once.
                    if (!connectTimeoutReached || ringTickCount >= 65) {
                        requestCallPermissions();
                        fl_dialing.setVisibility(View.GONE);
                        final Timer timer = new Timer();
                        // After 3 seconds the avatar is hidden and the transfer values in
                        // AppConfig are cleared, so later invites fall back to userToken for the
                        // address.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        iv_chart.setVisibility(View.GONE);
                                        AppConfig.channelName = "";
                                        AppConfig.appVersion = "";

                                    }
                                });
                            }
                        }, 3000);

                    }
                    break;
                case 2:
                    // Ends the call with the busy message and sets videoCallPending, which makes
                    // startCall refuse new calls while the flag stays set.
                    endCall("对不起，小助手网络忙，暂时无法为您服务");
                    App.getInstance().videoCallPending = true;
                    break;
                case 3:
                    // Only a hang-up from the current peer ends the call, but videoCallPending is
                    // set either way.
                    if (touserId == msg.getFromuserid()) {
                        endCall("对方已挂断，服务结束");

                    }
                    App.getInstance().videoCallPending = true;
                    break;

                case 8:
                    // Fetches the merchant details for the message's pid and shows them in
                    // ll_merchant_info.
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", msg.getPid());
                    new NetworkRequestUtils().simpleNetworkRequest("meetingInfo", map, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object obj) {
                            handleResult((BaseRes) obj);
                        }

                        public void handleResult(BaseRes<Map<String, Object>> mapBaseRes) {
                            if (ll_merchant_info.getVisibility() == View.GONE) {
                                ll_merchant_info.setVisibility(View.VISIBLE);
                            }

                            tv_mtitle.setText((String) mapBaseRes.getResult().get("name"));
                            tv_mprice.setText((String) mapBaseRes.getResult().get("price"));
                            tv_mtime.setText((String) mapBaseRes.getResult().get("busHours"));
                            // The address line joins province, city, districtName and address with
                            // no separators between them.
                            tv_maddress.setText((String) mapBaseRes.getResult().get("province") +
                                    (String) mapBaseRes.getResult().get("city") +
                                    (String) mapBaseRes.getResult().get("districtName") +
                                    (String) mapBaseRes.getResult().get("address"));
                            tv_mphone.setText((String) mapBaseRes.getResult().get("phone"));
                            // Rebuilt from scratch on each case 8 message, so the copy button
                            // always takes the latest details.
                            merchantInfoText = new StringBuilder();
                            merchantInfoText.append(mapBaseRes.getResult().get("name") .toString()+"\n");
                            merchantInfoText.append("价格：").append(mapBaseRes.getResult().get("price"))
                                    .append("\n");
                            merchantInfoText.append("服务时间：").append(mapBaseRes.getResult().get("busHours")).append("\n");
                            merchantInfoText.append("地址：").append(mapBaseRes.getResult().get("province"));
                            merchantInfoText.append(mapBaseRes.getResult().get("city"));
                            merchantInfoText.append(mapBaseRes.getResult().get("districtName"));
                            merchantInfoText.append(mapBaseRes.getResult().get("address"));
                            merchantInfoText.append("\n").append("电话：").append(mapBaseRes.getResult().get("phone"));

                        }
                    });
                    break;
                case 10:
                    // Shortens the wait: unless tick 64 has passed, the ring counter jumps to 62,
                    // so the handover happens about one second later.
                    if (ringTickCount < 64) {
                        ringTickCount = 62;
                    }
                    break;
                case 11:
                    // Stores the peer's tel and address so the next invite carries them (see
                    // startCall). It then ends this call with a transfer notice and starts a new
                    // video chat using xtype as its type.
                    AppConfig.logUploadToken = true;
                    AppConfig.appVersion = msg.getTel();
                    AppConfig.channelName = msg.getAddress();
                    endCall("正在为您转接，请稍候");
                    ViewUtils.startVideoChatChecked(VideoChatViewActivity.this, msg.getXtype() + "", true);
                    break;
                case 13:
                    if (msg.getParams().equals("open")) {
                        // The fetch runs only if panel 13 is not already open. panelState is set
                        // right away, before the answer arrives, so a repeated open does not fetch
                        // again.
                        if (panelState != 13) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("typeId", msg.getXtype());

                            new NetworkRequestUtils().simpleNetworkRequest("getTypeAddress", params, new MyCallback() {
                                @Override
                                public void loadingDataSuccess(Object obj) {
                                    handleResult((BaseRes) obj);
                                }

                                public void handleResult(BaseRes<List<SelectBean>> selectBeanBaseRes) {
                                    List<SelectBean> selectBeenList = selectBeanBaseRes.getResult();
                                    subtypeList.clear();
                                    subtypeList.addAll(selectBeenList);
                                    // The popup filled with the new list is anchored at the bottom
                                    // of the root view.
                                    selectPopup.show(13, selectBeenList).showAtLocation(activity_video_chat_view, Gravity.BOTTOM, 0, 0);
                                }
                            });
                        }
                        panelState = 13;
                    } else if (msg.getParams().equals("close")) {
                        // Marks the entry whose districtcode equals the part of address before the
                        // first '&' and clears all the others; with address "12&x", only
                        // districtcode "12" stays selected. panelState then returns to 0, so the
                        // next open fetches again.
                        if (!TextUtils.isEmpty(msg.getAddress())) {
                            for (SelectBean selectBean : subtypeList) {
                                selectBean.setSelected(false);
                                String utid[] = msg.getAddress().split("&");
                                if (selectBean.getDistrictcode().equals(utid[0])) {
                                    selectBean.setSelected(true);
                                }
                            }
                            selectPopup.refresh(subtypeList);
                        }
                        selectPopup.dismiss(true);
                        panelState = 0;
                    }
                    break;
                case 14:
                    if (msg.getParams().equals("open")) {
                        // Queries getSubtype with xtype as parentid. A null or empty answer leaves
                        // subtypeList and the popup unchanged.
                        if (panelState != 14) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("parentid", msg.getXtype());
                            new NetworkRequestUtils().simpleNetworkRequest("getSubtype", params, new MyCallback() {
                                @Override
                                public void loadingDataSuccess(Object obj) {
                                    handleResult((BaseRes) obj);
                                }

                                public void handleResult(BaseRes<List<FenleiBean>> fenleiBeanBaseRes) {

                                    List<FenleiBean> fenleiBeens = fenleiBeanBaseRes.getResult();
                                    if (fenleiBeens != null && fenleiBeens.size() != 0) {
                                        subtypeList.clear();
                                        for (FenleiBean bean : fenleiBeens) {
                                            // Each FenleiBean becomes a SelectBean that carries
                                            // only its type name and id.
                                            SelectBean selectBean = new SelectBean();
                                            selectBean.setTypename(bean.getTypeName());
                                            selectBean.setId(bean.getTypeid());
                                            subtypeList.add(selectBean);
                                        }
                                        selectPopup.show(14, subtypeList).showAtLocation(activity_video_chat_view, Gravity.BOTTOM, 0, 0);
                                    }
                                }
                            });
                        }
                        panelState = 14;
                    } else if (msg.getParams().equals("close")) {
                        // Works like the close branch of case 13, but matches id against the part
                        // of url before the first '&'.
                        if (!TextUtils.isEmpty(msg.getUrl())) {
                            for (SelectBean selectBean : subtypeList) {
                                selectBean.setSelected(false);
                                String uid[] = msg.getUrl().split("&");
                                if (selectBean.getId().equals(uid[0])) {
                                    selectBean.setSelected(true);
                                }
                            }
                            selectPopup.refresh(subtypeList);
                        }

                        selectPopup.dismiss(true);
                        panelState = 0;
                    }
                    break;

                case 15:

                    // url holds comma-separated tokens, each compared by its part before '&':
                    // "a&1,b&2" selects the entries with utid "a" and "b". A url without commas is
                    // a single token, and an empty url clears every selection.
                    if (!TextUtils.isEmpty(msg.getUrl())) {
                        String utid[];
                        if (msg.getUrl().contains(",")) {
                            utid = msg.getUrl().split(",");
                        } else {
                            utid = new String[]{msg.getUrl()};
                        }
                        for (SelectBean selectBean : xqSelectList) {
                            selectBean.setSelected(false);
                            for (int i = 0; i < utid.length; i++) {
                                if (selectBean.getUtid().equals(utid[i].split("&")[0])) {
                                    selectBean.setSelected(true);
                                }
                            }
                        }
                    } else {
                        for (SelectBean selectBean : xqSelectList) {
                            selectBean.setSelected(false);
                        }
                    }
                    // The selection is refreshed before the open or close branch, so both branches
                    // reflect the new marks. The popup is shown only if panel 15 is not already
                    // open.
                    selectPopup.refresh(xqSelectList);
                    if (msg.getParams().equals("open")) {
                        if (panelState != 15) {
                            selectPopup.show(15, xqSelectList).showAtLocation(activity_video_chat_view, Gravity.BOTTOM, 0, 0);
                        }
                        panelState = 15;
                    } else if (msg.getParams().equals("close")) {
                        selectPopup.dismiss(false);
                        panelState = 0;
                    }

                    break;
            }
        }

    }

    /**
     * Cancels the notification posted under id -200, unbinds the floating window if it is bound,
     * and rebuilds the video views if the service held them.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((NotificationManager) App.getInstance().getSystemService(NOTIFICATION_SERVICE)).cancel(-200);
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
            App.getInstance().floatWindowShown = false;
        }
        if (this.isVideoCall) {
            // This class's getLocalView returns null, so the rebuilding is done by onUserJoined2,
            // which reaches the base versions after a delay.
            getLocalView();

            onUserJoined2(rtcManager.remoteUid);
            // Cleared so that onRestart and onResume, which both run on return, rebuild the views
            // only once.
            this.isVideoCall = false;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving a call (the Home key) keeps the remote video on screen in the floating window;
        // onResume and onRestart unbind it on return.
        if (App.getInstance().videoChatActive) {
            // bindService returns false when the service cannot be bound, and floatWindowShown
            // mirrors that result.
            serviceBound = bindService(new Intent(this, FloatVideoWindowService.class), serviceConnection, BIND_AUTO_CREATE);
            App.getInstance().floatWindowShown = serviceBound;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
            App.getInstance().floatWindowShown = false;
        }
        if (this.isVideoCall) {
            getLocalView();

            onUserJoined2(rtcManager.remoteUid);
            this.isVideoCall = false;
        }
    }

    @Override
    public void onUserJoined2(int uid) {
        Log.i("VIDEOCHART", "setupRemoteVideo");

        setupRemoteVideoDelayed(uid);
    }

    /**
     * Does nothing without an rtcManager and its rtcEngine. Otherwise it switches to the in-call
     * state at once through leaveChannel and attaches the video a second later on the UI thread.
     * It goes through VideoChatViewActivity.super so this class's overrides of getLocalView and
     * onUserJoined2 are bypassed and do not schedule again.
     */
    private void setupRemoteVideoDelayed(final int uid) {
        if (rtcManager != null) {
            if (rtcManager.rtcEngine != null) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // One-shot: the timer cancels itself, so its thread ends after this run.
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              VideoChatViewActivity.super.getLocalView();
                                              VideoChatViewActivity.super.onUserJoined2(uid);
                                          }
                                      }
                        );

                    }
                }, 1000);
                leaveChannel();
            }
        }

    }


    /**
     * Moves the screen into the connected state: it stops the ringing, sets callPhase to 1 so a
     * hang-up reports status 3, and starts the call clock. The hang-up button's parent is disabled
     * during the switch and enabled again at the end.
     */
    public void leaveChannel() {
        ((View) hangUpTv.getParent()).setEnabled(false);
        // Keeps videoChatActive true, so leaving the app moves the video into the floating window.
        App.getInstance().videoChatActive = true;
        if (ringTimer != null) {
            ringTimer.cancel();
        }


        ToastUtils.showLong("温馨提示：为了保证服务质量，您的本次服务可能会被录音。");

        stopRingtone();
        this.callPhase = 1;
        hangUpTv.setText("挂断");
        // A Thread can be started only once. The state check lets repeated calls, such as those
        // after each return from the floating window, leave the running clock alone.
        if (this.callTimerThread.getState() == Thread.State.NEW) {
            this.callTimerThread.start();
        }
        ((View) tvHint.getParent()).setVisibility(View.VISIBLE);
        ((View) hangUpTv.getParent()).setEnabled(true);

    }


    @Override
    protected void onDestroy() {
        App.getInstance().videoChatActive = false;
        App.getInstance().receivedMessages.clear();
        // pendingAcks is cleared while holding its monitor, so code that synchronizes on the same
        // list never sees it half-cleared.
        synchronized (App.getInstance().pendingAcks) {
            App.getInstance().pendingAcks.clear();
        }
        // Unbinds if still bound, so a connection made in onUserLeaveHint does not outlive the
        // activity.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
            App.getInstance().floatWindowShown = false;
        }

        super.onDestroy();
    }

    @Override
    public void finish() {

        super.finish();
    }

    /**
     * Asks the server for another peer. seqId is set to -1 first, so messages for the abandoned
     * sequence stop matching in onMessageReceived until the answer supplies a new seqid.
     */
    private void sendCallInvite() {
        seqId = -1;
        Map params = new HashMap();
        // address falls back to an empty string when userToken is empty.
        if (!TextUtils.isEmpty(AppConfig.userToken)) {
            params.put("address", AppConfig.userToken);
        } else {
            params.put("address", "");
        }
        params.put("fuserId", SessionManager.getUserId());
        params.put("typeId", typeId + "");
        new NetworkRequestUtils().simpleNetworkRequest("callinvite", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object obj) {
                handleResult((BaseRes) obj);
            }

            public void handleResult(BaseRes baseRes) {
                Object obj = baseRes.getResult();
                // The result is cast to a string map. Each field below is applied only when
                // present and non-empty, so missing values keep the previous ones.
                Map<String, String> mapBaseRes = (Map<String, String>) obj;

                AppConfig.userId = mapBaseRes.get("img");
                Glide.with(VideoChatViewActivity.this).load(AppConfig.userId).into(iv_chart);
                iv_chart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (VideoChatViewActivity.this != null && !VideoChatViewActivity.this.isDestroyed()) {
                            Glide.with(VideoChatViewActivity.this).load(AppConfig.userId).into(iv_chart);

                        }
                    }
                }, 1500);
                if (!TextUtils.isEmpty(mapBaseRes.get("mobile"))) {
                    mobile = mapBaseRes.get("mobile");
                    tvHint.setText("小助手NO." + mobile + "正在为您服务");
                }
                if (!TextUtils.isEmpty(mapBaseRes.get("seqid"))) {
                    seqId = Integer.valueOf(mapBaseRes.get("seqid"));
                    App.getInstance().setActivityCount(seqId);
                }
                if (!TextUtils.isEmpty(mapBaseRes.get("touserid"))) {
                    touserId = Integer.valueOf(mapBaseRes.get("touserid"));
                }
                // Channel name and profile are recomputed from the possibly new seqId before the
                // invite is sent, in the same way as in startCall.
                VideoChatViewActivity.this.rtcManager.channelName = seqId + "";
                int uid = Integer.parseInt(SessionManager.getUserId());
                VideoChatViewActivity.this.rtcManager.channelProfile = uid;
                // Same invite as in startCall, except that the address is always userToken and no
                // tel is set.
                RevMsgBean b = new RevMsgBean();

                b.setXid(typeId);
                b.setMtype(-200);
                b.setXtype(3);
                b.setAddress(AppConfig.userToken);
                b.setSeqid(seqId);

                b.setFromuserid(Integer.valueOf(SessionManager.getUserId()));
                b.setFromusertype(2);
                App.getInstance().sendPointMessage(touserId + "", b, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object obj) {
                        handleResult((Boolean) obj);
                    }

                    public void handleResult(Boolean obj) {
                        if (!obj) {
                            if (ringTickCount < 64) {
                                ringTickCount = 62;
                            }
                        }
                    }
                });
            }

            @Override
            public void loadingDataError(Throwable e) {
                // A network failure with this exact message only shows a toast and lets the
                // ringing go on. Any other error ends the call without a toast, since endCall
                // shows none for a null message, and then runs the default error handling.
                if ("当前网络状况异常，请检查您的设置".equals(e.getMessage())) {
                    ToastUtils.showLong("当前网络质量不佳，请检查一下吧");
                } else {
                    endCall((String) null);
                    super.loadingDataError(e);
                }
            }
        });


    }


    /**
     * A null view, or one already tagged, goes straight to the base hang-up. The first real click
     * tags the view, so a second tap cannot report the call twice.
     */
    @Override
    public void onEncCallClicked(View v) {
        if ((v == null) || (v.getTag() != null)) {
            super.onEncCallClicked((View) null);
            return;
        }

        v.setTag("Click");


        Map<String, Object> params = new HashMap<>();
        params.put("myuserid", SessionManager.getUserId());
        params.put("seqid", seqId);
        // The status sent to ychatReply depends on callPhase. Phase 1, set by leaveChannel, sends
        // 3. Phase 0 sends 2 when callStatus is above 1 and 3 otherwise. Phase 2 sends no status.
        switch (callPhase) {
            case 1:
                params.put("seqid", seqId);
                params.put("status", 3);
                params.put("reason", "对方已挂断，服务结束");
                if (!TextUtils.isEmpty(timeTv.getText().toString())) {
                    String[] timeArray = timeTv.getText().toString().split(":");
                }
                break;

            case 0:
                if (callStatus > 1) {
                    params.put("seqid", seqId);

                    params.put("status", 2);
                    params.put("reason", "对不起，小助手网络忙，暂时无法为您服务");

                    SessionManager.doNothing(-1);
                } else {
                    params.put("status", 3);
                    params.put("reason", "对方已挂断，服务结束");
                }

                break;
            case 2:
                break;
        }
        // After reporting, the call ends locally, videoCallPending is set, and the peer gets a
        // -201 message with xid 3, the same form that case 3 in onMessageReceived treats as a
        // hang-up.
        new NetworkRequestUtils().simpleNetworkRequest("ychatReply", params, null);
        endCall("服务结束");
        App.getInstance().videoCallPending = true;
        RevMsgBean bb = new RevMsgBean();
        bb.setXid(3);
        bb.setSeqid(seqId);
        bb.setMtype(-201);
        bb.setFromuserid(Integer.valueOf(SessionManager.getUserId()));
        App.getInstance().sendPointMessage(touserId + "", bb);


    }


    /**
     * Works only while callPhase is not 2 and then sets it to 2, so later calls from timers,
     * messages or the sound's completion do nothing.
     */
    public void endCall(final String message) {


        iv_chart.setVisibility(View.VISIBLE);
        if (callPhase != 2) {
            this.callTimerThread.running = false;
            if (ringTimer != null) {
                ringTimer.cancel();
            }
            // Only the ringing phase still has the ringtone playing; for phase 1, leaveChannel has
            // already stopped it.
            if (callPhase == 0) {
                stopRingtone();
            }
            // The player field now holds the closing sound. When that sound completes, the player
            // is released and the base hang-up runs through onEncCallClicked(null).
            ringtonePlayer = MediaPlayer.create(this, R.raw.game_over);
            ringtonePlayer.start();
            ringtonePlayer.setLooping(false);

            ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    mp.release();
                    onEncCallClicked(null);
                }
            });
            this.callPhase = 2;

            App.getInstance().videoChatActive = false;
            // Recording is stopped, and App.enabled and App.unreadCount are set, only when
            // callStatus is 2.
            if (callStatus == 2) {
                rtcManager.stopRecording();
                App.getInstance().enabled = true;
                App.getInstance().unreadCount = this.seqId;

            }
            // The toast length follows the message: more than 5 characters gets the long toast. An
            // open ImagePagerActivity is finished as well.
            runOnUiThread(new Runnable() {
                public void run() {

                    if (!TextUtils.isEmpty(message)) {
                        if (message.length() > 5) {
                            ToastUtils.showLong(message);
                        } else {
                            ToastUtils.showShort(message);
                        }
                    }
                    if (App.getInstance().getCurrentActivity() instanceof ImagePagerActivity) {
                        App.getInstance().getCurrentActivity().finish();
                    }
                    // Calls setAppInForeground(true) only for callStatus 1 and after at least one
                    // counted second.
                    if ((VideoChatViewActivity.this.callStatus == 1) && (VideoChatViewActivity.this.callDurationSeconds > 0L)) {
                        App.getInstance().setAppInForeground(true);
                    }
                }
            });
        }
    }


    /**
     * On call timer
     */
    private CallTimerThread callTimerThread = new CallTimerThread();

    /**
     * Counts the call time once a second. The elapsed time is measured from the wall clock at
     * start, so late UI updates do not make the shown time drift.
     */
    private final class CallTimerThread extends Thread {
        private boolean running = true;
        private long startTime;
        private int secondCounter = 0;

        private CallTimerThread() {
            // A daemon thread does not keep the VM from exiting on its own.
            setDaemon(true);
        }

        @Override
        public void run() {
            startTime = System.currentTimeMillis();
            // Loops until endCall clears running. The flag is checked only after each one-second
            // sleep, so one more update can follow the clearing.
            while (running) {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                VideoChatViewActivity.this.callDurationSeconds = elapsed / 1000;
                VideoChatViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeTv.setText(formatDuration(elapsed));
                        secondCounter += 1;
                        if (secondCounter == 60) {
                            secondCounter = 0;
                        }
                    }
                });
            }
        }

        /**
         * Splits milliseconds into fields: 3725000 ms gives 3725 s, which becomes 5 s, then 62 min
         * becomes 2 min, then 1 h, shown as 01:02:05. Under an hour only mm:ss is shown, such as
         * 00:45.
         */
        private String formatDuration(long elapsed) {
            long v = elapsed / 1000;
            int seconds = (int) (v % 60);
            v /= 60;
            int mins = (int) (v % 60);
            v /= 60;
            int hours = (int) (v % 60);

            if (hours == 0) {
                return String.format("%02d:%02d", mins, seconds);
            } else {
                return String.format("%02d:%02d:%02d", hours, mins, seconds);
            }
        }
    }


    /**
     * Stops, resets and releases the player. Exceptions, such as the IllegalStateException from a
     * player in the wrong state, are caught and logged.
     */
    private void stopRingtone() {
        try {
            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
                ringtonePlayer.reset();
                ringtonePlayer.release();;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserOffline2(int uid, int reason) {
        Log.i("VIDEOCHART", "onRemoteUserLeft");

        // Ends the call only when the user who left is the remote user recorded in rtcManager;
        // other users are ignored.
        if (uid == rtcManager.remoteUid) {
            super.onUserOffline2(uid, reason);
            if (!TextUtils.isEmpty(timeTv.getText().toString())) {
                String[] timeArray = timeTv.getText().toString().split(":");
            }
            endCall("对方已挂断，服务结束");
        }
    }

    @Override
    public void onConnectionLost2() {
        // A lost connection ends the call with the poor-network notice.
        endCall("当前网络质量不佳，请检查一下吧");
    }

    @Override
    public void onLocalAudioMuteClicked(View v) {
        super.onLocalAudioMuteClicked(v);
        if (this.rtcManager.rtcEngine != null) {
            // The clicked view is a ViewGroup whose first child is an ImageView. Its selected
            // state, read after the base handler has run, picks which toast is shown, and only
            // while rtcEngine exists.
            ImageView iv = (ImageView) (((ViewGroup) v).getChildAt(0));
            if (iv.isSelected()) {
                ToastUtils.showLong("您已开启静音状态，对方将暂时无法收听");

            } else {
                ToastUtils.showLong("您已关闭静音状态，面谈已恢复");

            }
        }


    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }
    /**
     * Returns null, so calls through this class do nothing; setupRemoteVideoDelayed reaches the
     * base version directly.
     */
    @Override
    public SurfaceView getLocalView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // back press is ignored while on a call
    }
}
