/*
 * Base activity for the app. It registers each instance with App on create, unregisters it on
 * destroy, and reports itself as the current activity on resume. It sends page and session
 * analytics to Umeng on resume and pause. Rx subscriptions are collected in a lazily built
 * CompositeSubscription that is disposed on destroy. It also provides helpers for barcode
 * scanning, push setup and confirmed phone calls, all gated by permission requests. getResources
 * is overridden so text does not follow the system font scale.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.gt.utils.PermissionUtils;
import com.igexin.sdk.PushManager;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.RyanScanActivity;
import com.zenlador.shunbian.service.GetuiIntentService;
import com.zenlador.shunbian.service.NewsPushService;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * 基类<br />
 * 集合常用操作
 */
public class KmsActivity extends AppCompatActivity {
    private CompositeSubscription subscriptions;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().registerActivity(this);

        // The hardware volume keys control the media stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setCurrentActivity(this);
        //统计页面
        if (!this.getClass().getName().contains("HomeActivity")) {
            MobclickAgent.onPageStart(this.getClass().getName());
        }
        //统计会话
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面
        if (!this.getClass().getName().contains("HomeActivity")) {
            MobclickAgent.onPageEnd(this.getClass().getName());
        }

        MobclickAgent.onPause(this);
    }

    // 销毁注册的activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().unregisterActivity(this);
        clearSubscriptions();
    }

    // 初始化异步集合字段
    public CompositeSubscription getSubscriptions() {
        // Built on demand. After clearSubscriptions a new one is created, because an unsubscribed
        // CompositeSubscription would immediately unsubscribe anything added to it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    // 清空订阅消息
    public void clearSubscriptions() {
        if (subscriptions != null) subscriptions.unsubscribe();
        // Reset to null so the next getSubscriptions call builds a fresh container.
        subscriptions = null;
    }

    // 打开摄像头进行二维码扫描
    public void scanBarcode() {
        requestCameraPermission(null);
    }

    // 检查扫描权限
    protected void requestCameraPermission(final Map<String, String> params) {
        // Permission request code 4. The scanner opens only when the first code passed back is 4.
        PermissionUtils.requestPermission(this, 4, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(int... requestCode) {
                if (requestCode[0] == 4) {
                    openScanner(params);
                }
            }
        });
    }

    private void openScanner(Map<String, String> params) {
        Intent intent = new Intent(this, RyanScanActivity.class);
        // Request code 2 is the one BaseActivity.onActivityResult matches to read the "barcode"
        // result.
        startActivityForResult(intent, 2);
    }

    // 注册个推
    public void initPush() {
        // The application context is used so the push services do not hold a reference to this
        // activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), NewsPushService.class); // 个推启动
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class); // 注册接收消息的服务
    }

    // 拨打电话
    public void callPhone(final String phoneNumber) {
        callPhoneWithAction(phoneNumber, null);
    }

    // 弹出拨打电话确认框
    public void callPhoneWithAction(final String phoneNumber, final View.OnClickListener eventUpdate) {
        // A null or empty number shows a toast instead of the dialog.
        if (!TextUtils.isEmpty(phoneNumber)) {
            new AlertDialogBuilder(KmsActivity.this)
                    .createDialog()
                    .setTitle(phoneNumber)
                    .setSubMessage("若呼叫失败，请在设置中打开拨打电话权限")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("呼叫", new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Permission request code 3. The call is started in the callback
                            // whatever codes are passed back.
                            PermissionUtils.requestPermission(KmsActivity.this, 3, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onResult(int... requestCode) {
                                    // 检查权限
                                    ActivityCompat.checkSelfPermission(KmsActivity.this, Manifest.permission.CALL_PHONE);
                                    // ACTION_CALL dials immediately without the dialer
                                    // confirmation. eventUpdate then receives the dialog's button
                                    // view.
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                                    if (eventUpdate != null)
                                        eventUpdate.onClick(v);
                                }
                            });
                        }
                    })
                    .show();
        } else {
            ToastUtils.showShort((CharSequence) "无电话号码");
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // A static shared by all screens, so it reflects the multi-window state reported most
        // recently.
        AppConfig.showTips = isInMultiWindowMode;
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onBackPressed() {
        // Navigates back first, then dismisses any toast still visible.
        super.onBackPressed();
        if (ToastUtils.getToast()!= null){
            ToastUtils.getToast().cancel();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // setToDefaults gives a font scale of 1, so sp text sizes ignore the user's font-size
        // setting. This runs on every getResources call.
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
