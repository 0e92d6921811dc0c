/*
 * Runs the account deposit screen: the user enters an amount, picks Alipay or UnionPay, and the
 * app asks the server for an order, then hands it to that payment SDK. onClick checks the amount
 * and fills rechargeParams. It then calls the presenter method that matches payType. The submit
 * button is disabled while a payment is in flight. The Alipay outcome comes back through
 * payHandler on the main thread, and the UnionPay outcome comes back through onActivityResult.
 * Both paths show a toast and, on success, close the screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.request.MapRequestContract;
import com.zenlador.shunbian.mvp.request.impl.MapRequestModel;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

public class DepositActivity extends BaseActivity {
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.unionpay)
    RadioButton unionpay;
    @BindView(R.id.submit_deposit)
    Button submitDeposit;
    @BindView(R.id.group_pay_type)
    RadioGroup groupPayType;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.btn_deposit_ruler)
    TextView btnDepositRuler;
    @BindView(R.id.text_phonenumber)
    TextView Phonenumber;

    private MapRequestContract rechargePresenter;
    /**
     * Selected payment channel: 0 is Alipay, 1 is UnionPay. It starts at 0, so the Alipay path is
     * used until the UnionPay button is checked.
     */
    private int payType = 0;
    /**
     * Request body reused by every submit; it is cleared and refilled each time, so values from an
     * earlier attempt never leak into the next one.
     */
    private Map<String, Object> rechargeParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_layout);
        initView();
        // Created after initView, but only used from submit clicks, so it is always ready by the
        // time a request is sent.
        rechargePresenter = new MapRequestModel();
    }

    private void initView() {
        title.setText(R.string.activity_despoit_money_title);
        Phonenumber.setText(SessionManager.getMobile());
        btnDepositRuler.setText(Html.fromHtml(""));
        // Keeps payType in step with the radio group; a checked id that is neither button leaves
        // payType unchanged.
        groupPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.alipay) {
                    payType = 0;
                } else if (checkedId == R.id.unionpay) {
                    payType = 1;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.submit_deposit, R.id.btn_deposit_ruler})
    public void onClick(View view) {
        // The submit button and the rule link share one handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_deposit_ruler:
                startActivity(new Intent(activityContext, CustomWebViewActivity.class)
                        .putExtra("url", ApiUrls.rechargeRuleUrl));
                break;
            case R.id.submit_deposit:
                String mMoney = money.getText().toString();
                if (TextUtils.isEmpty(mMoney)) {
                    ToastUtils.showLong("充值金额不能为空");
                    return;
                }
                // Accepted amounts are whole numbers from 100 to 50000 inclusive: "99" is
                // rejected, "100" and "50000" pass, and "50001" is rejected.
                if (Integer.valueOf(mMoney) < 100) {
                    ToastUtils.showLong("充值金额不能低于100");
                    return;
                }
                if (Integer.valueOf(mMoney) > 50000) {
                    ToastUtils.showLong("充值金额不能高于50000!");
                    return;
                }
                // The amount is sent as a float, so "250" goes to the server as 250.0.
                float _money = Float.parseFloat(mMoney);
                rechargeParams.clear();
                rechargeParams.put("device", "android");
                rechargeParams.put("money", _money);
                rechargeParams.put("type", "recharge");
                // userId is inherited from the base activity, not read from SessionManager.
                rechargeParams.put("userid", userId);
                if (payType == 0) {
                    // Alipay path: the order string sits under "data" in the result map and is
                    // passed unchanged to payV2.
                    rechargePresenter.fetchDetail(rechargeParams, new MyCallback<BaseRes<Map<String, Object>>>() {
                        @Override
                        public void loadingDataSuccess(BaseRes<Map<String, Object>> result) {
                            handleSuccess(result);
                        }

                        public void handleSuccess(final BaseRes<Map<String, Object>> result) {
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread and reports back through payHandler.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 购买商品,将SDK设置为测试模式
                                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask(DepositActivity.this);
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result_resule = alipay.payV2(result.getResult().get("data").toString(), true);

                                    Message msg = new Message();
                                    // what = 0 is the only case payHandler handles.
                                    msg.what = 0;
                                    msg.obj = result_resule;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void emptyData() {
                            // With no data there is nothing to pay, so the button is re-enabled to
                            // allow a retry.
                            submitDeposit.setClickable(true);
                        }

                        @Override
                        public void loadingDataError(Throwable throwable) {
                            submitDeposit.setClickable(true);
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    });
                } else if (payType == 1) {
                    // UnionPay path: the server's reply is handed to UPPayAssistEx.startPay, and
                    // the result later arrives in onActivityResult under "pay_result".
                    rechargePresenter.submitForm(rechargeParams, new MyCallback<BaseRes<Map<String, Object>>>() {
                        @Override
                        public void loadingDataSuccess(BaseRes<Map<String, Object>> result) {
                            handleSuccess(result);
                        }

                        public void handleSuccess(BaseRes<Map<String, Object>> result) {
                            UPPayAssistEx.startPay(DepositActivity.this.activityContext, null, null,
                                    result.getResult().get("").toString(), "");
                        }

                        @Override
                        public void loadingDataError(Throwable throwable) {
                            ToastUtils.showLong(throwable.getMessage());
                            submitDeposit.setClickable(true);
                        }

                        @Override
                        public void emptyData() {
                            submitDeposit.setClickable(true);
                        }
                    });
                }
                // The button is disabled right after the request is dispatched. It is re-enabled
                // by the empty and error callbacks, by payHandler, or by onActivityResult.
                submitDeposit.setClickable(false);
                break;
        }
    }

    /**
     * The Handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Map result = (Map) msg.obj;
                    // The button is re-enabled before the status is checked, so any outcome allows
                    // another attempt.
                    submitDeposit.setClickable(true);
                    // Matches the SDK's resultStatus code against fixed values. Only "9000" closes
                    // the screen, and a code not listed here just re-enables the button.
                    if (result.get("resultStatus").toString().equals("4000")) {
                        ToastUtils.showLong("");
                    } else if (result.get("resultStatus").toString().equals("6001")) {
                        ToastUtils.showLong("用户已取消操作");
                    } else if (result.get("resultStatus").toString().equals("9000")) {
                        ToastUtils.showShort("");
                        finish();
                    } else if (result.get("resultStatus").toString().equals("6002")) {
                        ToastUtils.showShort("网络连接出错");
                    } else if (result.get("resultStatus").toString().equals("8000")) {
                        ToastUtils.showShort("");
                    } else if (result.get("resultStatus").toString().equals("6004")) {
                        // 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        ToastUtils.showShort("");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data the method returns early and the button stays disabled.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str == null) {
            return;
        }

        // The button is re-enabled only once a "pay_result" value is present.
        submitDeposit.setClickable(true);

        // Matched case-insensitively; only "success" closes the screen, and any other value just
        // re-enables the button.
        if (str.equalsIgnoreCase("cancel")) {
            ToastUtils.showShort("您已取消支付");
        } else if (str.equalsIgnoreCase("success")) {
            ToastUtils.showShort("");
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("");
        }

    }
}
