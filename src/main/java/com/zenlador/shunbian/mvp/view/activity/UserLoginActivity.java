/*
 * Runs the phone-and-password login screen. onCreate builds a UserPresenter, and onClick routes
 * taps on the three bound views to login, registration or password recovery. login validates the
 * input and builds the request map with the hashed password, device and location data and a
 * vendor-specific push token. It then shows the shared loading dialog and hands the map to the
 * presenter. The callback dismisses the dialog and then either stores the hash and moves to
 * HomeActivity or toasts the error.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.service.HuaweiPushReceiver;
import com.zenlador.shunbian.service.MzPushMsgReceiver;
import com.zenlador.shunbian.service.XiaomiMessageReceiver;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.PhoneTypeDetector;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.qiniu.android.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号 + 密码
 */
public class UserLoginActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_findpd)
    TextView tvFindpd;
    private UserContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLeftBackEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        title.setText("登录");
        presenter = new UserPresenter(activityContext);
    }

    @OnClick({R.id.bt_login, R.id.tv_register, R.id.tv_findpd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(activityContext, UserRegisterActivity.class));
                break;
            case R.id.tv_findpd:
                startActivity(new Intent(activityContext, UserFindpdActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Each check stops at the first failure with a toast and sends nothing, and an invalid phone
     * number is reported before an empty password.
     */
    private void login() {
        String mobile = etMobile.getText().toString();
        // Declared final so the success callback can hash it again when storing it.
        final String password = etPassword.getText().toString();
        if (!ViewUtils.isPhoneNumber(mobile)) {
            ToastUtils.showLong(R.string.tv_userlogin_mobile_error);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong(R.string.tv_userlogin_password);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The map carries only the MD5 hash, never the typed password.
        map.put("pwd", Md5Utils.md5(password));
        map.put("fromdevice", 2);
        map.put("deviceid", SessionManager.getAndroidId());
        String clientId = SessionManager.getClientId();
        // A missing client id is sent as an empty string so the pushtoken key is always present.
        map.put("pushtoken", TextUtils.isEmpty(clientId) ? "" : clientId);
        map.put("latitude", SessionManager.getLatitude());
        map.put("longitude", SessionManager.getLongitude());
        // Only the three listed vendors add a factory key, and on other phones the map has none.
        // Huawei adds both its keys only when its token is non-empty. Xiaomi always adds xmtoken,
        // using an empty string for a missing id, and Meizu adds pushid as it is.
        switch (PhoneTypeDetector.getPhoneType()) {
            case HUAWEI:
                if (!StringUtils.isNullOrEmpty(HuaweiPushReceiver.token)) {
                    map.put("factory", "2");
                    map.put("hwtoken", HuaweiPushReceiver.token);
                }
                break;
            case Meizu:
                map.put("factory", "3");
                map.put("mztoken", MzPushMsgReceiver.pushid);
                break;
            case Xiaomi:
                map.put("factory", "1");
                map.put("xmtoken", StringUtils.isNullOrEmpty(XiaomiMessageReceiver.regId) ? "" : XiaomiMessageReceiver.regId);
                break;
            default:
                break;
        }
        // Both callback paths dismiss this dialog before doing anything else.
        LoadingDialog.getInstance().show();
        presenter.login(map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object o) {
                LoadingDialog.getInstance().dismiss();
                // autoLogin replays the stored password as the login sent it
                SessionManager.setPassword(Md5Utils.md5(password));
                startActivity(new Intent(activityContext, HomeActivity.class));
                // finish removes the login screen so going back from HomeActivity does not return
                // here.
                finish();
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.showLong(throwable.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the login screen quits the app rather than returning to an earlier screen,
        // matching the left back button that onCreate turns off.
        App.getInstance().exitApp();
    }
}
