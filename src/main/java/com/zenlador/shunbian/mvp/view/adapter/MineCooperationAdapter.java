/*
 * Shows cooperation records in a RecyclerView, one inflated row per CopperationRes. Each row shows
 * the creation time, amount, trade number, counterpart name, content, pay cycle, duration, start
 * time and a colored status tag. The list is supplied through setCooperations or extended through
 * addCooperations, and neither one notifies the view, so the caller must request a refresh. The
 * type given to the constructor chooses which side's username is shown and is passed on to the
 * detail screen. Tapping a row opens CooperationInfoActivity with its record, and tapping the pay
 * button, shown only for status 0, hands the record to the listener set through
 * setLoadingListener.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.CopperationRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.publicui.CooperationInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MineCooperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list. setCooperations may replace it with the caller's list or with null,
     * and getItemCount reads null as zero rows.
     */
    private List<CopperationRes> cooperations = new ArrayList<>();
    /**
     * Any value of 1 shows the sender (getFromUser) in the nick field, and every other value shows
     * the receiver (getToUser). It is also sent to the detail screen as the "type" extra.
     */
    private int type;
    /**
     * Receives the record when its pay button is tapped. It may stay null, and then the tap does
     * nothing.
     */
    private RequestCallback listener;

    public MineCooperationAdapter(Context context, int type) {
        this.context = context;
        this.type = type;

    }

    /**
     * Keeps the caller's list itself, so later changes to that list show on the next bind. It
     * returns this so calls can be chained.
     */
    public MineCooperationAdapter setCooperations(List<CopperationRes> cooperations) {
        this.cooperations = cooperations;
        return this;
    }

    /**
     * Appends to whatever list is current, including one passed in earlier through
     * setCooperations.
     */
    public MineCooperationAdapter addCooperations(List<CopperationRes> cooperations) {
        this.cooperations.addAll(cooperations);
        return this;
    }

    public void setLoadingListener(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.adapter_mine_cooperation_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Declared final so the click listeners below capture the record of this particular bind.
        final CopperationRes cooperation = cooperations.get(position);
        holder.timeText.setText(cooperation.getCreatetime());
        holder.priceText.setText(cooperation.getAmount() + "元");

        // Concatenating with an empty string turns the trade id into a String, so setText takes it
        // as text.
        holder.numberText.setText(cooperation.getTradeid() + "");


        if (type == 1) {
            holder.nickText.setText(cooperation.getFromUser().getUsername());
        } else {
            holder.nickText.setText(cooperation.getToUser().getUsername());
        }


        holder.hzContent.setText(cooperation.getContent());
        // Pay cycles 1 and 2 have their own labels. Every other value, including 0 or an unknown
        // code, falls through to the monthly label.
        holder.cycle.setText(cooperation.getPaycycle() == 1 ?
                "按天付劳务费" : cooperation.getPaycycle() == 2 ? "按周付劳务费" : "按月付劳务费");
        holder.timeLimit.setText(cooperation.getGongqi()+"天");
        // Cuts the last three characters off the start time, so a 19-character value is shown as
        // its first 16 characters. A null start time shows empty text.
        holder.startTime.setText(cooperation.getStarttime() == null ? ""
                : cooperation.getStarttime().substring(0,
                cooperation.getStarttime().length() - 3));

        // Rows are recycled, so the button is hidden again on every bind. Only case 0 shows it,
        // which keeps a holder reused from an unpaid row from still showing a pay button.
        holder.payment.setVisibility(View.GONE);

        // Each status sets the tag text and the same drawable on both the tag and the divider.
        // Several codes share a label and color: 4 and 5, 7 and 8, 3 and 9, and 2 and 10. A code
        // outside 0–10 changes nothing, so a recycled holder keeps the text and backgrounds it
        // last had.
        switch (cooperation.getStatus()) {
            case 0:
                holder.statusText.setText("合作待付款");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag5);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag5);
                holder.payment.setVisibility(View.VISIBLE);
                // The listener field is read at click time, not at bind time, so a listener set
                // after binding still receives the record.
                holder.payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.loadingDataSuccess(cooperation);
                    }
                });
                break;
            case 1:
                holder.statusText.setText("合作待确认 ");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag1);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag1);
                break;
            case 2:
                holder.statusText.setText("合作进行中");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag2);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag2);
                break;
            case 3:
                holder.statusText.setText("合作已取消");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag4);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag4);
                break;
            case 4:
                holder.statusText.setText("合作已完成");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag3);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag3);
                break;
            case 5:
                holder.statusText.setText("合作已完成");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag3);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag3);
                break;
            case 6:
                holder.statusText.setText("合作已终止");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag4);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag4);
                break;
            case 7:
                holder.statusText.setText("合作已过期");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag4);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag4);
                break;
//          8与7一样
            case 8:
                holder.statusText.setText("合作已过期");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag4);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag4);
                break;
            case 9:
                holder.statusText.setText("合作已取消");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag4);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag4);
                break;
            case 10:
                holder.statusText.setText("合作进行中");
                holder.statusText.setBackgroundResource(R.drawable.bg_order_tag2);
                holder.partingLine.setBackgroundResource(R.drawable.bg_order_tag2);
                break;
        }

        // Sends the record as the "cr" extra and the adapter's type as "type". putExtra with an
        // object only accepts Serializable or Parcelable values, so CopperationRes must be one of
        // those.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CooperationInfoActivity.class);
                intent.putExtra("cr", cooperation);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the view type is a constant.
        return 0;
    }

    @Override
    public int getItemCount() {
        return cooperations == null ? 0 : cooperations.size();
    }

    /**
     * ButterKnife.bind fills these fields from the inflated row. The holder's own itemView field
     * shadows the inherited one and refers to the same view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.status_text)
        TextView statusText;
        @BindView(R.id.price_text)
        TextView priceText;
        @BindView(R.id.nick_text)
        TextView nickText;
        @BindView(R.id.number_text)
        TextView numberText;
        @BindView(R.id.time_limit)
        TextView timeLimit;
        @BindView(R.id.cycle)
        TextView cycle;
        @BindView(R.id.hz_content)
        TextView hzContent;

        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.parting_line)
        View partingLine;
        @BindView(R.id.payment)
        Button payment;
        View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            // Resolves every @BindView id in the row, and it must run before any field is used.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

        }
    }
}
