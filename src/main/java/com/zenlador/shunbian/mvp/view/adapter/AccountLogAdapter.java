/*
 * Shows account log entries in a RecyclerView, one row each with the log date, the action name and
 * a signed, colored amount. setAccountLogs replaces the list and addAccountLogs extends it.
 * Neither one notifies the adapter, so callers must call a notify method themselves. Tapping a
 * row's divider view builds a four-field detail array and passes it to the hosting activity. The
 * adapter must therefore be constructed with a MyBankrollLogActivity, because the click handler
 * casts to that class.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.AccountLog;
import com.zenlador.shunbian.mvp.view.activity.balance.MyBankrollLogActivity;
import com.zenlador.shunbian.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金记录列表
 */
public class AccountLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and as the target of the detail callback, which casts it to
     * MyBankrollLogActivity.
     */
    private Activity activity;
    /**
     * Starts empty, so addAccountLogs works before any set. setAccountLogs stores the caller's
     * list reference as is, and a null stored there gives zero items.
     */
    private List<AccountLog> accountLogs = new ArrayList<>();

    public AccountLogAdapter(Activity activity) {
        this.activity = activity;
    }

    public AccountLogAdapter setAccountLogs(List<AccountLog> accountLogs) {
        this.accountLogs = accountLogs;
        return this;
    }

    public AccountLogAdapter addAccountLogs(List<AccountLog> accountLogs) {
        this.accountLogs.addAll(accountLogs);
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.recycler_account_logs_layout, parent, false);
        AccountLogHolder holder = new AccountLogHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AccountLog accountLog = accountLogs.get(position);
        if (holder instanceof AccountLogHolder) {
            AccountLogHolder accountLogHolder = (AccountLogHolder) holder;
            accountLogHolder.dateView.setText(accountLog.getLogdate());
            accountLogHolder.eventView.setText(accountLog.getActionName());
            // A null amount blanks the money text. inOut 0 and 1 both show a green "+" prefix and
            // 2 shows an orange-red "-" prefix. Any other value sets neither text nor color.
            if (accountLog.getCurrvalue() != null) {
                switch (accountLog.getInOut()) {
                    case 0:
                        accountLogHolder.moneyView.setText("+" + accountLog.getCurrvalue().toString() + "元");
                        accountLogHolder.moneyView.setTextColor(Color.parseColor("#009d00"));
                        break;
                    case 1:
                        accountLogHolder.moneyView.setText("+" + accountLog.getCurrvalue().toString() + "元");
                        accountLogHolder.moneyView.setTextColor(Color.parseColor("#009d00"));
                        break;
                    case 2:
                        accountLogHolder.moneyView.setText("-" + accountLog.getCurrvalue().toString() + "元");
                        accountLogHolder.moneyView.setTextColor(Color.parseColor("#ec5b2e"));
                        break;
                }
            } else {
                accountLogHolder.moneyView.setText("");
            }

            accountLogHolder.dividerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail fields in order: the date cut at its last colon (so "10:15:30"
                    // becomes "10:15"), the formatted amount with the yuan suffix, the action
                    // name, then the content. logdate must contain a colon for the substring to
                    // succeed.
                    final String[] fields = {
                            accountLog.getLogdate().substring(0, accountLog.getLogdate().lastIndexOf(":")),
                            NumberFormatUtils.formatDecimal(accountLog.getCurrvalue()) + "元",
                            accountLog.getActionName(),
                            accountLog.getContent()
                    };
                    ((MyBankrollLogActivity) activity).showDetailDialog(fields);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The null check matters because setAccountLogs can store null.
        return accountLogs == null ? 0 : accountLogs.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding only sets values.
     */
    class AccountLogHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView eventView;
        private TextView moneyView;
        private View dividerView;

        AccountLogHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tv_time);
            eventView = (TextView) view.findViewById(R.id.txt_event);
            moneyView = (TextView) view.findViewById(R.id.txt_money);
            // The element that receives the row's detail click.
            dividerView = (View) view.findViewById(R.id.view_hr);
        }
    }
}
