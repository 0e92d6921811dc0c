/*
 * Collects a bank-card withdrawal request. The user types a card number, an amount, a pay password
 * and an SMS code, and each field's text watcher copies its text into a field; the amount is
 * parsed to a BigDecimal. A tap on confirm checks those fields against the balance that
 * SessionManager gave at creation. The code button asks the presenter for an SMS code with the
 * action WITHDRAW_APPLY for the session's mobile number. A valid form is posted as the
 * withdrawAlipayUnionCard request, and on success MyWithdrawResultActivity opens with the card
 * number and amount, and this screen finishes.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.StateView;
import com.zenlador.shunbian.mvp.contract.UserContract;
import com.zenlador.shunbian.mvp.contract.impl.UserPresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.Md5Utils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MyWithdrawBankActivity extends BaseActivity {
    @BindView(R.id.et_bank_account) EditText etBankAccount;
    @BindView(R.id.tv_realname) TextView tvRealname;
    @BindView(R.id.et_money_need) EditText etMoneyNeed;
    @BindView(R.id.tv_money_total) TextView tvMoneyTotal;
    @BindView(R.id.et_password_quebao) EditText etPasswordQuebao;
    @BindView(R.id.tv_mobile) TextView tvMobile;
    @BindView(R.id.et_sms_code) EditText etSmsCode;
    @BindView(R.id.bt_get_code) Button btGetCode;
    @BindView(R.id.tv_hint) TextView tvHint;
    @BindView(R.id.bt_confirm) Button btConfirm;

    private UserContract presenter;
    private InputMethodManager inputMethodManager;

    /**
     * These mirror the edit fields and are kept up to date by addTextWatchers. Each stays null
     * until its field is first edited, which validateInput treats the same as empty text. mobile
     * is instead read once from the session in onCreate.
     */
    private String mobile, payPassword, smsCode, bankAccount;
    /**
     * balance is read once in onCreate and is not refreshed while the screen is open. money is
     * null whenever the amount text is empty or is not a valid decimal.
     */
    private BigDecimal balance, money;//账户余额， 需要提现的金额

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywithdraw_bank_layout);
        title.setText("银行卡提现");
        addTextWatchers();
        presenter = new UserPresenter(this.activityContext);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        balance = SessionManager.getAccountBalance();
        mobile = SessionManager.getMobile();
        // A null balance displays as 0元, but validateInput then rejects every amount.
        tvMoneyTotal.setText(balance != null ? balance.toString() + "元" : "0元");
        tvRealname.setText(SessionManager.getRealName());
        tvMobile.setText(mobile);
        // The hint resource is rendered through Html.fromHtml so its markup shows as formatting.
        // Tapping the hint opens the withdrawal web page in the tv_hint case below.
        tvHint.setText(Html.fromHtml(getString(R.string.tv_mywithdraw_hint)));
    }

    @OnClick({R.id.bt_confirm, R.id.bt_get_code, R.id.tv_hint}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint:
                startActivity(
                        new Intent(activityContext, JS2AndroidWebViewActivity.class).putExtra(AppConfig.detailUriKey, ApiUrls.withdrawCashUrl));
                break;
            case R.id.bt_get_code:
                Map<String, Object> smsCodeParams = new HashMap<>();
                smsCodeParams.put("action", "WITHDRAW_APPLY");
                smsCodeParams.put("mobile", mobile);
                // The SMS request is sent only when the presenter accepts the mobile entry of this
                // map.
                if (presenter.validateMobile(smsCodeParams)) {
                    presenter.requestSmsCode(smsCodeParams, new StateView() {
                        // The int passed here is shown with a seconds suffix, and the button stays
                        // unclickable while it shows. The null check covers callbacks that arrive
                        // after unbind has cleared btGetCode.
                        @Override public void showErrorCode(int errorCode) {
                            if (btGetCode != null) {
                                btGetCode.setText(errorCode + "秒");
                                btGetCode.setClickable(false);
                            }
                        }

                        // Restores the re-request label and makes the button clickable again.
                        @Override public void showLoading() {
                            if (btGetCode != null) {
                                btGetCode.setText(R.string.tv_reget_code);
                                btGetCode.setClickable(true);
                            }
                        }

                        // Errors leave the button in whatever state the last callback set.
                        @Override public void showError(String error) {}
                    });
                }
                break;
            case R.id.bt_confirm:
                // Hides the keyboard before validation so that any toast from validateInput
                // appears without the keyboard in the way.
                hideKeyboard();
                if (validateInput()) {
                    Map<String, Object> params = new HashMap<>();
                    // The bank name is a fixed string and banktype is 0. The same 0 is passed to
                    // the result screen, which uses it to choose the masked-card label and the
                    // seven-working-day hint.
                    params.put("bankname", "中国建设银行");
                    params.put("banktype", 0);
                    params.put("cardname", SessionManager.getRealName());
                    params.put("cardno", bankAccount);
                    params.put("mobile", mobile);
                    params.put("money", money);
                    // The pay password is sent as its Md5Utils.md5 digest, not as the typed text.
                    params.put("paypwd", Md5Utils.md5(payPassword));
                    params.put("smscode", smsCode);
                    params.put("userid", userId);

                    // Only success is handled here. The amount is passed on as its BigDecimal
                    // string, so an entry of 12.50 arrives as "12.50".
                    new NetworkRequestUtils().simpleNetworkRequest("withdrawAlipayUnionCard", params, new MyCallback() {
                        @Override public void loadingDataSuccess(Object o) {
                            ToastUtils.showLong("提交成功，请注意查收");
                            startActivity(new Intent(activityContext, MyWithdrawResultActivity.class).putExtra("banktype", 0)
                                    .putExtra("cardno", bankAccount)
                                    .putExtra("money", money.toString()));
                            // Finishing removes this form from the back stack, so going back from
                            // the result screen does not return to the filled-in form.
                            finish();
                        }
                    });
                }
                break;
        }
    }

    private void hideKeyboard() {
        // Each of the four fields' window tokens is passed in turn, because the keyboard may be
        // open for any one of them.
        inputMethodManager.hideSoftInputFromWindow(etBankAccount.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etMoneyNeed.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etPasswordQuebao.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns false, so at
     * most one message appears per tap.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(bankAccount)) {
            ToastUtils.showLong("请填写正确的银行卡账号");
            return false;
        }
        if (money == null) {
            ToastUtils.showLong("请填写提现金额");
            return false;
        }
        // intValue drops the fraction: 9.99 becomes 9 and is rejected, while 10.50 becomes 10 and
        // passes.
        if (money.intValue() < 10) {
            ToastUtils.showLong("提现金额应不少于10元，请重新填写");
            return false;
        }
        // A null balance fails every amount. Otherwise an amount of 50 against a balance of 30
        // compares greater and is refused, while an amount equal to the balance passes.
        if (balance == null || money.compareTo(balance) > 0) {
            ToastUtils.showLong("您的余额不足");
            return false;
        }
        // For the password and the SMS code only emptiness is checked; their values are not tested
        // here.
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.showLong("您输入的支付密码有误，请重新输入");
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showLong("请输入正确的验证码");
            return false;
        }
        return true;
    }

    private void addTextWatchers() {
        etBankAccount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                bankAccount = etBankAccount.getText().toString();
            }
        });

        etMoneyNeed.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Empty text and anything BigDecimal cannot parse, such as "." or "1,000", both
                // leave money null. validateInput then reports a missing amount rather than a
                // format error. For example, "12.5" parses to 12.5.
                if (!TextUtils.isEmpty(etMoneyNeed.getText().toString())) {
                    try {
                        money = new BigDecimal(etMoneyNeed.getText().toString());
                    } catch (NumberFormatException e) {
                        money = null;
                    }
                } else {
                    money = null;
                }
            }
        });

        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                smsCode = etSmsCode.getText().toString();
            }
        });

        etPasswordQuebao.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                payPassword = etPasswordQuebao.getText().toString();
            }
        });
    }
}
