/*
 * Runs a personal real-name verification screen that either collects a name and ID card number or
 * shows the status of an earlier submission. On every resume it asks the server for the status
 * and, from the reply, switches between the input form (llData) and the status panel
 * (idcardStatus). Two text watchers strip disallowed characters and copy the cleaned text into
 * realName and idCardNumber. The confirm click validates and submits those values, and a
 * successful submit updates the session and moves to the status panel without a new fetch. When
 * AppConfig.enablePush is set, the watchers drive whether the confirm button is enabled.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CompanyAuthStatusRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.modle.StrRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CertPersonalActivity extends BaseActivity {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_hint_top)
    TextView tvHintTop;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.more_action)
    LinearLayout moreAction;
    @BindView(R.id.bt_phone)
    Button btPhone;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.bt_company_auth)
    Button btCompanyAuth;
    @BindView(R.id.ll_company_auth)
    LinearLayout llCompanyAuth;
    @BindView(R.id.status)
    LinearLayout idcardStatus;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * These hold the filtered input and stay null until the matching field is first edited;
     * TextUtils.isEmpty covers that null case for the name check.
     */
    private String realName;
    private String idCardNumber;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_personal);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        title.setText("实名认证");
        // With enablePush set, the button starts disabled and only the text watchers can enable
        // it; without it, the button stays enabled and checks happen on click.
        if (AppConfig.enablePush) {
            btConfirm.setEnabled(false);
        }

        tvMobile.setText(SessionManager.getMobile());

        // The right button opens CertUserIdcardActivity, the same screen the failure dialog's
        // positive button opens.
        setRightButtonByResId(R.string.hint_for_dialog_cert_card, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityContext, CertUserIdcardActivity.class));
            }
        });

        // The watchers are attached after setContentView has bound the views; they keep realName
        // and idCardNumber in step with the fields.
        addTextWatchers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only after create, so coming back from the ID-card or
        // company screens refreshes the status shown.
        loadAuthStatus();
    }

    @OnClick({R.id.bt_confirm, R.id.tv_reload, R.id.bt_company_auth, R.id.bt_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // A one-character name such as "张" is rejected here, and a name field that was
                // never edited (null) is caught by isEmpty.
                if (TextUtils.isEmpty(realName) || realName.length() < 2) {
                    ToastUtils.showLong("请填写真实姓名，2-5个字符");
                    return;
                }
                if (!ViewUtils.isIdCardNumber(idCardNumber)) {
                    ToastUtils.showLong("请填写正确的身份证号码");
                    return;
                }

                // The server keys are idcard, name and userid. The values come from the filtered
                // instance fields, not read from the EditTexts again.
                final Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("idcard", idCardNumber);
                paramsMap.put("name", realName);
                paramsMap.put("userid", SessionManager.getUserId());

                hideKeyboard();
                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                requestUtils.networkRequest("submitManAuth", paramsMap, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        // The cast assumes submitManAuth replies with a BaseRes that carries a
                        // StrRes result.
                        handleSubmitResult((BaseRes<StrRes>) data);
                    }

                    public void handleSubmitResult(BaseRes<StrRes> response) {
                        // Code 20 is treated as success; any other code opens the failure dialog.
                        if (response.getCode() == 20) {
                            // The session is marked authorized as 1, and the cached user info, if
                            // any, is updated with the new real name and saved back.
                            SessionManager.setAuthorized(1);
                            UserBeanRes userBeanRes = SessionManager.getUserInfo();
                            if (userBeanRes != null) {
                                userBeanRes.setRealname(realName);
                                userBeanRes.setAuthorized(1);
                                SessionManager.saveUserInfo(userBeanRes);
                            }

                            // The raw time is saved under "authtime" before trimming, even when it
                            // is empty. Only the text before the first space is shown, so "abc
                            // def" displays as "abc". The length check guards a string of only
                            // spaces, for which split returns an empty array.
                            String authtime = response.getResult().getAuthtime();
                            SpUtils.saveString("authtime", authtime);
                            if (!TextUtils.isEmpty(authtime)) {
                                if (authtime.split(" ").length > 0) {
                                    authtime = authtime.split(" ")[0];
                                }
                                tvTime.setText("提交时间：" + authtime);
                            }

                            // This switches to the status panel in its approved state without
                            // asking the server again, and hides the extra actions, the call row
                            // and the right button.
                            idcardStatus.setVisibility(View.VISIBLE);
                            llData.setVisibility(View.GONE);
                            tvStatus.setText(R.string.tv_usercert_status_yes);
                            tvHintTop.setText(R.string.hint_for_cert_personal_ok);
                            ivStatus.setImageResource(R.mipmap.ic_cert_yes);
                            moreAction.setVisibility(View.GONE);
                            llCall.setVisibility(View.GONE);

                            rightTv.setVisibility(View.GONE);

                            // An analytics event "certpersonal" is sent, tagged with the session
                            // user id.
                            Map<String, String> map = new HashMap<>();
                            map.put("userid", SessionManager.getUserId());
                            MobclickAgent.onEvent(activityContext, "certpersonal", map);
                            // The current userId is stored under the "had_shown" key.
                            SpUtils.saveString("had_shown", userId);
                        } else {
                            // 验证不合法
                            AlertDialogBuilder builder = new AlertDialogBuilder(activityContext).createDialog()
                                    .setTitle(R.string.hint_for_dialog_cert_no)
                                    .setMessage(response.getMessage().replaceAll("\\$", "\n"), 3)
                                    .setPositiveButton(R.string.hint_for_dialog_cert_card,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    startActivity(new Intent(activityContext, CertUserIdcardActivity.class));
                                                }
                                            })
                                    .setNegativeButton(R.string.hint_for_dialog_cancel, null);
                            // Above, each "$" in the server message becomes a line break, so "a$b"
                            // shows on two lines. A count of zero or less keeps the cancel label
                            // on the negative button; a positive count relabels it as input-again.
                            // Both labels use a null listener.
                            if (response.getCount() <= 0) {
                                builder.show();
                            } else {
                                builder.setNegativeButton(R.string.hint_for_dialog_input_again, null)
                                        .show();
                            }
                        }
                    }
                });
                break;
            case R.id.tv_reload:
                // Reload shows the form again over the status panel and restores the right button;
                // earlier input stays in the fields and in realName and idCardNumber.
                llData.setVisibility(View.VISIBLE);
                idcardStatus.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_phone:
                // Calls are refused while App reports an active video chat, and the user sees a
                // retry hint instead.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                callPhone(getString(R.string.customer_service_tel));
                break;
            case R.id.bt_company_auth:
                // No result is awaited here; onResume reloads the status when the user comes back.
                startActivity(new Intent(activityContext, CertCompanyActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Both watchers follow one pattern: on each change they test the whole text against an
     * allow-list, rewrite the field if the test fails, then copy the field into the matching
     * instance field.
     */
    private void addTextWatchers() {
        etRealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String regex = "[0-9a-zA-Z\\u4e00-\\u9fa5]*";
                Pattern pattern = Pattern.compile(regex);
                // Calling setText inside afterTextChanged fires this watcher again. The rewritten
                // text then passes the pattern, so the second pass only refreshes realName and
                // stops.
                if (!pattern.matcher(s).matches()) {
                    // Invalid text under two characters is cleared entirely, so "!" becomes "".
                    // Longer text keeps its allowed characters, so "张三!" becomes "张三". The cursor
                    // is then moved to the end, because setText resets the selection.
                    if (etRealname.getText().toString().length() < 2) {
                        etRealname.setText("");
                    } else {
                        etRealname.setText(s.toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                        etRealname.setSelection(etRealname.getText().toString().length());
                    }
                }
                // The value is read back from the field so that realName matches the rewritten
                // text.
                realName = etRealname.getText().toString();

                if (AppConfig.enablePush) {
                    // The button state is worked out again from both fields on every edit to
                    // either one.
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{realName,
                            etIdentity.getText().toString()}));
                }
            }
        });

        etIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only ASCII letters and digits are allowed here. Other characters are dropped,
                // so "1234x-" becomes "1234x".
                String regex = "[0-9a-zA-Z]*";
                Pattern pattern = Pattern.compile(regex);
                if (!pattern.matcher(s).matches()) {
                    // The name's rule applies here too: invalid entries under two characters are
                    // cleared, and longer ones are stripped.
                    if (etIdentity.getText().toString().length() < 2) {
                        etIdentity.setText("");
                    } else {
                        etIdentity.setText(s.toString().replaceAll("[^0-9a-zA-Z]", ""));
                        etIdentity.setSelection(etIdentity.getText().toString().length());
                    }
                }
                // Read back after any rewrite, so idCardNumber never holds the rejected
                // characters.
                idCardNumber = etIdentity.getText().toString();

                if (AppConfig.enablePush) {
                    // This uses realName from the other watcher, which stays null until the name
                    // field has been edited.
                    btConfirm.setEnabled(ViewUtils.areNotEmpty(new String[]{realName,
                            etIdentity.getText().toString()}));
                }
            }
        });
    }

    /**
     * The keyboard is hidden against each field's window token; flag 0 asks for no special hide
     * behaviour.
     */
    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(etRealname.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etIdentity.getWindowToken(), 0);
    }

    /**
     * Asks the server for the verification status with cardType 0 and redraws the screen from the
     * reply. The loading dialog is shown once the request has been issued and is dismissed at the
     * start of handleAuthStatus.
     */
    private void loadAuthStatus() {
        final Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userid", userId);
        paramsMap.put("cardType", 0);

        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("companyAuthStatus", paramsMap, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleAuthStatus((BaseRes<CompanyAuthStatusRes>) data);
            }

            @Override
            public void loadingDataError(Throwable t) {
                // On failure both panels are hidden, so neither the form nor the status is
                // visible.
                llData.setVisibility(View.GONE);
                idcardStatus.setVisibility(View.GONE);
            }

            public void handleAuthStatus(BaseRes<CompanyAuthStatusRes> res) {
                LoadingDialog.getInstance().dismiss();

                CompanyAuthStatusRes company = res.getResult();
                // Unlike the submit path, createTime is stored under "authtime" only when it is
                // non-empty; the same split trims the display to the text before the first space.
                String createTime = company.getCreateTime();
                if (!TextUtils.isEmpty(createTime)) {
                    SpUtils.saveString("authtime", createTime);
                    if (createTime.split(" ").length > 0) {
                        createTime = createTime.split(" ")[0];
                    }
                    tvTime.setText("提交时间：" + createTime);
                }

                // The default is the status panel with the plain hint_for_cert_personal text; the
                // switch below fills in the state, and its default branch may swap back to the
                // form.
                llData.setVisibility(View.GONE);
                idcardStatus.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                tvHintTop.setText(R.string.hint_for_cert_personal);
                // Statuses 1, 2 and 3 pick the yes, no and wait texts and icons; 2 also shows the
                // extra actions, the call row and the server's remark. Any other value, such as 0,
                // falls back to the session flag: if authorized, the yes state is shown, and
                // otherwise the form comes back.
                switch (company.getStatus()) {
                    case 1:
                        tvStatus.setText(R.string.tv_usercert_status_yes);
                        tvHintTop.setText(R.string.hint_for_cert_personal_ok);
                        ivStatus.setImageResource(R.mipmap.ic_cert_yes);
                        moreAction.setVisibility(View.GONE);
                        llCall.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvStatus.setText(R.string.tv_usercert_status_no);
                        ivStatus.setImageResource(R.mipmap.ic_cert_no);
                        moreAction.setVisibility(View.VISIBLE);
                        llCall.setVisibility(View.VISIBLE);
                        tvWhy.setText("审核未通过原因：" + company.getRemark());
                        break;
                    case 3:
                        tvStatus.setText(R.string.tv_usercert_status_wait);
                        ivStatus.setImageResource(R.mipmap.ic_cert_wait);
                        moreAction.setVisibility(View.GONE);
                        llCall.setVisibility(View.GONE);
                        break;
                    default:
                        if (SessionManager.isAuthorized()) {
                            tvStatus.setText(R.string.tv_usercert_status_yes);
                            tvHintTop.setText(R.string.hint_for_cert_personal_ok);
                            ivStatus.setImageResource(R.mipmap.ic_cert_yes);
                            moreAction.setVisibility(View.GONE);
                            llCall.setVisibility(View.GONE);
                        } else {
                            llData.setVisibility(View.VISIBLE);
                            idcardStatus.setVisibility(View.GONE);
                            rightTv.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                // Any non-zero status, including 2 and 3, is written to the session; a status of 0
                // leaves the earlier value in place.
                if (company.getStatus() != 0) {
                    SessionManager.setAuthorized(company.getStatus());
                }
            }
        });
        // The dialog is shown after the request call returns; handleAuthStatus is where it gets
        // dismissed.
        LoadingDialog.getInstance().show();
    }
}
