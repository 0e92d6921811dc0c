/*
 * Shows the account balance kept by SessionManager and uses it to decide whether the withdrawal
 * screen may open. Each onResume asks SessionManager for fresh account info. When that call
 * finishes, showBalance reads the stored balance, renders it, and installs the header button to
 * the bankroll log and the withdraw button's handler. The balance field therefore holds whatever
 * was read on the last finished load.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;

import java.math.BigDecimal;

public class MyBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private BigDecimal balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalance_layout);
        title.setText("我的余额");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }

    private void showBalance() {
        balance = SessionManager.getAccountBalance();
        // A null balance, or one whose string form is exactly "0", shows as "0.00元". Other values
        // keep their own scale, so 12.5 shows "12.5元" and 0.00 shows "0.00元" through toString.
        tvBalance.setText(balance == null || balance.toString().equals("0") ? "0.00元" : balance.toString() + "元");

        setRightButton("资金明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, MyBankrollLogActivity.class);
                startActivity(intent);
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certification check runs first, and the balance is tested only when it
                // returns true.
                if (ViewUtils.checkCertWithDialog(activityContext, "实名认证通过后，才能申请提现，是否去认证")) {
                    // Compared with its fraction kept, so any balance above 10, such as 10.5, is
                    // accepted.
                    if (balance != null && balance.compareTo(BigDecimal.TEN) > 0) {
                        Intent intent = new Intent(activityContext, MyWithdrawActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showLong("账户余额大于10元才可提现");
                    }
                }
            }
        });
    }

    private void loadBalance() {

        SessionManager.getMineInfo(new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                onBalanceLoaded((BaseRes<UserBeanRes>) response);
            }

            public void onBalanceLoaded(BaseRes<UserBeanRes> response) {
                finalCallBack();
            }

            // Success routes through onBalanceLoaded into this method, so showBalance runs from
            // this one place, after super.finalCallBack().
            @Override
            public void finalCallBack() {
                super.finalCallBack();
                showBalance();
            }
        });
    }
}
