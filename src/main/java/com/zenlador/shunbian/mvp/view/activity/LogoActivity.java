/*
 * Splash screen. It goes full-screen, requests two permissions in turn, runs an update check, and
 * one second after that check finishes it routes the user. First launch goes to the welcome
 * screen, a logged-in user goes through auto-login to home, and anyone else goes to login.
 * DbService is started right after loading begins. Returning with PermissionUtils.REQUEST_CODE
 * restarts the whole chain.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.contract.UpdateContract;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UpdateCheckPresenter;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.service.DbService;
import com.zenlador.shunbian.utils.ActivityTrackUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;

public class LogoActivity extends KmsActivity {

    private Context context;
    private UpdateContract startupPresenter;
    private UserContract userInfoPresenter;

    private ImageView logoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // If the launcher starts a new instance above an existing task, this instance closes
        // before any layout or loading, so a second splash does not stack on the running app.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_logo);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        context = this;

        // 检查更新
        startupPresenter = new UpdateCheckPresenter(context);
        // 用户信息
        userInfoPresenter = new UserPresenter(null);
        // 加载默认设置
        SpUtils.initDefaults();

        startLoading();
        startService(new Intent(context, DbService.class));
    }

    // 依次申请权限后检查更新并跳转
    private void startLoading() {
        // Code 5 is requested first and code 8 only from its callback. Neither callback checks the
        // codes passed back, so loading continues either way.
        PermissionUtils.requestPermission(this, 5, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(int... requestCode) {
                PermissionUtils.requestPermission(LogoActivity.this, 8, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(int... requestCode) {
                        startupPresenter.checkUpdate(new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object data) {

                            }

                            @Override
                            public void finalCallBack() {
                                // Holds the logo for 1000 ms after the update check ends. new
                                // Handler() needs a looper on the thread running finalCallBack.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 根据首次启动与登录状态跳转
                                        if (SessionManager.getFirstLogin() == 0) {
                                            SpUtils.saveInt("first_login", 1);
                                            navigateTo(WelcomeActivity.class);
                                        } else if (SessionManager.isLoginOn()) {
                                            loadUserInfo();
                                        } else {
                                            navigateTo(UserLoginActivity.class);
                                        }
                                    }
                                }, 1000);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-runs the full permission, update and routing sequence, not just the step that was
        // interrupted.
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            startLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTrackUtils.track(this);
    }

    private void loadUserInfo() {
        // Both success and error lead to HomeActivity; on success the data is cast to UserBeanRes
        // first.
        userInfoPresenter.autoLogin(new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                navigateToHome((UserBeanRes) data);
            }

            @Override
            public void loadingDataError(Throwable ex) {
                navigateTo(HomeActivity.class);
            }

            public void navigateToHome(UserBeanRes userBean) {
                navigateTo(HomeActivity.class);
            }
        });
    }

    /**
     * Starts the target screen, frees Glide's memory cache, and finishes the splash so back does
     * not return to it. The fade transition is applied right after finish.
     */
    private void navigateTo(Class<? extends KmsActivity> targetActivity) {
        startActivity(new Intent(context, targetActivity));
        Glide.get(context).clearMemory();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
