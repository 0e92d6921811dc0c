/*
 * Password reset screen: the user enters a mobile number, a new password and an SMS code, requests
 * the code through UserPresenter and then submits. Three text watchers copy each field into
 * mobile, password and smsCode. When AppConfig.enablePush is set, they also enable the confirm
 * button only once all three are filled. submitReset checks these cached values in order, sends
 * the MD5 of the password together with the number and code, and on success logs an analytics
 * event and returns to the login screen. Back and the login link also open the login screen and
 * finish this one.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.service.HuaweiPushReceiver;
import com.zenlador.shunbian.service.MzPushMsgReceiver;
import com.zenlador.shunbian.service.XiaomiMessageReceiver;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.PhoneTypeDetector;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.qiniu.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UserFindpdActivity extends BaseActivity {

    @BindView(R.id.bt_get_code)
    Button btGetCode;

    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.iv_showpd)
    ImageView ivShowpd;

    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * 输入内容
     */
    private String mobile;
    /**
     * Cached copies of the three inputs, refreshed only by the text watchers; each stays null
     * until its field is first edited.
     */
    private String smsCode;
    private String password;

    /**
     * Created in initView, so clicks must not arrive before onCreate has run it.
     */
    private UserContract presenter;
    private InputMethodManager inputMethodManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLeftBackEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_find_password);
        ButterKnife.bind(this);
        setLeftTextAndIcon("", R.mipmap.back_w_icon);

        initView();
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new login screen and closes this one, instead of returning to
        // whatever screen came before.
        startActivity(new Intent(activityContext, UserLoginActivity.class));
        finish();
    }

    /**
     * One handler for all five clickable views, dispatched on view id; tv_question opens the help
     * page in a web view.
     */
    @OnClick({R.id.bt_get_code, R.id.bt_confirm, R.id.iv_showpd, R.id.tv_question, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                submitReset();
                break;
            case R.id.bt_get_code: {
                // Requests a code for the "FIND_PASSWORD" action; presenter.validateMobile decides
                // whether the number is acceptable, and nothing is requested when it rejects it.
                Map<String, Object> params = new HashMap<>();
                params.put("action", "FIND_PASSWORD");
                params.put("mobile", mobile);
                if (presenter.validateMobile(params)) {
                    // The StateView callbacks drive the button. showLoading restores the re-get
                    // text and makes the button clickable, while showErrorCode shows the given
                    // number with a unit suffix and makes it unclickable. Both are skipped when
                    // btGetCode is null.
                    presenter.requestSmsCode(params, new StateView() {
                        @Override
                        public void showLoading() {
                            if (btGetCode != null) {
                                btGetCode.setText(R.string.tv_reget_code);
                                btGetCode.setClickable(true);
                            }
                        }

                        @Override
                        public void showError(String retMsg) {

                        }

                        @Override
                        public void showErrorCode(int errorCode) {
                            if (btGetCode != null) {
                                btGetCode.setText(errorCode + "秒");
                                btGetCode.setClickable(false);
                            }
                        }
                    });
                }
                break;
            }
            /**
             *  开启关闭输入密码可视化功能
             */
            case R.id.iv_showpd:
                // Switches between visible and masked password input, resetting the typeface each
                // time so both modes use the default font.
                if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setTypeface(Typeface.DEFAULT);
                    ivShowpd.setImageResource(R.mipmap.btn_pw_hide);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setTypeface(Typeface.DEFAULT);
                    ivShowpd.setImageResource(R.mipmap.btn_pw_show);
                }
                // Putting the stored text back re-runs the password watcher, which stores the same
                // value again.
                etPassword.setText(password);
                break;
            case R.id.tv_login:
                startActivity(new Intent(activityContext, UserLoginActivity.class));
                finish();
                break;
            case R.id.tv_question:
                startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.helpLoginUrl));
                break;
        }
    }

    /**
     * Hides the keyboard for all three fields, then checks the cached inputs in a fixed order and
     * stops at the first problem with a toast: empty number, invalid number, empty password,
     * password under 6 characters, then empty code.
     */
    private void submitReset() {
        /**
         * 隐藏软键盘
         */
        inputMethodManager.hideSoftInputFromWindow(etMobile.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        /**
         * 校验输入内容
         */
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLong(R.string.tv_click_sms_mobile);
        }else if (!ViewUtils.isPhoneNumber(mobile)) {
            ToastUtils.showLong(R.string.tv_userlogin_mobile_error);
            // Clearing the field fires its watcher, so mobile becomes empty, and with enablePush
            // on, the confirm button is disabled again.
            etMobile.setText("");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong(R.string.tv_userfindpd_password);
        } else if (password.length() < 6) {
            // For example, "12345" (5 characters) is rejected here and the field cleared, which
            // also empties password through its watcher.
            ToastUtils.showLong(R.string.toast_check_password);
            etPassword.setText("");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showLong(R.string.hint_for_smscode_nothing);
        }
        else {
            /**
             * 拼接请求参数
             */
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", mobile);
            // Only the MD5 hash of the new password goes into the request, under "newpwd".
            params.put("newpwd", Md5Utils.md5(password));
            params.put("smscode", smsCode);
            // The success callback does not inspect ires: it records the event, builds the push
            // parameter map, then goes to the login screen.
            presenter.changePassword(params, new MyCallback() {
                @Override
                public void loadingDataSuccess(Object body) {
                    handleChangePasswordResult((BaseRes<String>) body);
                }

                public void handleChangePasswordResult(BaseRes<String> ires) {
                    /**
                     * 友盟统计部分的设置
                     */
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("smscode", smsCode);
                    MobclickAgent.onEvent(activityContext, "findpassword", map);
                    /**
                     * 消息推送设置参数
                     */
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", mobile);
                    params.put("pwd", Md5Utils.md5(password));
                    params.put("fromdevice", 2);
                    params.put("deviceid", SessionManager.getAndroidId());
                    String clientId = SessionManager.getClientId();

                    params.put("pushtoken", TextUtils.isEmpty(clientId) ? "" : clientId);
                    // The detected phone type picks which token key is added; the second branch
                    // adds nothing when its token is empty, and phone types outside the three
                    // cases add neither factory nor token.
                    switch (PhoneTypeDetector.getPhoneType()) {
                        case Xiaomi: {
                            params.put("factory", "1");
                            params.put("xmtoken", StringUtils.isNullOrEmpty(XiaomiMessageReceiver.regId) ? "" : XiaomiMessageReceiver.regId);
                            break;
                        }
                        case HUAWEI: {
                            if (!StringUtils.isNullOrEmpty(HuaweiPushReceiver.token)) {
                                {
                                    params.put("factory", "2");
                                    params.put("hwtoken", HuaweiPushReceiver.token);
                                }
                            }
                            break;
                        }
                        case Meizu: {
                            params.put("factory", "3");
                            params.put("mztoken", MzPushMsgReceiver.pushid);
                            break;
                        }
                    }
                    // The login screen is started before this activity finishes, and the fade
                    // transition is applied after finish.
                    startActivity(new Intent(activityContext, UserLoginActivity.class));
                    finish();
                    UserFindpdActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    LoadingDialog.getInstance().dismiss();
                }
            });
            // The loading dialog is shown after the request is issued, and the success handler
            // dismisses it once navigation has started.
            LoadingDialog.getInstance().show();
        }
    }

    /**
     * Must run after the views are bound because it configures them and attaches the watchers;
     * ButterKnife.bind in onCreate runs before it.
     */
    private void initView() {
        title.setText(R.string.tv_userfindpassword_title);
        presenter = new UserPresenter(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bar.setBackgroundColor(Color.parseColor("#ffffff"));
        title.setTextColor(getResources().getColor(R.color.text_import));

        /**
         * 开启按钮再点击
         */
        if (AppConfig.enablePush) {
            // With enablePush on, confirm starts disabled and only updateConfirmButton turns it
            // on; with it off, the button stays enabled and only the checks in submitReset guard
            // submission.
            btConfirm.setEnabled(false);
        }
        /**
         * 监听手机号码的变换
         */
        etPassword.setTypeface(Typeface.DEFAULT);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field after each edit, so mobile always matches the visible
                // text.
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
                password = etPassword.getText().toString();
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
     * Does nothing unless AppConfig.enablePush is set; in that case the button follows
     * ViewUtils.areNotEmpty over the three cached values, so for example it stays disabled while
     * the code field is empty.
     */
    private void updateConfirmButton() {
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(ViewUtils.areNotEmpty(mobile, password, smsCode));
        }
    }
}
