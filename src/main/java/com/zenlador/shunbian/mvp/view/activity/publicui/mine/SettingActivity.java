/*
 * Preference screen that shows the cache size, the app version and, when a stored upgrade message
 * exists, an upgrade entry. The voice switch is saved only locally. The cooperation switch is sent
 * to the server and saved locally only after the request succeeds. One click handler routes each
 * entry to a page, a phone call, a confirm dialog or an upgrade check. Logging out clears the
 * login state, closes all activities, notifies the server and deregisters push services.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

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

import com.huawei.android.hms.agent.HMSAgent;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.model.service.impl.FeedbackPresenter;
import com.zenlador.shunbian.mvp.model.service.impl.UpgradeChecker;
import com.zenlador.shunbian.mvp.model.service.FeedbackService;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.UserLoginActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.CustomWebViewActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.service.HuaweiPushReceiver;
import com.zenlador.shunbian.service.MzPushMsgReceiver;
import com.zenlador.shunbian.utils.CacheManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.meizu.cloud.pushsdk.PushManager;
import com.qiniu.android.utils.StringUtils;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 偏好设置Activity
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.is_fp)
    SwitchButton isFpVoice;
    @BindView(R.id.clear_cache)
    LinearLayout clearCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.is_check)
    SwitchButton isCheck;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    private boolean voiceEnabled;
    private boolean cooperateEnabled;
    /**
     * Reused across logout attempts, so it is cleared before each request.
     */
    private HashMap<String, Object> logoutParams = new HashMap<>();
    /**
     * Used only to send the logout request.
     */
    private FeedbackService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_layout);
        ButterKnife.bind(this);
        // Created before initViews so the service exists before any click can reach the logout
        // handler.
        userService = new FeedbackPresenter(context);
        initViews();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        title.setText(R.string.activity_preference_title);

        // An empty cache is reported as "0.0Byte", and the replace shows it as "0.0MB". Any other
        // size is shown as reported.
        tvCache.setText(CacheManager.getInstance().getCacheSize().replace("0.0Byte", "0.0MB"));

        PackageManager manager = this.getPackageManager();
        try {
            // Flags 0 request only basic package details. If the lookup fails, the version text
            // keeps whatever the layout holds.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String versionName = info.versionName;
            int versionCode = info.versionCode;
            tvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 如果存在升级信息，则显示升级按钮
        String upgrade_msg = SpUtils.getString2("upgrade");
        // The entry is only ever made visible here, never hidden, so its default visibility comes
        // from the layout.
        if (!TextUtils.isEmpty(upgrade_msg)) {
            llUpgrade.setVisibility(View.VISIBLE);
        }

        // Stored as an int, and any positive value counts as on.
        voiceEnabled = SpUtils.getInt2("voice") > 0;
        isFpVoice.setChecked(voiceEnabled);
        // The listener is attached after setChecked, so restoring the saved state cannot write it
        // back.
        isFpVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Saves 1 or 0, which the read above turns back into a boolean.
                SpUtils.saveInt("voice", isChecked ? 1 : 0);
            }
        });

        cooperateEnabled = UserUtils.isCooperateEnabled();

        isCheck.setChecked(cooperateEnabled);
        isCheck.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, final boolean isChecked) {
                Map<String, Object> p = new HashMap<>();
                // The server receives the choice as 1 or 0 together with the user id.
                p.put("addswitch", isChecked ? 1 : 0);
                p.put("userid", userId);
                new NetworkRequestUtils().simpleNetworkRequest("addCooperate", p, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object o) {
                        handleResponse((BaseRes) o);
                    }

                    public void handleResponse(BaseRes<String> b) {
                        // The local setting changes only after the server responds. The switch is
                        // then set from the stored value, and an analytics event records the same
                        // 1 or 0 and user id.
                        UserUtils.setCooperateSwitch(isChecked ? 1 : 0);
                        isCheck.setChecked(UserUtils.isCooperateEnabled());
                        Map<String, String> prop = new HashMap<>();
                        prop.put("addswitch", "" + (isChecked ? 1 : 0));
                        prop.put("userid", userId);
                        MobclickAgent.onEvent(context, "cooperate", prop);
                    }
                });
            }
        });

    }

    @OnClick({R.id.clear_cache, R.id.help_center,
            R.id.feedback, R.id.pass,
            R.id.safe,
            R.id.link_service,
            R.id.ruler,
            R.id.btn_exit,
            R.id.quebao,
            R.id.paypass,
            R.id.invite,
            R.id.ll_upgrade,
            R.id.bt_personal_servece})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //邀请好友
            case R.id.invite:
                startActivity(new Intent(context, InviteActivity.class));
                break;
            //联系客服
            case R.id.link_service:
                // callPhone comes from the base class and is given the support number from string
                // resources.
                callPhone(context.getString(R.string.customer_service_tel));
                break;
            //帮助中心
            case R.id.help_center:
                startActivity(new Intent(context, CustomWebViewActivity.class)
                        .putExtra("url", WebUrls.HELP_CENTER));
                break;
            //意见反馈
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            //使用规则
            case R.id.ruler:
                startActivity(new Intent(context, CustomWebViewActivity.class)
                        .putExtra("url", WebUrls.RULES));
                break;
            case R.id.quebao:
                startActivity(new Intent(context, CustomWebViewActivity.class)
                        .putExtra("url", WebUrls.QUEBAO));
                break;
            //修改登录密码
            case R.id.pass:
                startActivity(new Intent(context, ChangeLoginPasswordActivity.class));
                break;
            //设置支付密码
            case R.id.paypass:
                startActivity(new Intent(context, PayPasswordActivity.class));
                break;
            //安全说明
            case R.id.safe:
                startActivity(new Intent(context, CustomWebViewActivity.class)
                        .putExtra("url", WebUrls.SAFETY));
                break;
            //清除缓存
            case R.id.clear_cache:

                // The cache is cleared only after the user confirms; the cancel button gets a null
                // listener.
                new ConfirmDialog(context).builder().setGravity(Gravity.CENTER).setMessage("确认清除手机缓存吗").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheManager.getInstance().clearCache();
                        try {
                            // Waits one second before reporting completion and re-reading the
                            // size. If interrupted, neither the toast nor the new size is shown.
                            Thread.sleep(1000);
                            ToastUtils.show("清除完成");
                            tvCache.setText(CacheManager.getInstance().getCacheSize().replace("0.0Byte", "0.0MB"));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("取消", null).show();
                break;
            //退出
            case R.id.btn_exit:
                new ConfirmDialog(context).builder().setGravity(Gravity.CENTER).setMessage("您确定要退出登录吗").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The isLoggedIn check below decides whether the server is told and the
                        // login page opened. The push deregistration after it runs either way.
                        UserUtils.setLoginStatus("loginoff");
                        App.getInstance().finishAllActivities();
                        // 直接跳转到登录页面
                        if (!UserUtils.isLoggedIn()) {
                            ToastUtils.show("您已退出登录!");
                            logoutParams.clear();
                            logoutParams.put("userid", userId);
                            // The logout response is ignored, and the login page opens without
                            // waiting for it.
                            userService.logout(logoutParams, new RequestCallback() {

                                @Override
                                public void loadingDataSuccess(Object o) {
                                    handleResponse((BaseRes) o);
                                }

                                public void handleResponse(BaseRes o) {

                                }
                            });
                            context.startActivity(new Intent(context, UserLoginActivity.class));
                            finish();
                        }
                        //注销MZ推送服务
                        if (StringUtils.isNullOrEmpty(MzPushMsgReceiver.pushid)) {
                            PushManager.switchPush(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", MzPushMsgReceiver.pushid, false);
                        }
                        //注销MI推送服务
                        com.xiaomi.mipush.sdk.d.g(context);

                        //注销华为推送服务
                        HMSAgent.a.a(false);
                        HMSAgent.a.b(false);
                        if (!StringUtils.isNullOrEmpty(HuaweiPushReceiver.token)) {
                            HMSAgent.a.a(HuaweiPushReceiver.token);
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;

            //升级应用
            case R.id.ll_upgrade:
                new UpgradeChecker(context).checkUpgrade(null);
                break;

        }
    }
}
