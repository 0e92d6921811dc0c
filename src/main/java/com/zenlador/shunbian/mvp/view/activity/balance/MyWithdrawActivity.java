/*
 * Shows the withdrawal entry screen: it binds its views, fills the labels from HTML string
 * resources, and lets the user open the withdrawal log or go on to a withdrawal form. The confirm
 * button reads the session balance and moves on only when it is strictly above ten. When it is,
 * the button opens the bank-card form if withdrawCard reports checked and the Alipay form
 * otherwise; when it is not, it shows a toast instead.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.HandyTextView;

import java.math.BigDecimal;

public class MyWithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.withdraw_alipay)
    HandyTextView withdrawAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.withdraw_card)
    HandyTextView withdrawCard;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywithdraw_layout);
        // Binding has to happen before the bound text views are used on the next lines, or those
        // fields are still null.
        ButterKnife.bind(this);
        title.setText("提现");
        tvTitle.setText(Html.fromHtml(getString(R.string.tv_mywithdraw_title_name)));
        withdrawAlipay.setText(Html.fromHtml(getString(R.string.tv_mywithdraw_alipay)));
        withdrawCard.setText(Html.fromHtml(getString(R.string.tv_mywithdraw_card)));
        tvAlipay.setText(Html.fromHtml(getString(R.string.tv_mywithdraw_alipay)));
        // The right-hand header button is wired to open the withdrawal log screen each time this
        // activity is created.
        setRightButton("提现日志", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityContext, WithdrawLogsActivity.class));
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // compareTo ignores scale, so a balance of 10.00 equals TEN and is refused, while
                // 10.01 passes.
                if (SessionManager.getAccountBalance().compareTo(BigDecimal.TEN) > 0) {
                    startActivity(new Intent(activityContext, withdrawCard.isChecked() ? MyWithdrawBankActivity.class : MyWithdrawAlipayActivity.class));
                } else {
                    ToastUtils.showLong("账户余额大于10元才可提现");
                }

            }
        });
    }

}
