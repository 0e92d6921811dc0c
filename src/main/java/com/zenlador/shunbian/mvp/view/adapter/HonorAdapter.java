/*
 * Shows a list of honors. Each row has a title taken from the honor's key plus one styled TextView
 * for each entry of its value list, placed into a FlowRadioGroup. Each bind rebuilds that group
 * from scratch, so a row's tags always match its current honor.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.view.FlowRadioGroup;

import java.util.List;

public class HonorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DetailsDataRes.Honor> honors;

    public HonorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference and returns this for chaining, without notifying the RecyclerView.
     */
    public HonorAdapter setData(List<DetailsDataRes.Honor> honors) {
        this.honors = honors;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.adapter_honor_layout, parent, false);
        MyHolder myHolder = new MyHolder(rowView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder h = (MyHolder) holder;

        final DetailsDataRes.Honor honor = honors.get(position);

        h.tvTitle.setText(honor.getKey());
        // Old children must be removed first because holders are recycled. Without this step a
        // reused row would show the previous honor's tags followed by the new ones.
        h.FlowRadioGroup.removeAllViews();
        // An empty value list leaves the group empty, so only the title shows.
        for (String item : honor.getValueList()){
            // Each tag is a fresh centred TextView with a blue background drawable and white text,
            // so a list of three values adds three children.
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_textview_blue_solid_margin10);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            h.FlowRadioGroup.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return honors == null ? 0 : honors.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.flow_radio_group)
        FlowRadioGroup FlowRadioGroup;


        View rowView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rowView = itemView;
        }

    }

}
