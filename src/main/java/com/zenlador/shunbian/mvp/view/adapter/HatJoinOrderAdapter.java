/*
 * Lists a user's join orders. Each row shows a status label and colour, the creation time, the
 * title, the hat count and the amount. A tap opens MyOrderDetailActivity for the order's groupid.
 * A long press on an order whose status is above 2 asks for confirmation and then sends a
 * HatJoinOrderDel request with that groupid. On success the order is removed from the shared list
 * and the whole list is redrawn. setOrders supplies the list, and appendOrders can extend it.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.maoting.OrderListRes;
import com.zenlador.shunbian.mvp.view.activity.quebaohat.MyOrderDetailActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HatJoinOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setOrders is called, and getItemCount treats null as zero rows. The same list
     * object is changed by appendOrders and by a successful delete.
     */
    private List<OrderListRes> orders;

    public HatJoinOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one layout, so the view type is always 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.adapter_hat_join_order, parent, false);
        MyHolder myHolder = new MyHolder(rowView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder h = (MyHolder) holder;

        final OrderListRes order = orders.get(position);

        // Status codes 1 to 4 each map to a label and colour. Any other value shows an empty label
        // in the disabled colour, so a recycled holder never keeps the previous row's text.
        switch (order.getOstatus()) {
            case 1:
                h.tvStatus.setText("受理中");
                h.tvStatus.setTextColor(context.getResources().getColor(R.color.text_import));
                break;
            case 2:
                h.tvStatus.setText("已入驻");
                h.tvStatus.setTextColor(context.getResources().getColor(R.color.txet_has_join));
                break;
            case 3:
                h.tvStatus.setText("已过期");
                h.tvStatus.setTextColor(context.getResources().getColor(R.color.text_button_disable2));
                break;
            case 4:
                h.tvStatus.setText("已关闭");
                h.tvStatus.setTextColor(context.getResources().getColor(R.color.text_button_disable2));
                break;
            default:
                h.tvStatus.setText("");
                h.tvStatus.setTextColor(context.getResources().getColor(R.color.text_button_disable2));
                break;
        }

        h.tvTime.setText(order.getCreatetime());
        h.tvContent.setText(order.getTitle());
        h.tvHatTotal.setText("入驻帽亭：" + order.getTotalAmount() + "个");
        h.tvMoney.setText("入驻金额：¥ " + order.getTotalMoney());

        // A new listener is attached on every bind and captures this row's order, so a recycled
        // holder opens the detail page of the order it now shows.
        h.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyOrderDetailActivity.class).putExtra("groupid",order.getGroupid()));
            }
        });

        h.rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A status of 2 or lower consumes the press without a dialog, so only statuses
                // such as 3 and 4 lead to the delete prompt.
                if (order.getOstatus() <= 2){
                    return true;
                }

                // The positive button gets no listener, and the delete request is attached to the
                // negative button.
                new AlertDialogBuilder(context)
                        .createDialog()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(R.string.hint_for_dialog_quebao_hat_delete2)
                        .setPositiveButton(R.string.hint_for_dialog_think_about, null)
                        .setNegativeButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The server request identifies the order by groupid, the same key
                                // the detail page receives on a tap.
                                Map<String, Object> params = new HashMap<>();
                                params.put("groupid", order.getGroupid());
                                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                                // Only loadingDataSuccess is overridden here, so the list changes
                                // only after the request reports success.
                                requestUtils.simpleNetworkRequest("HatJoinOrderDel", params, new MyCallback() {
                                    @Override
                                    public void loadingDataSuccess(Object object) {
                                        // Removes this row's order from the list, then redraws the
                                        // whole list.
                                        orders.remove(order);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Stores the caller's list reference and returns this for chaining. It does not notify the
     * RecyclerView, so callers must refresh it themselves.
     */
    public HatJoinOrderAdapter setOrders(List<OrderListRes> orders) {
        this.orders = orders;
        return this;
    }

    /**
     * Adds to the list set by setOrders, so setOrders must have been called first with a non-null
     * list that accepts additions. Like setOrders, it does not notify the RecyclerView.
     */
    public HatJoinOrderAdapter appendOrders(List<OrderListRes> orders) {
        this.orders.addAll(orders);
        return this;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_hat_total)
        TextView tvHatTotal;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        /**
         * The row root, used to attach the tap and long-press listeners.
         */
        View rowView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rowView = itemView;
        }

    }

}
