/*
 * Lists PositionBean job titles by name and lets the user pick one. Tapping a row puts that bean
 * into an Intent extra named jobtitle. It then sets that Intent as the result of the hosting
 * Activity with result code 21 and finishes that Activity. The context passed to the constructor
 * must therefore be an Activity, or the tap fails with a ClassCastException.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.ormlite.bean.PositionBean;

import java.util.List;

public class JobtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setJobtitleList is called, and getItemCount returns 0 meanwhile.
     */
    private List<PositionBean> positions;

    public JobtitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference and returns this for chaining, without notifying the RecyclerView.
     */
    public JobtitleAdapter setJobtitleList(List<PositionBean> positions) {
        this.positions = positions;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.adapter_category_layout, parent, false);
        MyHolder myHolder = new MyHolder(rowView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder h = (MyHolder) holder;

        final PositionBean item = positions.get(position);

        // Also keeps the bound bean on the holder, so it can be reached from the holder itself.
        h.setPosition(item);
        h.tvName.setText(item.getName());
        h.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean goes into the extra, which needs PositionBean to be Serializable
                // or Parcelable for putExtra to accept it.
                Intent intent = new Intent();
                intent.putExtra("jobtitle", item);
                ((Activity) context).setResult(21, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return positions == null ? 0 : positions.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        protected PositionBean position;

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        View rowView;

        public MyHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            // rowView is set before binding. The order does not matter, since ButterKnife fills
            // only the annotated tvName field.
            ButterKnife.bind(this, itemView);
        }
    }

}
