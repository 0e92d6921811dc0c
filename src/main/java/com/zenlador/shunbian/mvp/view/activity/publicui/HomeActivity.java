/*
 * Main screen: shows a banner, an order-count badge and three navigation buttons, and on first use
 * covers the view with a user agreement until it is accepted. On creation it loads the agreement
 * page, then sets up push, the home-key receiver, the startup image download and location updates.
 * On Huawei phones it also connects a HuaweiApiClient whose callbacks are this class. onResume
 * refreshes user info and the badge on every return. onDestroy unregisters the receiver, stops
 * location and disconnects the Huawei client; a second back press within two seconds exits the
 * app.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gt.utils.PermissionUtils;
import com.gt.utils.PermissionUtils.PermissionCallback;
import com.gt.view.ClickFilter;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.presenter.message.CaptureIsbnTask;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.mvp.view.activity.ServiceActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.PhoneType;
import com.zenlador.shunbian.utils.PhoneTypeDetector;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.Banner;

import java.io.File;
import java.util.ArrayList;

public class HomeActivity extends MyTaskActivity implements
        HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.agreement_layout)
    FrameLayout agreementLayout;
    @BindView(R.id.agreement_content)
    WebView agreementContent;

    private LocationClient locationClient = null;
    private boolean locationPermissionGranted;
    /**
     * Cleared by the first location fix that has a street while the permission flag is set.
     */
    private boolean waitingForFirstLocation = true;

    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Time of the previous back press in milliseconds; the starting 0 makes the first press always
     * show the hint.
     */
    private long lastBackPressTime = 0l;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_layout);
        ButterKnife.bind(this);

        // A random query string makes each load a distinct URL, so the agreement page is requested
        // again rather than reused from an earlier load.
        agreementContent.loadUrl(ApiUrls.userAgreementUrl + "?" + Math.random());
        agreementContent.setVerticalScrollBarEnabled(false);

        ViewUtils.handleSchemeRedirect(this);
        App.getInstance().reloginSignal();

        initData();
        startLocation();

        // 需要用户首先同意用户协议
        if (!SpUtils.getBoolean2("agree_agreement")) {
            agreementLayout.setVisibility(View.VISIBLE);
            // Setting a listener, even a null one, makes the overlay clickable, so taps on it are
            // consumed instead of reaching the views beneath.
            agreementLayout.setOnClickListener(null);
            // The exit button closes nothing; it only explains that the agreement is required.
            findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialogBuilder(HomeActivity.this)
                            .createDialog()
                            .setMessage("您需要同意《星帆用户协议》，才能继续使用我们的产品及服务。")
                            .setNegativeButton("返回", null)
                            .show();
                }
            });
            findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementLayout.setVisibility(View.GONE);
                    SpUtils.saveBoolean("agree_agreement", true);
                }
            });
        }

        ViewUtils.setStatusBarColor(this, 0xff1d1e37);

        // No callback is passed here; the badge is updated from the call made in onResume.
        SessionManager.getMineInfo(null);

        ArrayList<Object> bannerImages = new ArrayList<>();
        bannerImages.add(R.drawable.icon_banner_1);
        bannerImages.add(R.drawable.icon_banner_2);
        banner.setBannerResources(bannerImages);
    }

    @Override
    protected void onResume() {
        super.onResume();

        PackageManager pm = getPackageManager();
        // The result goes into locationPermissionGranted, which the location listener checks
        // before it clears waitingForFirstLocation.
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", "com.zenlador.shunbian"));

        if (permission) {
            locationPermissionGranted = true;
        } else {
            locationPermissionGranted = false;
        }

        //请求用户信息，检查是否有未完成的订单
        SessionManager.getMineInfo(new MyCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                handleUserRes((BaseRes<com.zenlador.shunbian.entity.UserBeanRes>) result);
            }

            void handleUserRes(BaseRes<com.zenlador.shunbian.entity.UserBeanRes> userRes) {
                // The order count from the user info is kept in AppConfig.cityId, which
                // updateOrderBadge reads.
                AppConfig.cityId = userRes.getResult().getOrderCount();
                updateOrderBadge();
            }
        });
    }

    /**
     * Zero hides the badge with INVISIBLE, which keeps its space in the layout; any other count,
     * such as 3, is shown as the text 3.
     */
    public void updateOrderBadge() {
        if (AppConfig.cityId == 0) {
            tv_count.setVisibility(View.INVISIBLE);
        } else {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("" + AppConfig.cityId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the street name that the location listener stores.
        AppConfig.userToken = "";

        if (locationClient != null) {
            locationClient.stop();
        }

        if (App.huaweiApiClient != null) {
            App.huaweiApiClient.disconnect();
        }

        // Pairs with registerHomeKeyReceiver, which onCreate reaches through initData.
        unregisterReceiver(homeKeyReceiver);
    }

    @OnClick({R.id.htv_mine, R.id.htv_send, R.id.htv_service})
    public void onViewClicked(View view) {
        // Taps that ClickFilter reports as too fast for this id are ignored, so a quick double tap
        // does not open two screens.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.htv_mine:
                // 我的
                Intent startMine = new Intent(this, MineActivity.class);
                startActivity(startMine);
                break;
            case R.id.htv_send:
                Intent startInitiateTask = new Intent(this, SendVideoChatActivity2.class);
                startActivity(startInitiateTask);
                break;
            case R.id.htv_service:
                Intent startCoupon = new Intent(this, ServiceActivity.class);
                startActivity(startCoupon);
                break;
        }
    }

    private void initData() {
        initPush();
        registerHomeKeyReceiver();

        //处理推送消息打开
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            ViewUtils.openMessageTarget(this, (RevMsgBean) getIntent().getParcelableExtra("msgBean"));
        }

        //请求启动图片
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("getStartupImg", new MyCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                handleStartupImg((BaseRes<String>) result);
            }

            void handleStartupImg(BaseRes<String> res) {
                if (!TextUtils.isEmpty(res.getResult())) {
                    // The last three characters of the returned path are replaced with png, so
                    // a.jpg becomes a.png. The images directory is created first so the bitmap can
                    // be saved into it.
                    String path = res.getResult().substring(0, res.getResult().length() - 3) + "png";
                    if (!new File(AppConfig.imagesDir).exists()) {
                        new File(AppConfig.imagesDir).mkdirs();
                    }
                    ImageUtils.saveBitmap(path, AppConfig.splashImagePath, null);
                }
            }
        });

        // Huawei setup runs only on phones detected as Huawei; elsewhere the client is not built
        // here, and onDestroy checks it for null.
        if (PhoneTypeDetector.getPhoneType() == PhoneType.HUAWEI) {
            App.huaweiApiClient = new HuaweiApiClient.Builder(HomeActivity.this)
                    .addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(HomeActivity.this)
                    .addOnConnectionFailedListener(HomeActivity.this)
                    .build();
            App.huaweiApiClient.connect(HomeActivity.this);

            HMSAgent.connect(this, new com.huawei.android.hms.agent.common.a.a() {
                @Override
                public void a(int rst) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the error resolution started in onConnectionFailed. A return code of 0
        // means the error was resolved, and the client reconnects unless it is already connecting
        // or connected.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                int rtnCode = data.getIntExtra("intent.extra.RESULT", 0);
                if (rtnCode == 0) {
                    Log.e("HomeActivity", "错误成功解决");
                    if(!App.huaweiApiClient.isConnecting() && !App.huaweiApiClient.isConnected()){
                        App.huaweiApiClient.connect(this);
                    }
                } else if (rtnCode == 13) {
                    Log.e("HomeActivity", "解决错误过程被用户取消");
                } else if (rtnCode == 8) {
                    Log.e("HomeActivity", "发生内部错误，重试可以解决");
                } else {
                    //无法解决的其他错误
                    Log.e("HomeActivity", "未知返回码");
                }
            } else {
                Log.e("HomeActivity", "调用解决方案发生错误");
            }
        }
        // Request code 2 carries a scanned ISBN, which is handed to CaptureIsbnTask.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            //获取到的isbn数字
            String isbnCode = data.getStringExtra("CaptureIsbn");
            new CaptureIsbnTask(HomeActivity.this).handleScanResult(isbnCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 0 ms and 1500 ms exit the app; presses at 0 ms and 2500 ms only show the
            // hint again and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showLong("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                App.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void registerHomeKeyReceiver() {
        // ACTION_CLOSE_SYSTEM_DIALOGS is also sent for causes other than the home key, so
        // onReceive checks the reason extra.
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, homeFilter);
    }

    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null && reason.equals("homekey")) {
                    App.getInstance().notificationsEnabled = true;

                    //当家健键被按时，切到桌面，展示聊天窗口
                    if (App.getInstance().videoChatActive
                            && !(App.getInstance().getCurrentActivity() instanceof VideoChatViewActivity)
                            && App.getInstance().floatWindowShown
                            && App.getInstance().floatWindowService != null) {
                        App.getInstance().floatWindowService.refreshPreview();
                    }
                }
            }
        }
    };

    @Override
    public void onConnected() {

        Log.e("HomeActivity", "HuaweiApiClient 连接成功");

        // If the client reports that it is not connected despite this callback, it reconnects and
        // waits for the next onConnected instead of requesting a token.
        if (!App.huaweiApiClient.isConnected()) {
            Log.e("HomeActivity", "获取token失败，原因：HuaweiApiClient未连接");
            App.huaweiApiClient.connect(HomeActivity.this);
            return;
        }

        //异步方式获取push token
        Log.e("HomeActivity", "异步接口获取push token");
        // The token request is asynchronous; its result arrives later in the ResultCallback.
        HuaweiPush.HuaweiPushApi.getToken(App.huaweiApiClient)
                .setResultCallback(new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        handleTokenResult((TokenResult) o);
                    }

                    void handleTokenResult(TokenResult tokenResult) {
                    }
                });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onConnectionSuspended(int i) {
        // Reconnects only while the screen is alive, so a suspension during shutdown does not
        // start a new connection.
        if (!isDestroyed() && !isFinishing()) {

            App.huaweiApiClient.connect(HomeActivity.this);
        }
        Log.e("HomeActivity", "HuaweiApiClient 连接断开");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("HomeActivity", "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
        // Only user-resolvable errors start a resolution screen. It is posted to the main thread
        // with request code 1, which onActivityResult handles; other errors are only logged.
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
            final int errorCode = connectionResult.getErrorCode();
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        HuaweiApiAvailability.getInstance().resolveError(HomeActivity.this, errorCode, 1);
                    }catch (Exception e){
                        Log.e("HomeActivity", "发现错误:" + e.getMessage());
                    }
                }
            });

        }
    }

    private void startLocation() {
        // Location starts only after permission request 5 is granted.
        PermissionUtils.requestPermission(this, 5, new PermissionCallback() {
            @Override
            public void onPermissionGranted(int... resultCode) {
                locationClient = new LocationClient(HomeActivity.this);
                locationClient.registerNotifyLocationListener(new BDLocationListener() {

                    @Override
                    public void onReceiveLocation(final BDLocation location) {
                        // The street name of each fix is saved in AppConfig.userToken; a fix
                        // without a street resets it to empty and stops there.
                        AppConfig.userToken = location.getStreet();
                        if (TextUtils.isEmpty(AppConfig.userToken)) {
                            AppConfig.userToken = "";
                            return;
                        }
                        if (locationPermissionGranted && waitingForFirstLocation) {
                            waitingForFirstLocation = false;
                        }
                    }
                });
                LocationClientOption locationClientOption = new LocationClientOption();
                locationClientOption.setOpenGps(true);
                locationClientOption
                        .setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
                locationClientOption.setCoorType("bd09ll");
                // Asks for a fix every 10000 ms, in battery-saving mode and with bd09ll
                // coordinates.
                locationClientOption.setScanSpan(10000);
                //设置需要地址信息，默认为无地址信息。若不需要地址信息，无法获取位置信息中的地址。
                locationClientOption.setIsNeedAddress(true);
                locationClient.setLocOption(locationClientOption);
                if (locationClient != null) {
                    locationClient.start();
                }
            }
        });
    }
}
