/*
 * Shows the outcome of a withdrawal from the extras sent by the bank withdrawal screen: the amount
 * text, a card label, and an arrival hint chosen by banktype. The right button closes the screen.
 * Creation ends by asking SessionManager for the user's info with a null callback.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.SessionManager;

import java.util.HashMap;
import java.util.Map;

public class MyWithdrawResultActivity extends BaseActivity {
    private String money;
    private int bankType;
    private String cardNo;
    @BindView(R.id.tv_balance) TextView tvBalance;
    @BindView(R.id.tv_account) TextView tvAccount;
    @BindView(R.id.tv_hint) TextView tvHint;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywithdraw_result_layout);
        title.setText("结果详情");
        // money arrives already converted to a string by the sender. banktype defaults to 0 when
        // the extra is absent.
        money = getIntent().getStringExtra("money");
        bankType = getIntent().getIntExtra("banktype", 0);
        cardNo = getIntent().getStringExtra("cardno");

        // ".00元" is appended to the received text as it stands. With no money extra the view shows
        // 0.00元.
        tvBalance.setText(money != null ? money.toString() + ".00元" : "0.00元");
        // banktype 1 gets the 24-hour hint; 0 and every other value get the seven-working-day
        // hint.
        tvHint.setText(bankType == 1 ? "预计24小时内到账" : "预计7个工作日到账");

        // Math.max keeps a card number shorter than four characters whole, so "123" shows as 123
        // and "9876543210" shows as 3210.
        if (bankType == 0) {
            // show the last four digits of the card number
            tvAccount.setText("中国建设银行 (" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
        } else {
            tvAccount.setText(cardNo == null ? "" : cardNo);
        }
        // The right button only finishes this screen. The bank form already finished itself before
        // opening this one.
        setRightButton("完成", new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        SessionManager.getMineInfo((MyCallback) null);
    }
}
