/*
 * Shows the signed-in user's profile screen. Each resume reloads the user record and the upload
 * tokens, then redraws the avatar, the masked phone number and the unread badges from the session
 * copy. Taps on the menu rows go through one onClick switch that mostly opens other screens, some
 * of them behind runtime permission requests. Changing the avatar runs as a chain: permission
 * checks, then the photo picker under request code 999, then onActivityResult checking the files
 * and starting an upload with the stored order token, and finally UploadHandler receiving
 * progress, failure and success messages. The uploading flag is shared between the activity and
 * the handler and blocks a second pick while an upload is running.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.utils.PermissionUtils;
import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.request.QiniuTokenBean;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.AbcardListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MsgActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.address.MyAddressActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan.KaquanByShopActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan.MyKaquanActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting.SettingActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.ComplainActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.FacetofaceActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.XiaobaoFeedbackActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaohat.MyBaiduMapActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ButterKnife.bind in onCreate fills the view fields below through MineActivity_ViewBinding, which
 * also sets them back to null in its unbind.
 */
public class MineActivity extends BaseActivity {

    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.iv_avatar)
    ProcessImageView ivAvatar;
    @BindView(R.id.ll_chat_log)
    LinearLayout llChatLog;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_kaquan)
    LinearLayout llKaquan;
    @BindView(R.id.ll_feedback_xiaobao)
    LinearLayout llFeedbackXiaobao;
    @BindView(R.id.iv_feedback_xiaobao)
    ImageView ivFeedbackXiaobao;
    @BindView(R.id.ll_kaquan_cancel)
    LinearLayout llKaquanCancel;
    @BindView(R.id.new_message_btn)
    ImageView newMessageBtn;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_fuli)
    LinearLayout ll_fuli;
    @BindView(R.id.iv_chat_log)
    ImageView ivChatLog;
    @BindView(R.id.iv_qxb_intro)
    ImageView iv_qxb_intro;


    /**
     * Holds the last result from getMineInfo and stays null until the first load succeeds; only
     * the collect row reads it, while refreshUserView reads its own copy from SessionManager.
     */
    private UserBeanRes userInfo;
    /**
     * Set true as each upload starts and cleared by UploadHandler on its failure and success
     * messages; while it is true a tap on the avatar only shows a toast.
     */
    private boolean uploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        title.setText("个人中心");

        // This image is not in the @OnClick list, so its tap is wired here and opens the web page
        // with a share title and share text as extras.
        iv_qxb_intro.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(MineActivity.this, JS2AndroidWebViewActivity.class)
                        .putExtra(AppConfig.detailUriKey, ApiUrls.qxbIntroUrl)
                        .putExtra("share", "雀小宝，您的生活小助手")
                        .putExtra("shareContent", "分享给你一个贴心能干的生活小助手，帮你解决各种生活小需求 "));
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only at creation, so the badges and avatar pick up changes
        // made in the screens opened from here.
        loadUserData();
        SessionManager.doNothing();

    }

    /**
     * ll_energy is bound to this method but has no case below, so its tap reaches default and does
     * nothing.
     */
    @OnClick({R.id.ll_chat_log, R.id.ll_collect, R.id.ll_kaquan, R.id.ll_kaquan_cancel, R.id.ll_msg, R.id.ll_setting,
            R.id.iv_avatar, R.id.ll_feedback_xiaobao, R.id.ll_address, R.id.ll_help, R.id.ll_fuli,R.id.ll_quebao_hat
            , R.id.ll_ts, R.id.ll_energy
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Stops a second picker from opening while the previous avatar is still uploading.
                if (uploading) {
                    ToastUtils.showShort((CharSequence) "图片正在上传中，请稍后");
                    return;
                }
//                获取上传照片
                PermissionUtils.requestPermission(this, 7, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(int... requestCode) {
                        PermissionUtils.requestPermission(MineActivity.this, 4, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted(int... requestCode) {
                                // Configures the picker for a single image; the result comes back
                                // to onActivityResult under request code 999.
                                PhotoPickerIntent intent = new PhotoPickerIntent(MineActivity.this);
                                intent.a(SelectModel.SINGLE);
                                intent.a(true);
                                intent.a(1);
                                startActivityForResult(intent, 999);
                            }
                        });
                    }
                });

                break;
            case R.id.ll_chat_log:
                startActivity(new Intent(this, FacetofaceActivity.class));
                // The badge's visibility stands for unread chats, so the count reset and the
                // server call happen only when the badge was shown; the request passes a null
                // callback, so its reply is not used.
                if (ivChatLog.getVisibility() == View.VISIBLE) {
                    ivChatLog.setVisibility(View.GONE);
                    SessionManager.setUnReadChatCount(0);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", SessionManager.getUserId());

                    NetworkRequestUtils nru = new NetworkRequestUtils();
                    nru.simpleNetworkRequest("chatLogCancelAll", map, null);
                }
                break;
            case R.id.ll_collect:
                // show_hint stays false until userInfo has loaded, so a tap before the first
                // response never asks for the hint.
                startActivity(new Intent(this, AbcardListActivity.class).putExtra("show_hint",userInfo != null && userInfo.getPartnerNewsCount()>0));
                break;
            case R.id.ll_address:
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, CustomWebViewActivity.class).putExtra("url", ApiUrls.helpCenterUrl));
                break;
            case R.id.ll_fuli:
                // Example: for user id 42 this gives giftPageUrl followed by "?userid=42".
                String url = ApiUrls.giftPageUrl + "?userid=" + SessionManager.getUserId();
                startActivity(new Intent(this, JS2AndroidWebViewActivity.class).putExtra(AppConfig.detailUriKey, url));
                break;
            case R.id.ll_feedback_xiaobao:
                startActivity(new Intent(this, XiaobaoFeedbackActivity.class));
                break;
            case R.id.ll_kaquan:
                startActivity(new Intent(this, MyKaquanActivity.class));
                break;
            case R.id.ll_kaquan_cancel:
                startActivity(new Intent(this, KaquanByShopActivity.class));
                break;
            case R.id.ll_quebao_hat:
                // The map screen opens only once permission request 5 is granted.
                PermissionUtils.requestPermission(this, 5, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(int... requestCode) {
                        startActivity(new Intent(MineActivity.this, MyBaiduMapActivity.class));
                    }
                });

                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_ts:
                startActivity(new Intent(this, ComplainActivity.class));
                break;
            case R.id.ll_msg:
                startActivity(new Intent(this, MsgActivity.class));
                break;
            default:
                break;
        }
    }


    private void refreshUserView() {

        // This local shadows the field, so the view is drawn from the session record, not from the
        // last network result.
        UserBeanRes userInfo = SessionManager.getUserInfo();

        if (userInfo != null) {
            ImageUtils.loadAvatar(userInfo.getAvatar(), ivAvatar);

            String userPhone1 = SessionManager.getMobile();
            // Masks the middle digits: "12345678901" becomes "123" + "****" + "8901"; the mobile
            // string needs at least seven characters for the substring calls.
            tv_userphone.setText(userPhone1.substring(0, 3) + "****" + userPhone1.substring(7));
            boolean status = false;
            // status is fixed at false, so this row is always hidden here.
            llKaquanCancel.setVisibility(status ? View.VISIBLE : View.GONE);

            // The chat badge uses the session's unread count, while the message and feedback
            // badges use counts in the user record; INVISIBLE hides a badge but keeps its layout
            // space.
            ivChatLog.setVisibility(SessionManager.getUnReadChatCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            newMessageBtn.setVisibility(userInfo.getUnreadCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            ivFeedbackXiaobao.setVisibility(userInfo.getUnReadQXBFK() > 0 ? View.VISIBLE : View.INVISIBLE);

            switch (newMessageBtn.getVisibility()) {
                case View.VISIBLE:

                    break;
                case View.GONE:
                    break;
                case View.INVISIBLE:

                    break;
            }
        }
    }

    public void loadUserData() {
        // The success handler stores the result and then calls finalCallBack itself, so the redraw
        // follows the stored result.
        SessionManager.getMineInfo(new MyCallback<BaseRes<UserBeanRes>>() {
            @Override
            public void loadingDataSuccess(BaseRes<UserBeanRes> value) {
                userInfo= value.getResult();
                finalCallBack();
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                refreshUserView();
            }
        });
        NetworkRequestUtils nru = new NetworkRequestUtils();
        // Fetched on each load so the upload in onActivityResult has a current token: uptoken1 is
        // stored as the order token, which the avatar upload uses, and uptoken2 is stored as the
        // user token.
        nru.simpleNetworkRequest("getQiniuToken", new MyCallback<BaseRes<QiniuTokenBean>>() {
            @Override
            public void loadingDataSuccess(BaseRes<QiniuTokenBean> value) {
                SessionManager.setOrderToken(value.getResult().getUptoken1());
                SessionManager.setUserToken(value.getResult().getUptoken2());
                // A debug switch that shows both tokens in a toast.
                if (AppConfig.logUploadToken) {
                    App.getInstance().showToast(
                            "获取时的token :" + value.getResult().getUptoken1()
                                    + "\n获取时的token（加密） :" + value.getResult().getUptoken2());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and empty results stop here, before any request code is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 999:
                ArrayList<String> userImages = data.getStringArrayListExtra("select_result");
                if (userImages != null) {

                    try {
                        // Every path is checked before anything is uploaded, so one missing file
                        // stops the whole batch with no upload started.
                        for (String image : userImages) {
                            if (!new File(image).exists()) {
                                ToastUtils.showLong("您所选图片中含有不能识别的图片，请重新选择");
                                return;
                            }
                        }
                        // UploadHandler dismisses this dialog when it receives a failure message.
                        LoadingDialog.getInstance().show();
                        try {
                            for (String s2 : userImages) {

                                // The flag is raised before uploadFile, so a tap during the call
                                // is already blocked.
                                uploading = true;
                                // Each file gets a fresh uuid-based .jpg name and is sent with the
                                // order token from loadUserData. A new UploadHandler created here
                                // on the main thread receives the reports.
                                ImageUtils.uploadFile(s2
                                        , ViewUtils.generateUuidJpgSuffixName()
                                        , SessionManager.getOrderToken()
                                        , new UploadHandler(this)
                                );

                                ivAvatar.setShowProgress(true);

                                // Shows the local file at once under the progress overlay; on
                                // success the remote url is loaded over it.
                                ImageUtils.loadAvatar(s2, ivAvatar);


                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Static, with only a SoftReference to the activity, so a queued upload message does not keep
     * the activity strongly reachable. The activity field is read again from the reference on
     * every message and may be null once the activity is gone.
     */
    public static class UploadHandler extends Handler {

        SoftReference<MineActivity> activityRef;
        MineActivity activity;

        public UploadHandler(MineActivity activity) {

            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = activityRef.get();
            switch (msg.what) {
                case 21:
//                    上传失败
                    App.getInstance().showToast(((String[]) msg.obj)[1] == null ? "文件上传失败，未知错误" : ((String[]) msg.obj)[1]);
                    if (activity != null) activity.uploading = false;
                    if (activity != null) activity.ivAvatar.setShowProgress(false);
                    LoadingDialog.getInstance().dismiss();
                    ToastUtils.showShort((CharSequence) "上传失败");

                    break;
                case 888:
//                    上传成功，url在obj[1]中。直接使用。
                    final String host = ViewUtils.getBaseUrl() + "files?key=";
                    // obj[1] holds the uploaded file's name, which is appended to the image store's address.
                    final String url = host + ((String[]) msg.obj)[1];

                    if (activity != null) activity.uploading = false;
                    Log.e("--h", "上传成功,url=" + url);

                    // The session record gets the new url even when the activity is gone, so the
                    // change survives, and the server is told afterwards through setAvatar.
                    UserBeanRes userInfo = SessionManager.getUserInfo();
                    userInfo.setAvatar(url);
                    //更新本地用户信息
                    SessionManager.saveUserInfo(userInfo);
                    //更新至服务器个人信息
                    Map<String, Object> map = new HashMap<>();
                    map.put("avatar", url);
                    map.put("userid", SessionManager.getUserId());
                    NetworkRequestUtils nru = new NetworkRequestUtils();
                    // The avatar is reloaded from the url only after the server accepts the
                    // change, and only while the activity still exists.
                    nru.simpleNetworkRequest("setAvatar", map, new MyCallback<BaseRes<QiniuTokenBean>>() {
                        @Override
                        public void loadingDataSuccess(BaseRes<QiniuTokenBean> value) {
                            ToastUtils.showShort((CharSequence) "上传成功");
                            if (activity != null) ImageUtils.loadAvatar(url, activity.ivAvatar);
                        }
                    });

                    break;
                case 999:
//                    修改进度条进度
                    if (activity != null) activity.ivAvatar.setProgress(msg.arg1);
                    break;
            }
        }
    }

}
