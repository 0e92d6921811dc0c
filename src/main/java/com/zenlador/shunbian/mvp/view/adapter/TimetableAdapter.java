/*
 * Lists timetable entries in a RecyclerView, each with its 1-based row number, start time, amount
 * and an optional status tag. direction is fixed at construction and chooses between the received
 * and paid amount labels. statusMode is set together with the list in setData and decides whether
 * the tag is shown. setData stores the caller's list without notifying the adapter.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.CopperationRes;
import com.zenlador.shunbian.utils.NumberFormatUtils;

import java.util.List;

public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CopperationRes.Timetable> timetables;
    private int direction;
    private int statusMode;

    /** direction 1 shows amounts received, any other amounts paid. */
    public TimetableAdapter(Context context, int direction) {
        this.context = context;
        this.direction = direction;
    }

    /** statusMode 0 hides the status tag. */
    public TimetableAdapter setData(List<CopperationRes.Timetable> timetables, int statusMode) {
        this.timetables = timetables;
        this.statusMode = statusMode;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_timetable_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;

        CopperationRes.Timetable timetable = timetables.get(position);
        // Numbering comes from the position, so entry 0 shows "1".
        mHolder.number.setText("" + (position + 1));

        // Drops the last three characters, so "10:15:30" becomes "10:15". A null begintime shows
        // an empty string. A non-null value must be at least three characters long for the
        // substring to succeed.
        String timeStr = (timetable.getBegintime() == null ? "" :
                                 (timetable.getBegintime().substring(0, timetable.getBegintime().length() - 3)));
        mHolder.endtime.setText(timeStr);

        // 处理金额
        if (direction == 1) {
            // The labels read "Amount received:" for direction 1 and "Amount paid:" otherwise.
            mHolder.curramount.setText("收款金额：" + NumberFormatUtils.formatDouble(timetable.getCurramount()));
        } else {
            mHolder.curramount.setText("付款金额：" + NumberFormatUtils.formatDouble(timetable.getCurramount()));
        }

        // 处理到账状态
        if (statusMode == 0) {
            mHolder.logstatus.setVisibility(View.GONE);
        } else {
            mHolder.logstatus.setVisibility(View.VISIBLE);
            // Statuses 0 to 3 map to not started, in progress, received and terminated, each with
            // its own tag background. Any other value hides the tag.
            switch (timetable.getLogstatus()) {
                case 0:
                    mHolder.logstatus.setText("未开始");
                    mHolder.logstatus.setBackgroundResource(R.drawable.bg_paylog_tag3);
                    break;
                case 1:
                    mHolder.logstatus.setText("进行中");
                    mHolder.logstatus.setBackgroundResource(R.drawable.bg_paylog_tag2);
                    break;
                case 2:
                    mHolder.logstatus.setText("已到账");
                    mHolder.logstatus.setBackgroundResource(R.drawable.bg_paylog_tag1);
                    break;
                case 3:
                    mHolder.logstatus.setText("已终止");
                    mHolder.logstatus.setBackgroundResource(R.drawable.bg_paylog_tag4);
                    break;
                default:
                    // Hiding the tag here also matters on recycled rows, because a tag made
                    // visible above would otherwise stay shown.
                    mHolder.logstatus.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return (timetables == null ? 0 : timetables.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView with the same view.
         */
        View itemView;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.endtime)
        TextView endtime;
        @BindView(R.id.curramount)
        TextView curramount;
        @BindView(R.id.logstatus)
        TextView logstatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
