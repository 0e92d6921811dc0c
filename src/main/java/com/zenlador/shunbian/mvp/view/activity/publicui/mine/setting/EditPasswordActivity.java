/*
 * Lets the user set a new login password by requesting an SMS code for the session's mobile number
 * and submitting that code with the new password. Text watchers mirror the two inputs into smsCode
 * and newPassword. When AppConfig.enablePush is on, they also keep the confirm button disabled
 * until both inputs are non-empty. Submission checks the code and a minimum password length of
 * six, sends the password's MD5 digest with the code and user id through the presenter, and
 * finishes the screen on success. An image toggles the password field between hidden and visible
 * input.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.iv_showpd)
    ImageView ivShowpd;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Latest text from the watchers; null until the first edit, which is why the confirm checks
     * use TextUtils.isEmpty.
     */
    private String smsCode;
    private String newPassword;
    private UserContract passwordPresenter;

    /**
     * One map serves both requests and is cleared before each fill, so keys from the code request
     * never reach the submit request.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_password_layout);
        ButterKnife.bind(this);

        passwordPresenter = new UserPresenter(activityContext);
        initTextWatchers();
    }

    private void initTextWatchers() {
        // Button gating applies only when enablePush is on; otherwise confirm stays enabled and
        // the checks under bt_confirm catch empty input.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }

        title.setText(R.string.tv_userchangelogin_title);
        etPassword.setTypeface(Typeface.DEFAULT);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher pairs its own new text with the other field's current text, e.g.
                // code "1234" with an empty password keeps confirm disabled.
                smsCode = editable.toString();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{smsCode, etPassword.getText().toString()}));
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                newPassword = editable.toString();
                if (AppConfig.enablePush) {
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{newPassword, etCode.getText().toString()}));
                }
            }
        });
    }

    @OnClick({R.id.bt_get_code, R.id.bt_confirm, R.id.iv_showpd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                // The code request carries action FIND_PASSWORD and the session's mobile, and is
                // sent only if the presenter's validateMobile accepts the map.
                requestParams.clear();
                requestParams.put("action", "FIND_PASSWORD");
                requestParams.put("mobile", SessionManager.getMobile());
                boolean isValidMobile = passwordPresenter.validateMobile(requestParams);
                if (isValidMobile) {
                    passwordPresenter.requestSmsCode(requestParams, new StateView() {
                        // The presenter drives the button through this StateView: showErrorCode
                        // receives a count shown as seconds, e.g. 60 gives "60秒", and blocks
                        // clicks; showLoading restores the re-request label and clickability. Null
                        // checks cover callbacks that arrive after the views are unbound.
                        @Override
                        public void showLoading() {
                            if (btGetCode != null) {
                                btGetCode.setText(R.string.tv_reget_code);
                                btGetCode.setClickable(true);
                            }
                        }

                        @Override
                        public void showError(String msg) {

                        }

                        @Override
                        public void showErrorCode(int count) {
                            if (btGetCode != null) {
                                btGetCode.setText(count + "秒");
                                btGetCode.setClickable(false);
                            }
                        }
                    });
                }
                break;
            case R.id.bt_confirm:
                // The code is checked before the password; "12345" fails the length rule while
                // "123456" passes.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showLong(R.string.hint_for_smscode_nothing);
                } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
                    ToastUtils.showLong(R.string.toast_userchangelogin_new_error);
                } else {
                    requestParams.clear();
                    // The password leaves the device only as its MD5 digest; userId comes from the
                    // base activity.
                    requestParams.put("newpwd", Md5Utils.md5(newPassword));
                    requestParams.put("smscode", smsCode);
                    requestParams.put("userid", userId);
                    // The loading dialog is shown right after submitting and dismissed only in the
                    // success callback, which also toasts and finishes the screen.
                    passwordPresenter.submitCertification(requestParams, new MyCallback<BaseRes>() {
                        @Override
                        public void loadingDataSuccess(BaseRes response) {
                            LoadingDialog.getInstance().dismiss();
                            ToastUtils.showShort(R.string.toast_userchangelogin_confirm);
                            finish();
                        }
                    });
                    LoadingDialog.getInstance().show();
                }
                break;
            case R.id.iv_showpd:
                // Only the exact visible-password combination counts as visible; any other input
                // type is treated as hidden and switches to visible. The typeface is reset on both
                // branches because changing the input type can change it.
                if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setTypeface(Typeface.DEFAULT);
                    ivShowpd.setImageResource(R.mipmap.btn_pw_hide);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setTypeface(Typeface.DEFAULT);
                    ivShowpd.setImageResource(R.mipmap.btn_pw_show);
                }
                // The stored text is written back after the type change; setText fires the watcher
                // again, which reassigns the same value.
                if (!TextUtils.isEmpty(newPassword)) {
                    etPassword.setText(newPassword);
                }
                break;
        }
    }
}
