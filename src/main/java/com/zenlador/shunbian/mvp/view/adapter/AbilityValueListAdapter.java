/*
 * Shows the ability-value detail list in a RecyclerView, one row per item with its content and its
 * currvalue prefixed with a plus sign, so a currvalue of 5 reads "+5".
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.AbilityValueDetailRes;

import java.util.List;

/**
 * 征能值明细列表: one row per item, its content and the value it added.
 */
public class AbilityValueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AbilityValueDetailRes> items;

    public AbilityValueListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without telling the view, so call refresh afterwards for the new
     * rows to appear.
     */
    public void setData(List<AbilityValueDetailRes> items) {
        this.items = items;
    }

    /**
     * Redraws every row, since setData records no range of changes.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_energy_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // position comes from RecyclerView and stays below getItemCount, so items is non-null
        // here.
        AbilityValueDetailRes item = items.get(position);
        myHolder.tvContent.setText(item.getContent());
        myHolder.tvEnergy.setText("+" + item.getCurrvalue());
    }

    @Override
    public int getItemCount() {
        // Zero before setData is called or after it is given null, so the list shows nothing
        // rather than failing.
        return items == null ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvEnergy;

        MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvEnergy = (TextView) itemView.findViewById(R.id.tv_energy);
        }
    }
}
