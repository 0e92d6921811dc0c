/*
 * Runs the main home screen: it binds its views, shows a user-agreement overlay until the user
 * accepts it, loads a grid of top-level categories from the network and keeps a short location
 * label at the top filled from Baidu location fixes. Startup work in initData registers a home-key
 * receiver, fetches a splash image and the user's info, and on Huawei phones connects the HMS
 * client. The failure handler, the resolution result in onActivityResult and the suspension
 * handler together keep that client reconnecting. The label text is shared through the static
 * AppConfig.userToken, which the location listener writes, onResume reads and onDestroy clears.
 * Navigation buttons open other screens, and two back presses within two seconds exit the app.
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
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.gt.utils.PermissionUtils;
import com.gt.view.SafeClickListener;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.index.CategoryRes;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.presenter.message.CaptureIsbnTask;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.mvp.view.activity.ServiceActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.address.SelectAddressActrivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.adapter.BaseListAdapter;
import com.zenlador.shunbian.mvp.view.adapter.CommonViewHolder;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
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
import com.zenlador.shunbian.view.WrapGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the HMS client's connection and failure callbacks, which are registered in initData.
 */
public class HomeOldActivity extends MyTaskActivity implements RadioGroup.OnCheckedChangeListener,
        HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {


    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.tv_tag_title)
    TextView tvTagTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.list_category)
    RecyclerView listCategory;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.agreement_layout)
    FrameLayout agreementLayout;
    @BindView(R.id.agreement_content)
    WebView agreementContent;
    @BindView(R.id.tb_tag)
    TabLayout tbTag;
    @BindView(R.id.ll_category)
    View llCategory;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_img_2)
    ImageView leftImg2;

    private LocationClient locationClient = null;

    /**
     * A value of -1 means no row is selected; onBindViewHolder enables only the row whose position
     * equals this value, so with -1 no row is enabled.
     */
    private int selectedCategoryIndex = -1; // 记录所选分类的索引
    /**
     * Set from a category's type id when a row is clicked; until then it stays -1, which is what
     * getSelectedCategoryId returns.
     */
    private int selectedCategoryId = -1;

    /**
     * Lets the location listener write the label only for the first usable fix; after that, only
     * onResume refreshes the label.
     */
    private boolean isFirstLocation = true;
    /**
     * Refreshed on every onResume; the location listener updates the label only when this is true.
     */
    private boolean hasLocationPermission;
    /**
     * Time of the last back press that showed the exit hint; the starting value of 0 makes the
     * first press always show it.
     */
    private long lastBackPressTime = 0;

    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    /**
     * Popup shown from the bottom when the send button is tapped; it is created at the end of
     * onCreate.
     */
    private SendVideoChatWin sendVideoChatWin;

    @BindView(R.id.dill_btn)
    public ImageView dillBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    /**
     * Backing list shared with fenleiAdapter; loadFenleiList fills it in place, so the adapter
     * keeps seeing the same instance.
     */
    private ArrayList<FenleiBean> fenleiList;
    private FenleiAdapter fenleiAdapter;

    @BindView(R.id.gv_fenlei)
    WrapGridView gv_fenlei;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_old_layout);
        // Views are injected here, so every use of a @BindView field must come after this call.
        ButterKnife.bind(this);
        // The random query value makes each load's URL different, so a cached copy from an earlier
        // URL is not reused.
        agreementContent.loadUrl(ApiUrls.userAgreementUrl + "?" + Math.random());
        agreementContent.setVerticalScrollBarEnabled(false);
        // Placeholder text; the location listener takes a new street name only while the label
        // reads exactly this.
        leftTv.setText("加载中");
        ViewUtils.handleSchemeRedirect(this);
        App.getInstance().reloginSignal();

        // Registers the home-key receiver among other startup work; onDestroy unregisters it.
        initData();
        initLocation();
        // The overlay appears on each launch until the agree button saves this flag as true.
        if (!SpUtils.getBoolean2("agree_agreement")) {
            agreementLayout.setVisibility(View.VISIBLE);
            // Setting even a null listener makes the overlay clickable, so taps on it are consumed
            // instead of reaching the screen beneath.
            agreementLayout.setOnClickListener(null);
            // Declining only shows a message dialog, and the overlay stays up.
            findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialogBuilder(HomeOldActivity.this).createDialog().setMessage("您需要同意《雀小宝用户协议》，才能继续使用我们的产品及服务。")
                            .setNegativeButton("返回", null).show();
                }
            });
            findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementLayout.setVisibility(View.GONE);
                    // Persisted so later launches skip the overlay.
                    SpUtils.saveBoolean("agree_agreement", true);
                }
            });
        }
        fenleiList = new ArrayList<>();
        fenleiAdapter = new FenleiAdapter(this, fenleiList, R.layout.item_grid_fenlei);
        gv_fenlei.setAdapter(fenleiAdapter);
        // Must follow the adapter setup above, because the success callback fills fenleiList and
        // notifies fenleiAdapter.
        loadFenleiList();
        sendVideoChatWin = new SendVideoChatWin(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionManager.doNothing();
        // Shows at most four characters plus an ellipsis: "ABCDEFG" becomes "ABCD...", while
        // "ABCD" is shown whole.
        if (!TextUtils.isEmpty(AppConfig.userToken)) {
            if (AppConfig.userToken.length() > 4) {
                leftTv.setText(AppConfig.userToken.substring(0, 4) + "...");
            } else {
                leftTv.setText(AppConfig.userToken);
            }

        }

        // Checked on every resume so that a permission change made while the screen was in the
        // background is picked up.
        if (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", "com.zenlador.shunbian")) {
            hasLocationPermission = true;
        } else {
            hasLocationPermission = false;
        }
        // Hidden first, then shown only when the cached user info reports at least one order;
        // handleUserInfo applies the same rule when fresh data arrives.
        dillBtn.setVisibility(View.GONE);
        if (SessionManager.getUserInfo().getOrderCount() > 0) {
            dillBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a later instance of this screen does not start with the previous location
        // text.
        AppConfig.userToken = "";
        // locationClient is null if the location permission was never granted, because it is
        // created only in onGranted.
        if (locationClient != null) {
            locationClient.stop();
        }

        if (App.huaweiApiClient != null)
            App.huaweiApiClient.disconnect();

        // Pairs with registerHomeKeyReceiver, called from onCreate; unregistering a receiver that
        // was never registered throws, so the two calls must stay matched.
        unregisterReceiver(homeKeyReceiver);
    }


    @OnClick({R.id.left_layout, R.id.htv_facetoface, R.id.htv_send, R.id.htv_mine, R.id.tv_tag_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                startActivity(new Intent(this, SelectAddressActrivity.class));
                break;
            case R.id.htv_mine://个人中心
                startActivity(new Intent(this, MineActivity.class));
                break;

            case R.id.htv_facetoface:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case R.id.htv_send:
                sendVideoChatWin.showAtBottom(HomeOldActivity.this);
                break;

            case R.id.tv_tag_title:


                break;

        }
    }

    /**
     * Startup work run once from onCreate; the network requests it fires complete later through
     * their callbacks.
     */
    private void initData() {

        initPush();

        registerHomeKeyReceiver();


        //将通知的消息转发至指定页面
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            ViewUtils.openMessageTarget(this, (RevMsgBean) getIntent().getParcelableExtra("msgBean"));
        }

        new NetworkRequestUtils().simpleNetworkRequest("getStartupImg",
                new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object response) {
                        handleStartupImage((BaseRes<String>) response);
                    }

                    private void handleStartupImage(BaseRes<String> response) {

                        if (!TextUtils.isEmpty(response.getResult())) {
                            // Swaps the last three characters for "png", so ".../start.jpg"
                            // becomes ".../start.png"; the result must be at least three
                            // characters long.
                            String imageUrl = response.getResult().substring(0, response.getResult().length() - 3) + "png";
                            // The images directory is created first so the download has a folder
                            // to write the splash file into.
                            if (!new File(AppConfig.imagesDir).exists()) {
                                new File(AppConfig.imagesDir).mkdirs();
                            }
                            ImageUtils.downloadFile(imageUrl, AppConfig.splashImagePath, null);
                        }
                    }
                });

        // Only Huawei phones get an HMS client here; on other phones App.huaweiApiClient is left
        // as it is, and onDestroy null-checks it.
        if (PhoneTypeDetector.getPhoneType() == PhoneType.HUAWEI) {
            App.huaweiApiClient = new HuaweiApiClient.Builder(HomeOldActivity.this).
                    addApi(HuaweiPush.PUSH_API).
                    addConnectionCallbacks(this).
                    addOnConnectionFailedListener(this).build();
            // This activity is passed as both callbacks, so onConnected, onConnectionSuspended and
            // onConnectionFailed below receive the outcome.
            App.huaweiApiClient.connect(this);

            HMSAgent.connect(this, new ConnectHandler() {

                @Override
                public void onConnect(int rst) {
                }

            });
        }

        //获取用户详细信息
        SessionManager.getMineInfo(new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleUserInfo((BaseRes<UserBeanRes>) data);
            }

            private void handleUserInfo(BaseRes<UserBeanRes> res) {
                dillBtn.setVisibility(View.GONE);
                // res.getResult() must be non-null here; the button is shown only for an order
                // count above zero.
                if (res.getResult().getOrderCount() > 0) {
                    dillBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one passed to resolveError in onConnectionFailed, so this branch
        // handles the result of that resolution screen.
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // A result of 0 leads to a reconnect unless the client is already connecting or
                // connected; 13, 8 and any other value are only logged.
                int rstCode = data.getIntExtra("intent.extra.RESULT", 0);
                if (0 == rstCode) {
                    Log.e("zxf", "错误成功解决");
                    if (App.huaweiApiClient.isConnecting() || App.huaweiApiClient.isConnected()) {

                    } else {
                        App.huaweiApiClient.connect(this);
                    }
                } else if (13 == rstCode) {
                    Log.e("zxf", "解决错误过程被用户取消");
                } else if (8 == rstCode) {
                    Log.e("zxf", "发生内部错误，重试可以解决");
                } else {
                    Log.e("zxf", "未知返回码");
                }

            } else {
                Log.e("zxf", "调用解决方案发生错误");
            }
        }
        // Request code 2 carries a scanned ISBN string in the "CaptureIsbn" extra, which is handed
        // to CaptureIsbnTask.
        if(requestCode==2&&resultCode==RESULT_OK){
            String Isbn = data.getStringExtra("CaptureIsbn");
            new CaptureIsbnTask(this).handleScanResult(Isbn);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Forces the options menu to be rebuilt so it reflects the newly checked button.
        this.invalidateOptionsMenu(); // 动态更新菜单
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses less than 2000 ms apart exit. For example, a press at 10000 ms shows the
            // hint and records that time; a press at 11500 ms then exits, while one at 12500 ms
            // would show the hint again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showLong("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                App.getInstance().exitApp();
            }
            // Back presses are always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Receiver for the HOME key (system dialogs closed with reason "homekey").
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() is expected to be non-null; the registered filter only lets
            // ACTION_CLOSE_SYSTEM_DIALOGS through.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Only the "homekey" reason counts; other causes of closing system dialogs are
                // ignored.
                if (null != reason && reason.equals("homekey")) {
                    App.getInstance().notificationsEnabled = true;
                    // The floating preview is refreshed only while a video chat is active, the
                    // video chat screen is not in front, the float window is shown and its service
                    // exists.
                    if (App.getInstance().videoChatActive && !(App.getInstance().getCurrentActivity() instanceof VideoChatViewActivity)
                            && App.getInstance().floatWindowShown && App.getInstance().floatWindowService != null) {
                        App.getInstance().floatWindowService.refreshPreview();
                    }
                }
            }
        }
    };

    /**
     * 注册HOME键广播
     */
    private void registerHomeKeyReceiver() {
        IntentFilter mHomeKeyFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // 注册广播
        registerReceiver(homeKeyReceiver, mHomeKeyFilter);
    }

    @Override
    public void onConnected() {
        Log.e("zxf", "HuaweiApiClient 连接成功");
        // The connection state is checked again even in this callback; if the client is not
        // connected, a new connect starts instead of a token request.
        if (!App.huaweiApiClient.isConnected()) {
            Log.e("zxf", "获取token失败，原因：HuaweiApiClient未连接");
            App.huaweiApiClient.connect(this);
        } else {
            Log.e("zxf", "异步接口获取push token");
            // The token request is asynchronous, and its result arrives in the callback below.
            PendingResult<TokenResult> result = HuaweiPush.HuaweiPushApi.getToken(App.huaweiApiClient);
            result.setResultCallback(new ResultCallback<TokenResult>() {
                @Override
                public void onResult(TokenResult result) {
                    handleTokenResult(result);
                }

                private void handleTokenResult(TokenResult result) {

                }
            });

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects only while this activity is still alive; isDestroyed requires API 17, which
        // matches the annotation.
        if (!isDestroyed() && !isFinishing()) {
            App.huaweiApiClient.connect(this);
        }
        Log.e("zxf", "HuaweiApiClient 连接断开");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.e("zxf", "HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
        // Only errors the user can resolve lead to the resolution screen; other errors are just
        // logged.
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
            final int errorCode = result.getErrorCode();
            // resolveError starts a screen from this activity, so it is posted to the main thread;
            // its request code 1 routes the result to onActivityResult.
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        HuaweiApiAvailability.getInstance().resolveError(HomeOldActivity.this, errorCode, 1);
                    } catch (Exception e) {
                        Log.e("zxf", "发现错误:" + e.getMessage());
                    }
                }
            });
        }
    }

    private void initLocation() {

        // The location client is built only when permission request 5 is granted; otherwise
        // locationClient stays null.
        PermissionUtils.requestPermissions(this, 5, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(int... permissions) {
                locationClient = new LocationClient(HomeOldActivity.this);

                //注册位置监听函数
                locationClient.registerNotifyLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {

                        // A new street is taken only while the label still shows the placeholder,
                        // so once the label shows a street, later fixes no longer overwrite
                        // AppConfig.userToken.
                        if (leftTv.getText().toString().equals("加载中")) {

                            AppConfig.userToken = location.getStreet();
                        }

                        if (!TextUtils.isEmpty(AppConfig.userToken)) {
                            // The label is written once: on the first fix with a street, provided
                            // permission was seen in onResume. isFirstLocation then blocks further
                            // writes from here.
                            if (hasLocationPermission && isFirstLocation) {
                                if (AppConfig.userToken.length() > 4) {
                                    leftTv.setText(AppConfig.userToken.substring(0, 4) + "...");
                                } else {
                                    leftTv.setText(AppConfig.userToken);
                                }

                                isFirstLocation = false;
                            }
                        } else {
                            // An empty street puts the label back to the placeholder and clears
                            // the value, so a later fix can take a street again.
                            leftTv.setText("加载中");
                            AppConfig.userToken = "";
                        }
                    }
                });
                // The options open GPS, use battery-saving mode, return bd09ll coordinates with
                // address details and request a fix every 10000 ms.
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
                option.setCoorType("bd09ll");
                option.setScanSpan(10 * 1000);//每10秒获取一次位置
                option.setIsNeedAddress(true);//返回的定位结果包含地址信息
                locationClient.setLocOption(option);
                if (locationClient != null) {
                    locationClient.start();
                }
            }
        });


    }

    /**
     * Category list adapter with a single row type; it reads and writes the owning activity's
     * selection fields and views directly, so activity and categories must be set before rows are
     * bound.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        HomeOldActivity activity;
        private List<CategoryRes> categories;

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.adapter_area_list_row_layout,
                    parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyHolder myHolder = (MyHolder) holder;
            final CategoryRes category = categories.get(position);
            myHolder.tvName.setText(category.getTypename());
            myHolder.tvName.setBackgroundResource(R.drawable.bg_button_status_stroke);
            myHolder.tvName.setTextSize(13);
            // Only the row at selectedCategoryIndex is enabled; with -1, none is.
            myHolder.tvName.setEnabled(activity.selectedCategoryIndex == position);

            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myHolder.tvName.setEnabled(true);

                    // The chosen type id becomes what getSelectedCategoryId returns, and the tab
                    // at the same position is selected, so tbTag needs at least as many tabs as
                    // this list has rows.
                    activity.selectedCategoryId = category.getTypeid();
                    activity.tbTag.getTabAt(position).select();

                    // Collapses the category picker back to the tab strip and points the arrow
                    // down.
                    activity.tvTagTitle.setVisibility(View.GONE);
                    activity.tbTag.setVisibility(View.VISIBLE);
                    activity.listCategory.setVisibility(View.GONE);
                    activity.llCategory.setVisibility(View.GONE);
                    activity.ivArrow.setImageResource(R.mipmap.ic_arrow_down);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A missing list counts as empty.
            return categories == null ? 0 : categories.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.name)
            TextView tvName;
            View rootView;

            /**
             * ButterKnife.bind fills tvName through this holder's binding class, which throws if
             * the row layout lacks R.id.name.
             */
            MyHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                rootView = view;

            }
        }
    }

    /**
     * Requests the subcategories under parentid "10" only while fenleiList is empty, so calls made
     * after a successful load send nothing. The head-image click handler is set on every call.
     */
    public void loadFenleiList() {


        if (fenleiList.size() == 0) {
            Map<String, Object> args = new HashMap<>();
            args.put("parentid", "10");
            new NetworkRequestUtils().simpleNetworkRequest("getSubtype", args,
                    new MyCallback() {
                        @Override
                        public void loadingDataSuccess(Object response) {
                            handleFenleiList((BaseRes<List<FenleiBean>>) response);
                        }

                        private void handleFenleiList(BaseRes<List<FenleiBean>> response) {
                            if (response != null) {

                                // Cleared and refilled in place rather than replaced, because
                                // fenleiAdapter holds this same list; a null response leaves the
                                // grid unchanged.
                                fenleiList.clear();
                                fenleiList.addAll(response.getResult());
                                fenleiAdapter.notifyDataSetChanged();

                            }
                        }

                        @Override
                        public void loadingDataError(Throwable e) {
                            super.loadingDataError(e);

                        }
                    });
        }

        // Opens a web page at ApiUrls.qxbUrl, passing a share title and share content as extras.
        iv_head.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(HomeOldActivity.this, JS2AndroidWebViewActivity.class).putExtra(AppConfig.URL_KEY, ApiUrls.qxbUrl).putExtra("share", "雀小宝服务").putExtra("shareContent",HomeOldActivity.this.getString(R.string.tv_share_content_xiaobao)));
            }
        });



    }

    /**
     * Grid adapter for top-level categories: it binds each item's icon and name and opens the
     * second-level screen on tap.
     */
    class FenleiAdapter extends BaseListAdapter<FenleiBean> {

        public FenleiAdapter(Context context, List<FenleiBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, final FenleiBean item, final int position) {
            LinearLayout ll_item = (LinearLayout) holder.findView(R.id.ll_item);
            ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView tv_name = (TextView) holder.findView(R.id.tv_name);
            // Glide loads the icon URL asynchronously into the row's image view.
            Glide.with(HomeOldActivity.this).load(item.getIcon()).into(iv_icon);
            tv_name.setText(item.getTypeName());
            ll_item.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(HomeOldActivity.this, SecondFenleiActivity.class);
                    // Name and id are read from fenleiList by position at click time, which
                    // matches item as long as the list has not changed since binding.
                    intent.putExtra("currentParentName", fenleiList.get(position).getTypeName());
                    intent.putExtra("currentParentId", fenleiList.get(position).getTypeid());

                    HomeOldActivity.this.startActivity(intent);
                }
            });
        }
    }
}
