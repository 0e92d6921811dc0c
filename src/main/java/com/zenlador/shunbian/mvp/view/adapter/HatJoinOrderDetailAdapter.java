/*
 * Displays the per-area lines of one join order. Each OrderDetailRes becomes a row with the area
 * name, hat count and amount. Rows are display-only, since no listeners are attached. The list
 * comes from setDetails and is shown in the order given.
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
import com.zenlador.shunbian.entity.maoting.OrderDetailRes;

import java.util.List;

public class HatJoinOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setDetails is called. Meanwhile getItemCount reports zero rows, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<OrderDetailRes> details;

    public HatJoinOrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.adapter_hat_join_order_detail, parent, false);
        MyHolder myHolder = new MyHolder(rowView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder h = (MyHolder) holder;

        final OrderDetailRes res = details.get(position);

        h.tvTitle.setText(res.getAreaname());
        // Hat count and money are concatenated between fixed prefix and suffix texts exactly as
        // the getters return them.
        h.tvHatTotal.setText("入驻帽亭：" + res.getAmount() + "个");
        h.tvMoney.setText("入驻金额：¥ " + res.getMoney());
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    /**
     * Keeps the caller's list reference and returns this for chaining. It does not notify the
     * RecyclerView.
     */
    public HatJoinOrderDetailAdapter setDetails(List<OrderDetailRes> details) {
        this.details = details;
        return this;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hat_total)
        TextView tvHatTotal;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        View rowView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rowView = itemView;
        }

    }

}
