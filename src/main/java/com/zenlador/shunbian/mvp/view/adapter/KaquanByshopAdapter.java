/*
 * Shows a shop's coupons in a RecyclerView. Each row holds the amount after a yen sign, the title,
 * a date-only validity range from starttime to expiretime, and a count line of taken, redeemed and
 * total. The list starts empty so addCoupons can be called first. setCoupons keeps the caller's
 * list itself, and both setters return the adapter without notifying the view.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.kaquan.Coupon;
import com.zenlador.shunbian.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家卡券列表: each coupon with its value, validity and how many were taken and redeemed.
 */
public class KaquanByshopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Coupon> coupons = new ArrayList<>();

    public KaquanByshopAdapter(Context context) {
        this.context = context;
    }

    public KaquanByshopAdapter setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        return this;
    }

    /**
     * Appends to whatever list is held, which after setCoupons is the caller's own.
     */
    public KaquanByshopAdapter addCoupons(List<Coupon> coupons) {
        this.coupons.addAll(coupons);
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_kaquan_byshop_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        Coupon coupon = coupons.get(position);
        myHolder.tvAmount.setText("¥" + coupon.getAmount());
        myHolder.tvTitle.setText(coupon.getTitle());
        myHolder.tvTime.setText("有效期：" + day(coupon.getStarttime()) + "至" + day(coupon.getExpiretime()));
        // With getGetTotal 30, getHxTotal 12 and getTotal 100 this reads "已领取30张，已核销12张，共100张".
        myHolder.tvCount.setText("已领取" + coupon.getGetTotal() + "张，已核销" + coupon.getHxTotal()
                + "张，共" + coupon.getTotal() + "张");
    }

    /**
     * Trims "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" through DateUtils, so both ends of the range
     * show only the date.
     */
    private String day(String time) {
        return DateUtils.convertDateFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    @Override
    public int getItemCount() {
        // Zero when setCoupons was given null.
        return coupons == null ? 0 : coupons.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvTitle;
        TextView tvTime;
        TextView tvCount;

        MyHolder(View itemView) {
            super(itemView);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
