/*
 * Reuses KaquanAdapter's rows for expired coupons, drawing each at half opacity. The alpha is set
 * on every bind, so recycled rows stay faded.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 已失效的卡券列表: the same rows as KaquanAdapter, faded.
 */
public class KaquanExpireAdapter extends KaquanAdapter {

    public KaquanExpireAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setAlpha(0.5f);
    }
}
