/*
 * Gives a RecyclerView one seller row per FacetofaceRes, inflated from adapter_seller_layout.
 * Binding writes nothing, so each row shows the layout's own content for tv_name.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.extendsentity.FacetofaceRes;

import java.util.List;

/**
 * Seller list of a recommended user's card, one row per seller.
 */
public class SellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FacetofaceRes> sellers;

    public SellerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and returns the adapter for chaining. The view is not notified,
     * so the caller must call notifyDataSetChanged.
     */
    public SellerAdapter setData(List<FacetofaceRes> sellers) {
        this.sellers = sellers;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_seller_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // FacetofaceRes carries no fields yet, so the row's name stays empty.
    }

    @Override
    public int getItemCount() {
        // Zero before setData or after setData(null), so the row count alone follows the list.
        return sellers == null ? 0 : sellers.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder but never written by onBindViewHolder.
         */
        TextView tvName;

        MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
