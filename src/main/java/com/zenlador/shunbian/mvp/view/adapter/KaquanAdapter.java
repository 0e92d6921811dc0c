/*
 * Shows coupons in a RecyclerView, one row per KaquanBean.ListBean. Each row holds the money after
 * a yen sign, the code, and a validity range built from the start and end times cut to the date.
 * The list starts empty. setBeans and addBeans return the adapter for chaining, and neither
 * notifies the view, so the caller must do so.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.kaquan.KaquanBean;
import com.zenlador.shunbian.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 未使用的卡券列表: value, code and the days the coupon is valid.
 */
public class KaquanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /**
     * Starts as an empty list so addBeans works before any setBeans.
     */
    private List<KaquanBean.ListBean> beans = new ArrayList<>();

    public KaquanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so a later addBeans appends into that same list object.
     */
    public KaquanAdapter setBeans(List<KaquanBean.ListBean> beans) {
        this.beans = beans;
        return this;
    }

    public KaquanAdapter addBeans(List<KaquanBean.ListBean> beans) {
        this.beans.addAll(beans);
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_kaquan_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        KaquanBean.ListBean bean = beans.get(position);
        myHolder.tvMoney.setText("¥" + bean.getMoney());
        myHolder.tvCode.setText("卡券码：" + bean.getCode());
        // Both ends pass through day, which reformats "yyyy-MM-dd HH:mm:ss" text to "yyyy-MM-dd",
        // dropping the time of day.
        myHolder.tvTime.setText("有效期：" + day(bean.getStarttime()) + "至" + day(bean.getEndtime()));
    }

    private String day(String time) {
        return DateUtils.convertDateFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    @Override
    public int getItemCount() {
        // Zero when setBeans was given null.
        return beans == null ? 0 : beans.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvCode;
        TextView tvTime;

        MyHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
