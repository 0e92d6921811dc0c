/*
 * Runs the sign-up screen. Three text watchers copy the mobile number, the trimmed password and
 * the SMS code into fields, and the single click handler reads those fields to request a code,
 * check the input and register. A successful register at once triggers a login with the same
 * mobile number and hashed password, plus the phone type's push token. A successful login starts
 * the push services, opens the home screen, plays a sound and closes this screen. The presenter
 * and input manager are created in initView, so onClick depends on onCreate having run first. Back
 * exits the app, while the toolbar home item and the login link return to the login screen.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.a.a.b;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.service.HuaweiPushReceiver;
import com.zenlador.shunbian.service.MzPushMsgReceiver;
import com.zenlador.shunbian.service.XiaomiMessageReceiver;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.PhoneTypeDetector;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.meizu.cloud.pushsdk.PushManager;
import com.qiniu.android.utils.StringUtils;
import com.xiaomi.mipush.sdk.d;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_showpd)
    ImageView ivShowpd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Last values seen by the text watchers. Each stays null until its field is first edited, and
     * password is stored trimmed.
     */
    private String mobile;
    private String password;
    private String smsCode;
    private UserContract presenter;
    private InputMethodManager inputMethodManager;
    /**
     * Set only on the login success path and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLeftBackEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        setLeftTextAndIcon("", R.mipmap.back_w_icon);
        // Must come after ButterKnife.bind, since initView reads the bound views.
        initView();
    }

    @OnClick({R.id.bt_get_code, R.id.bt_confirm, R.id.tv_login, R.id.tv_question, R.id.iv_showpd, R.id.tv_agreement})
    public void onClick(View view) {
        // Runs before every branch and needs the inputMethodManager created in initView.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.bt_get_code://获取验证码
                // Request body for the code: the fixed action REGISTER_ACCOUNT, the current mobile
                // value and existmobile "1". Nothing is sent unless the presenter accepts this
                // map.
                Map<String, Object> smscodeMap = new HashMap<>();
                smscodeMap.put("action", "REGISTER_ACCOUNT");
                smscodeMap.put("mobile", mobile);
                smscodeMap.put("existmobile", "1");
                if (presenter.validateMobile(smscodeMap)) {
                    // These callbacks drive the button label. showErrorCode shows a count, for
                    // example 60 as "60秒", and disables the button, while showLoading restores the
                    // re-get text and makes the button clickable. The null checks cover views that
                    // have already been unbound.
                    presenter.requestSmsCode(smscodeMap, new StateView() {
                        @Override
                        public void showLoading() {
                            if (btGetCode != null) {
                                btGetCode.setText(R.string.tv_reget_code);
                                btGetCode.setClickable(true);
                            }
                        }

                        @Override
                        public void showError(String message) {

                        }

                        @Override
                        public void showErrorCode(int code) {
                            if (btGetCode != null) {
                                btGetCode.setText(code + "秒");
                                btGetCode.setClickable(false);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_agreement: {
                Intent intent = new Intent(activityContext, CustomWebViewActivity.class);
                intent.putExtra("url", ApiUrls.userAgreementUrl);
                startActivity(intent);
            }

            break;
            case R.id.bt_confirm: {
                // Checks run in order and stop at the first failure: phone format, then a
                // non-empty password, then a length of at least 6, then a non-empty code.
                if (!ViewUtils.isPhoneNumber(mobile)) {
                    ToastUtils.showLong(R.string.tv_userlogin_mobile_error);
                    return;
                }
                if (TextUtils.isEmpty(password)) { // 检查密码
                    ToastUtils.showLong(R.string.tv_userlogin_password);
                    return;
                } else if (password.length() < 6) {
                    ToastUtils.showLong(R.string.toast_check_password);
                    etPassword.setText("");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showLong(R.string.hint_for_smscode_nothing);
                    return;
                }
                // Register request: the password is sent as an MD5 hash, pushtoken falls back to
                // "" when no client id is stored, and fromdevice is fixed at 2.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("deviceid", SessionManager.getAndroidId());
                map.put("mobile", mobile);
                map.put("password", Md5Utils.md5(password));
                map.put("pushtoken", TextUtils.isEmpty(SessionManager.getClientId()) ? "" : SessionManager.getClientId());
                map.put("smscode", smsCode);
                map.put("fromdevice", 2);
                presenter.register(map, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object o) {
                        BaseRes res = (BaseRes) o;
                        // The login request reuses the credentials. Mobile is read from the field
                        // text, the hash goes under "pwd" rather than "password", and the stored
                        // latitude and longitude are added.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("mobile", etMobile.getText().toString());
                        map.put("fromdevice", 2);
                        map.put("deviceid", SessionManager.getAndroidId());
                        String clientId = SessionManager.getClientId();
                        map.put("pushtoken", TextUtils.isEmpty(clientId) ? "" : clientId);
                        map.put("pwd", Md5Utils.md5(password));
                        map.put("latitude", SessionManager.getLatitude());
                        map.put("longitude", SessionManager.getLongitude());

                        // Adds the push token for the phone type. HUAWEI adds factory "2" only
                        // when its token is non-empty, Meizu always adds "3" with its push id, and
                        // Xiaomi adds "1" with its reg id or "". Any other type adds no factory
                        // key.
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

                        presenter.login(map, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object o) {
                                BaseRes<UserBeanRes> res = (BaseRes<UserBeanRes>) o;

                                // The push calls below run before navigation, and their callbacks
                                // ignore the code they receive.
                                PushManager.switchPush(activityContext, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", MzPushMsgReceiver.pushid, true);

                                //注册小米推送
                                d.a(activityContext, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");

                                //注册华为推送
                                HMSAgent.a.a(true, new com.huawei.android.hms.agent.a.a.c() {
                                    @Override
                                    public void a(int i) {
                                        return;
                                    }
                                });
                                HMSAgent.a.a(true, new b() {
                                    @Override
                                    public void a(int i) {
                                        return;
                                    }
                                });
                                HMSAgent.a.a(new com.huawei.android.hms.agent.a.a.d() {
                                    @Override
                                    public void a(int i) {
                                        return;
                                    }
                                });

                                // Opens home, then starts the sound on this activity's mediaPlayer
                                // before finish(). onDestroy releases that player.
                                Intent intent = new Intent(activityContext, HomeActivity.class);
                                startActivity(intent);
                                mediaPlayer = MediaPlayer.create(activityContext, R.raw.notice_msg);
                                mediaPlayer.start();
                                finish();
                                overridePendingTransition(R.anim.fade_in,
                                        R.anim.fade_out);
                            }
                        });
                        // These lines run as soon as presenter.login returns, not in its callback.
                        // So the password and the is_register flag are saved, and the dialog is
                        // dismissed, whatever the login outcome.
                        SessionManager.setPassword(password);
                        SpUtils.saveInt("is_register", 1);
                        LoadingDialog.getInstance().dismiss();
                    }
                });
                // Shown after register has been called. Only the register success path above
                // dismisses it.
                LoadingDialog.getInstance().show();
            }
            break;
            case R.id.tv_login: {
                // Replaces this screen with the login screen rather than stacking on top of it.
                Intent intent = new Intent(this, UserLoginActivity.class);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.tv_question: {
                Intent intent = new Intent(activityContext, CustomWebViewActivity.class)
                        .putExtra("url", ApiUrls.helpLoginUrl);
                startActivity(intent);
            }
            break;
            case R.id.iv_showpd: {
                // Compares the exact flag pair, so only the visible type set by the else branch
                // counts as shown. Any other type, including the initial one, switches to visible.
                if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {// 切换为密文显示
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // The typeface is reset after each setInputType, because a password input type
                    // can change the font.
                    etPassword.setTypeface(Typeface.DEFAULT);
                    ivShowpd.setImageResource(R.mipmap.btn_pw_hide);
                } else {// 切换为明文显示
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setTypeface(Typeface.DEFAULT);
                    ivShowpd.setImageResource(R.mipmap.btn_pw_show);
                }
                // Rewrites the field from the trimmed copy, which also fires the password watcher.
                etPassword.setText(password);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so that a player started after login does not outlive
        // the screen.
        releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * The null check makes this a no-op when no sound was played. Setting the field to null
     * prevents a second release.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app instead of returning to a previous screen.
        App.getInstance().exitApp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item goes to login. true is returned for every item, so no
        // selection is passed on.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(UserRegisterActivity.this, UserLoginActivity.class));
            finish();
        }
        return true;
    }

    /**
     * Hides the keyboard using each of the three fields' window tokens in turn.
     */
    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(etMobile.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
    }

    private void initView() {
        title.setText("注册");
        // The presenter and input manager are created here, so all click handling depends on this
        // running during onCreate.
        presenter = new UserPresenter(activityContext);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bar.setBackgroundColor(Color.parseColor("#ffffff"));
        title.setTextColor(getResources().getColor(R.color.text_import));
        // When push is enabled, confirm starts disabled and updateConfirmButton toggles it.
        // Otherwise it stays enabled, and onClick's checks are the only gate.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }

        //修改字体样式
        etPassword.setTypeface(Typeface.DEFAULT);
        //设置EditText文本变化监听
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mobile number is kept untrimmed and is checked exactly as typed.
                mobile = etMobile.getText().toString();
                updateConfirmButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  abc123 " is stored as "abc123" and passes the 6-character check.
                password = etPassword.getText().toString().trim();
                updateConfirmButton();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                smsCode = etCode.getText().toString();
                updateConfirmButton();
            }
        });
    }

    /**
     * Enables confirm only when ViewUtils.areNotEmpty accepts all three values. Does nothing when
     * push is disabled.
     */
    private void updateConfirmButton() {
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(mobile, password, smsCode));
        }
    }
}
