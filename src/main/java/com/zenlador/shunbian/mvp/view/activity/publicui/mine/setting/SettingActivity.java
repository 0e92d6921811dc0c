/*
 * Shows and edits the user's settings: app version, cache size, an upgrade entry, a voice switch
 * and, for enterprise users, a busy/idle switch, plus links to password, help, web and service
 * screens and a logout flow. onCreate binds views and creates the presenter before initView fills
 * them from SpUtils, PackageManager and ImageCacheManager. Each onResume then asks the server for
 * the busy state and syncs the switch to it. Taps on bound views reach onViewClicked, which drops
 * fast repeats and dispatches by view id to new screens, confirmation dialogs or an update check.
 * requestParams is shared by onResume and the logout handler, which each clear it before filling
 * it.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.view.ClickFilter;
import com.huawei.android.hms.agent.HMSAgent;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UpdateCheckPresenter;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.UserLoginActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.service.HuaweiPushReceiver;
import com.zenlador.shunbian.service.MzPushMsgReceiver;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.FileUtils;
import com.zenlador.shunbian.utils.ImageCacheManager;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.meizu.cloud.pushsdk.PushManager;
import com.qiniu.android.utils.StringUtils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.is_fp)
    SwitchButton isFpVoice;
    @BindView(R.id.is_status)
    SwitchButton isStatus;
    @BindView(R.id.tv_status_hint)
    TextView tvStatusHint;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.clear_cache)
    LinearLayout clearCache;

    /**
     * Created in onCreate; in this class it is used only by the logout handler to call
     * queryAccount.
     */
    private UserContract presenter;
    /**
     * Reused request map; every user clears it first so keys from an earlier request do not reach
     * the next one.
     */
    private HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * Initial voice-switch state read in initView; later toggles write SpUtils but do not update
     * this field.
     */
    private boolean speakerOn;
    /**
     * Set only from the server reply in onResume; the switch's own listener does not change it.
     */
    private boolean statusOn;//繁忙状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_layout);
        // Views must be bound before initView, which dereferences them, and the presenter must
        // exist before any logout tap can reach queryAccount.
        ButterKnife.bind(this);
        presenter = new UserPresenter(activityContext);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从后台获取小宝在线状态
        requestParams.clear();
        requestParams.put("userid", userId);
        // Runs on every resume, so returning from another screen re-reads the busy state from the
        // server.
        new NetworkRequestUtils().simpleNetworkRequest("getXiaobaoStatus", requestParams, new MyCallback<BaseRes<Map<String, String>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<Map<String, String>> response) {
                // Only an addswitch value of 1 counts as busy; for example "0" or "2" gives
                // statusOn false and the idle hint.
                int add = Integer.valueOf(response.getResult().get("addswitch"));
                statusOn = add == 1;
                isStatus.setEnabled(true);
                isStatus.setChecked(statusOn);
                tvStatusHint.setText(statusOn ? "忙碌" : "空闲");
                // While App reports an active video chat the switch ends disabled, so the busy
                // state shows but cannot be changed during the call.
                isStatus.setEnabled(!App.getInstance().videoChatActive);
            }
        });
    }

    private void initView() {
        title.setText(R.string.activity_preference_title);
        // The replace turns a zero reading of "0.0Byte" into "0.0MB", so an empty cache is shown
        // in MB like other sizes.
        tvCache.setText(ImageCacheManager.getInstance().getCacheSize().replace("0.0Byte", "0.0MB"));
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for no extra package data; if the lookup throws, the version label keeps
            // its layout text and the exception is only printed.
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            tvVersion.setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The upgrade row stays GONE unless SpUtils holds a non-empty "upgrade" string;
        // TextUtils.isEmpty treats null as empty too.
        llUpgrade.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(SpUtils.getString2("upgrade"))) {
            llUpgrade.setVisibility(View.VISIBLE);
        }
        // Any stored voice value above 0 turns the switch on; the listener writes back only 1 or
        // 0, so after one toggle the stored value is in that range.
        speakerOn = SpUtils.getInt2("voice") > 0;
        isFpVoice.setChecked(speakerOn);
        isFpVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.saveInt("voice", isChecked ? 1 : 0);
            }
        });
        ((View) isStatus.getParent().getParent()).setVisibility(!SessionManager.isEnterpriseUser() ? View.GONE : View.VISIBLE);
        // The busy switch's row is its grandparent, hidden just above for non-enterprise users;
        // toggling posts the new state, and only a successful reply refreshes user info and the
        // hint.
        isStatus.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, final boolean isChecked) {
                // A fresh map per toggle rather than the shared requestParams, so an onResume
                // clearing that map cannot change this request.
                Map<String, Object> params = new HashMap<>();
                params.put("stat", isChecked ? 1 : 0);
                params.put("userid", userId);
                new NetworkRequestUtils().simpleNetworkRequest("setXiaobaoStatus", params, new MyCallback<BaseRes<String>>() {
                    @Override
                    public void loadingDataSuccess(BaseRes<String> response) {
                        //更新个人信息
                        SessionManager.getMineInfo(null);
                        // Only the success callback is overridden here, so on a failed request the
                        // hint text is not changed.
                        isStatus.setChecked(isChecked);
                        tvStatusHint.setText(isChecked ? "忙碌" : "空闲");
                    }
                });
            }
        });
    }


    /**
     * Every id in this list must exist in the layout, since the binding looks each one up as
     * required; isFastClick is checked per view id before the switch.
     */
    @OnClick({ R.id.paypass, R.id.btn_exit, R.id.safe, R.id.patch_up, R.id.pass, R.id.quebao, R.id.help_center, R.id.ruler, R.id.link_service, R.id.feedback, R.id.ll_upgrade, R.id.clear_cache })
    public void onViewClicked(View view) {
        if (ClickFilter.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.paypass:
                //设置.修改支付密码
                startActivity(new Intent(activityContext, PayPasswordActivity.class));
                break;
            case R.id.btn_exit:
                // Logout runs only after the user confirms; the negative button's handler is
                // empty, so cancel just closes the dialog.
                new AlertDialogBuilder(activityContext).createDialog()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(R.string.hint_for_dialog_setting_exit_login)
                        .setPositiveButton(R.string.hint_for_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The session is marked logged off before exitApp; queryAccount,
                                // the login screen and finish run only if SessionManager then
                                // reports not logged in.
                                SessionManager.setState("loginoff");
                                App.getInstance().exitApp();
                                if (!SessionManager.isLoginOn()) {
                                    requestParams.clear();
                                    requestParams.put("userid", userId);
                                    // The reply body is ignored; the request just reports the user
                                    // id before leaving.
                                    presenter.queryAccount(requestParams, new MyCallback<BaseRes>() {
                                        @Override
                                        public void loadingDataSuccess(BaseRes response) {

                                        }
                                    });
                                    // The login screen opens and this activity finishes without
                                    // waiting for queryAccount to answer.
                                    activityContext.startActivity(new Intent(activityContext, UserLoginActivity.class));
                                    finish();
                                }
                                /*魅族推送*/
                                if (StringUtils.isNullOrEmpty(MzPushMsgReceiver.pushid)) {
                                    PushManager.switchPush(activityContext, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", MzPushMsgReceiver.pushid, false);
                                }
                                /*小米推送*/
                                com.xiaomi.mipush.sdk.d.g(activityContext);
                                /*华为推送*/
                                HMSAgent.a.a(false, new com.huawei.android.hms.agent.a.a.c() {
                                    @Override
                                    public void a(int requestId) {

                                    }
                                });
                                HMSAgent.a.a(false, new com.huawei.android.hms.agent.a.a.b() {
                                    @Override
                                    public void a(int requestId) {

                                    }
                                });
                                // Note the opposite test: the Meizu call above runs when
                                // StringUtils.isNullOrEmpty(pushid) is true, and this call runs when StringUtils.isNullOrEmpty(token) is
                                // false.
                                if (!StringUtils.isNullOrEmpty(HuaweiPushReceiver.token)) {
                                    HMSAgent.a.a(HuaweiPushReceiver.token, new com.huawei.android.hms.agent.a.a.a() {
                                        @Override
                                        public void a(int requestId) {

                                        }
                                    });
                                }
                                // The signal client logs out last, after the push calls, even when
                                // this activity has already called finish.
                                App.getInstance().getSignalClient().logout();
                            }
                        })
                        .setNegativeButton(R.string.hint_for_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case R.id.safe:
                // The web-page entries all open CustomWebViewActivity and differ only in the "url"
                // extra taken from ApiUrls.
                startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.securityCenterUrl));
                break;
            case R.id.patch_up:
                break;
            case R.id.pass:
                //设置.修改密码
                startActivity(new Intent(activityContext, EditPasswordActivity.class));
                break;
            case R.id.quebao:
                startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.aboutMashiUrl));
                break;
            case R.id.help_center:
                startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.helpCenterUrl));
                break;
            case R.id.ruler:
                startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.itemListUrl));
                break;
            case R.id.link_service:
                startActivity(new Intent(activityContext, CustomerServiceActivity.class));
                break;
            case R.id.feedback:
                // During an active video chat feedback is refused with a toast and no screen
                // opens.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                startActivity(new Intent(activityContext, FeedbackActivity.class));
                break;
            case R.id.ll_upgrade:
                // The row is only visible when an upgrade value is stored (see initView), so this
                // check is reachable only then.
                new UpdateCheckPresenter(activityContext).checkUpdate(null);
                break;
            case R.id.clear_cache:
                new AlertDialogBuilder(activityContext).createDialog()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(R.string.hint_for_dialog_setting_clear_cache)
                        .setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //清除缓存
                                ImageCacheManager.getInstance().clearCache();
                                try {
                                    // The one-second pause runs on the click's thread before the
                                    // toast and size refresh; an interrupt skips the toast, the
                                    // size refresh and the directory delete alike.
                                    Thread.sleep(1000);
                                    ToastUtils.showShort("清除完成");
                                    tvCache.setText(ImageCacheManager.getInstance().getCacheSize().replace("0.0Byte", "0.0MB"));
                                    //删除对应的目录
                                    File file = new File(AppConfig.kmsDir);
                                    FileUtils.deleteFile(file);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton(R.string.hint_for_dialog_cancel, null)
                        .show();
                break;
            default:
        }
    }
}
