/*
 * Lists withdrawal records in a RecyclerView for WithdrawLogsActivity, which is also the inflating
 * context. Each row shows "提现（status）", the creation time and the amount negated with a yuan
 * suffix. A tap passes the same texts plus the bank name and reason to the activity's
 * showDetailDialog. The list starts empty. setWithdrawLogs keeps the caller's list, and both
 * setters return the adapter without notifying the view.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.WithdrawLog;
import com.zenlador.shunbian.mvp.view.activity.balance.WithdrawLogsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现日志列表. A row tap opens the activity's detail dialog.
 */
public class WithdrawLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WithdrawLogsActivity activity;
    private List<WithdrawLog> withdrawLogs = new ArrayList<>();

    public WithdrawLogAdapter(WithdrawLogsActivity activity) {
        this.activity = activity;
    }

    public WithdrawLogAdapter setWithdrawLogs(List<WithdrawLog> withdrawLogs) {
        this.withdrawLogs = withdrawLogs;
        return this;
    }

    public WithdrawLogAdapter addWithdrawLogs(List<WithdrawLog> withdrawLogs) {
        // Appends into the held list, which after setWithdrawLogs is the caller's own.
        this.withdrawLogs.addAll(withdrawLogs);
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(activity).inflate(R.layout.recycler_account_logs_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final WithdrawLog log = withdrawLogs.get(position);
        // Built once and shared by the row and the dialog: fMoney 50 gives "50元" in the dialog and
        // "-50元" in the row.
        final String money = log.getfMoney() + "元";
        final String status = statusText(log.getfStatus());
        myHolder.eventView.setText("提现（" + status + "）");
        myHolder.timeView.setText(log.getfCreateTime());
        myHolder.moneyView.setText("-" + money);
        // A new listener replaces the previous one on each bind, so a recycled row always opens
        // the record it now shows.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of withdraw_detail_item: time, amount, account, status, note.
                activity.showDetailDialog(log.getfCreateTime(), money, log.getfBankname(), status,
                        log.getfReason() == null ? "" : log.getfReason());
            }
        });
    }

    // 0 处理中, 1 提现成功, 2 提现失败
    private String statusText(int status) {
        // Any code other than 1 or 2, including unknown ones, falls to the in-progress text.
        switch (status) {
            case 1:
                return "提现成功";
            case 2:
                return "提现失败";
            default:
                return "处理中";
        }
    }

    @Override
    public int getItemCount() {
        // Zero when setWithdrawLogs was given null.
        return withdrawLogs == null ? 0 : withdrawLogs.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView eventView;
        TextView timeView;
        TextView moneyView;

        MyHolder(View itemView) {
            super(itemView);
            eventView = (TextView) itemView.findViewById(R.id.txt_event);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            moneyView = (TextView) itemView.findViewById(R.id.txt_money);
        }
    }
}
