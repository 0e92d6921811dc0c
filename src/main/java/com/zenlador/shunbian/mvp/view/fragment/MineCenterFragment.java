/*
 * Shows the signed-in user's profile page (masked phone number, energy count, avatar and unread
 * badges) and opens the matching screen for each tapped row. Every onResume runs loadData, which
 * asks SessionManager for user info and then redraws through refreshUi, and separately refreshes
 * the two upload tokens kept in SessionManager. Tapping the avatar asks for permissions and opens
 * a photo picker with request code 999. onActivityResult then uploads the chosen file with the
 * stored order token and sets uploading, so further avatar taps are refused. UploadHandler
 * receives progress, failure or success messages from that upload; on success it stores the new
 * avatar URL locally and sends it to the server through setAvatar.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.utils.PermissionUtils;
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

public class MineCenterFragment extends BaseFragment {

    /**
     * The ButterKnife fields are filled when onCreateView binds the layout and set to null again
     * by the binding's unbind, so they hold views only between those two points.
     */
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    /**用户可用能量*/
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.iv_avatar)
    ProcessImageView ivAvatar;
    @BindView(R.id.iv_chat_log)
    ImageView ivChatLog;
    @BindView(R.id.ll_chat_log)
    LinearLayout llChatLog;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_kaquan)
    LinearLayout llKaquan;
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
    @BindView(R.id.ll_feedback_xiaobao)
    LinearLayout llFeedbackXiaobao;

    /**
     * Set only from the getMineInfo response in loadData, and read only by the ll_collect click;
     * refreshUi reads SessionManager's copy instead, so this field stays null until the first
     * response arrives.
     */
    private UserBeanRes userBean;
    private String energyText;//可用能量

    /**
     * True from the moment onActivityResult starts an upload until UploadHandler handles a failure
     * or success message; while it is true, avatar taps show a toast and return without opening
     * the picker.
     */
    private boolean uploading = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_minecenter_layout, container, false);
        // Binding has to run after inflation because ButterKnife looks the ids up inside v; every
        // click on the bound rows then arrives at onClick below.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means that coming back from the settings, address or avatar
        // screens shows fresh counts and avatar without any of them having to report back.
        loadData();
        SessionManager.doNothing();
    }

    @OnClick({R.id.ll_quebao_hat, R.id.ll_collect, R.id.ll_kaquan_cancel, R.id.ll_kaquan,
            R.id.ll_msg, R.id.ll_setting, R.id.ll_feedback_xiaobao, R.id.ll_chat_log,
            R.id.ll_fuli, R.id.ll_help, R.id.ll_ts, R.id.iv_avatar, R.id.ll_address, R.id.ll_energy})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_fuli://福利
                // The gift page gets the user id as a query parameter, e.g. giftPageUrl +
                // "?userid=42".
                String url = ApiUrls.giftPageUrl + "?userid=" + SessionManager.getUserId();
                startActivity(new Intent(getActivity(), JS2AndroidWebViewActivity.class).putExtra(AppConfig.detailUriKey, url));
                break;
            case R.id.ll_ts://投诉
                startActivity(new Intent(this.getActivity(), ComplainActivity.class));
                break;
            case R.id.ll_help://帮助
                startActivity(new Intent(this.getActivity(), CustomWebViewActivity.class).putExtra("url", ApiUrls.helpCenterUrl));
                break;
            case R.id.iv_avatar://头像
                // Blocks a second pick while UploadHandler has not yet reported the result of the
                // first upload.
                if (uploading) {
                    ToastUtils.showShort("\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e");
                    return;
                }
                // Two permission requests are chained, and the picker is opened only from inside
                // the second onGranted, so it needs both callbacks to fire in turn.
                PermissionUtils.requestPermission(getActivity(), 7, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(int... ints) {
                        PermissionUtils.requestPermission(getActivity(), 4, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted(int... ints) {
                                PhotoPickerIntent intent = new PhotoPickerIntent(getContext());
                                intent.a(SelectModel.SINGLE);
                                intent.a(true);    //是否要显示相机
                                intent.a(1);//最多选择1张
                                // Request code 999 is the case handled in onActivityResult, which
                                // reads the picked paths from the "select_result" extra.
                                startActivityForResult(intent, 999);
                            }
                        });
                    }
                });
                break;
            case R.id.ll_chat_log://小宝聊天记录
                startActivity(new Intent(getActivity(), FacetofaceActivity.class));
                // The badge doubles as the unread flag: only while it is showing is the local
                // unread count zeroed and chatLogCancelAll sent, so later taps do not resend. The
                // request passes a null callback, so its result is not handled here.
                if (ivChatLog.getVisibility() == View.VISIBLE) {
                    ivChatLog.setVisibility(View.GONE);

                    SessionManager.setUnReadChatCount(0);
                    Map<String, Object> mapReq = new HashMap<>();
                    mapReq.put("userid", SessionManager.getUserId());
                    new NetworkRequestUtils().simpleNetworkRequest("chatLogCancelAll", mapReq, null);
                }
                break;
            case R.id.ll_quebao_hat://缺包帽子
                PermissionUtils.requestPermission(getActivity(), 5, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(int... ints) {
                        startActivity(new Intent(MineCenterFragment.this.getActivity(), MyBaiduMapActivity.class));
                    }
                });
                break;
            case R.id.ll_setting://设置
                startActivity(new Intent(this.getActivity(), SettingActivity.class));
                break;
            case R.id.ll_collect://收藏
                intent = new Intent(this.getActivity(), AbcardListActivity.class);
                // userBean is still null when getMineInfo has not answered yet; the null check
                // then sends false.
                intent.putExtra("show_hint", userBean != null && userBean.getPartnerNewsCount() > 0);//是否显示新消息红点
                startActivity(intent);
                break;
            case R.id.ll_kaquan://卡券
                startActivity(new Intent(this.getActivity(), MyKaquanActivity.class));
                break;
            case R.id.ll_kaquan_cancel://订单消费码
                startActivity(new Intent(this.getActivity(), KaquanByShopActivity.class));
                break;
            case R.id.ll_msg://消息
                startActivity(new Intent(this.getActivity(), MsgActivity.class));
                break;
            case R.id.ll_address://地址
                startActivity(new Intent(this.getActivity(), MyAddressActivity.class));
                break;
            case R.id.ll_feedback_xiaobao:
                startActivity(new Intent(this.getActivity(), XiaobaoFeedbackActivity.class));
                break;
        }
    }

    private void refreshUi() {
        UserBeanRes userBean = SessionManager.getUserInfo();
        // This runs from loadData's network callback, which may arrive after the fragment is no
        // longer added; in that case, or with no stored user info, no view is touched.
        if (!isAdded() || userBean == null) {
            return;
        }

        ImageUtils.loadAvatar(userBean.getAvatar(), ivAvatar);

        //能量
        energyText = "0";
        if (userBean.getEnergy() != null) {
            energyText = userBean.getEnergy().toString();//获取可用能量
        }
        tvEnergy.setText(" " + energyText + " >");
        //手机号
        String phone = SessionManager.getMobile();
        // Keeps the first three characters and everything from index 7 on: "12345678901" becomes
        // "123****8901".
        tv_userphone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        //订单消费码
        llKaquanCancel.setVisibility(View.GONE);
        //卡券
        llKaquan.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps each badge's space in the row when nothing is unread;
        // the ll_chat_log click hides its badge with GONE instead.
        ivChatLog.setVisibility(SessionManager.getUnReadChatCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        newMessageBtn.setVisibility(userBean.getUnreadCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        ivFeedbackXiaobao.setVisibility(userBean.getUnReadQXBFK() > 0 ? View.VISIBLE : View.INVISIBLE);
        newMessageBtn.getVisibility();
    }

    /**
     * 获取用户信息，并刷新上传token
     */
    public void loadData() {
        // Only the user-info request depends on isAdded; the token refresh below runs either way.
        if (isAdded()) {
            SessionManager.getMineInfo(new MyCallback() {
                @Override
                public void loadingDataSuccess(Object response) {
                    // The response is cast to the expected BaseRes type; handleResult stores the
                    // result in userBean and then calls finalCallBack, which is where refreshUi
                    // runs.
                    handleResult((BaseRes<UserBeanRes>) response);
                }

                public void handleResult(BaseRes<UserBeanRes> response) {
                    userBean = response.getResult();
                    finalCallBack();
                }

                @Override
                public void finalCallBack() {
                    super.finalCallBack();
                    refreshUi();
                }
            });
        }

        //刷新上传token
        NetworkRequestUtils networkRequest = new NetworkRequestUtils();
        // The tokens stored here are what onActivityResult later reads through getOrderToken, so
        // an upload started before this response arrives uses the token stored by an earlier call.
        networkRequest.simpleNetworkRequest("getQiniuToken", new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                handleResult((BaseRes<QiniuTokenBean>) response);
            }

            public void handleResult(BaseRes<QiniuTokenBean> response) {
                // uptoken1 is stored as the order token, the one the avatar upload uses; uptoken2
                // is stored as the user token.
                SessionManager.setOrderToken(response.getResult().getUptoken1());
                SessionManager.setUserToken(response.getResult().getUptoken2());
                if (AppConfig.logUploadToken) {
                    App.getInstance().showToast("\u83b7\u53d6\u65f6\u7684token :" + response.getResult().getUptoken1() + "\n\u83b7\u53d6\u65f6\u7684token\uff08\u52a0\u5bc6\uff09 :" + response.getResult().getUptoken2());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent ends here, leaving uploading unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 999://从相册返回
                ArrayList<String> photos = data.getStringArrayListExtra("select_result");

                if (photos == null) return;
                try {
                    // Every selected path is checked before any upload starts, so one missing file
                    // aborts the whole batch with a toast and nothing is uploaded.
                    for (final String fileKey : photos) {
                        File file = new File(fileKey);
                        if (!file.exists()) {
                            ToastUtils.showLong("\u60a8\u6240\u9009\u56fe\u7247\u4e2d\u542b\u6709\u4e0d\u80fd\u8bc6\u522b\u7684\u56fe\u7247\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                            return;
                        }
                    }
                    // The dialog stays up while uploading; the failure branch of UploadHandler
                    // dismisses it.
                    LoadingDialog.getInstance().show();
                    try {
                        for (final String fileKey : photos) {
                            uploading = true;
                            // Each file goes up under a new name from generateUuidJpgSuffixName,
                            // using the stored order token; a fresh UploadHandler holding this
                            // fragment receives that upload's progress and result messages.
                            ImageUtils.uploadFile(fileKey, ViewUtils.generateUuidJpgSuffixName(), SessionManager.getOrderToken(), new UploadHandler(this));
                            ivAvatar.setShowProgress(true);
                            // The local file is shown at once under the progress overlay, before
                            // any server URL exists; on success the handler reloads the avatar
                            // from the URL.
                            ImageUtils.loadAvatar(fileKey, ivAvatar);//先显示加载的图片
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * As a static nested class it holds no implicit reference to the fragment; it reaches it
     * through a SoftReference that is read again on every message, and view updates are skipped
     * once the reference has been cleared.
     */
    public static class UploadHandler extends Handler {

        SoftReference<MineCenterFragment> fragmentRef;
        /**
         * Overwritten at the start of each handleMessage; the setAvatar callback in the 888 branch
         * reads this field later, so it sees whatever the latest message stored.
         */
        MineCenterFragment fragment;

        public UploadHandler(MineCenterFragment fragment) {
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            fragment = fragmentRef.get();

            // 999: 上传进度, 21: 上传失败, 888: 上传成功
            switch (msg.what) {
                case 999:
                    // arg1 carries the value handed to the avatar's progress display.
                    if (fragment != null) fragment.ivAvatar.setProgress(msg.arg1);
                    break;
                case 21:
                    // obj is a String array whose element 1 holds the error text; when that
                    // element is null a fixed message is shown instead.
                    App.getInstance().showToast((((String[]) msg.obj)[1] == null) ? "\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25\uff0c\u672a\u77e5\u9519\u8bef" : ((String[]) msg.obj)[1]);
                    if (fragment != null) fragment.uploading = false;
                    if (fragment != null) fragment.ivAvatar.setShowProgress(false);
                    // LoadingDialog is reached through getInstance, so it is dismissed even when
                    // the fragment is gone.
                    LoadingDialog.getInstance().dismiss();
                    ToastUtils.showShort("\u4e0a\u4f20\u5931\u8d25");
                    break;
                case 888:
                    String fileUrlHead = "https://pic.photohost.example/";
                    // On success, element 1 of obj is the stored file key, appended to the fixed
                    // host prefix to form the avatar URL.
                    final String url = fileUrlHead + ((String[]) msg.obj)[1];
                    if (fragment != null) fragment.uploading = false;
                    Log.e("--h", "\u4e0a\u4f20\u6210\u529f,url=" + url);
                    //修改用户信息中头像
                    UserBeanRes userInfo = SessionManager.getUserInfo();
                    userInfo.setAvatar(url);
                    SessionManager.saveUserInfo(userInfo);

                    Map<String, Object> map = new HashMap<>();
                    map.put("avatar", url);
                    map.put("userid", SessionManager.getUserId());
                    NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
                    networkRequestUtils.simpleNetworkRequest("setAvatar", map, new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object response) {
                            handleResult((BaseRes<QiniuTokenBean>) response);
                        }

                        public void handleResult(BaseRes<QiniuTokenBean> response) {
                            ToastUtils.showShort("\u4e0a\u4f20\u6210\u529f");
                            // Replaces the local file shown since onActivityResult with the image
                            // at the server URL; skipped when the fragment reference is empty.
                            if (fragment != null) ImageUtils.loadAvatar(url, fragment.ivAvatar);
                        }
                    });
                    break;
            }
        }
    }
}
