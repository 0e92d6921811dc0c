/*
 * Shows intent categories as a two-level picker. Each outer row is titled with its parent's
 * trimmed value and holds a nested three-column grid of its child types, drawn by the inner
 * IntentTypeAdapter. Tapping a child ends the host screen and returns that child to the caller.
 * The nested adapter treats context as an Activity, so the outer adapter must be built with an
 * Activity context.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.ormlite.bean.IntentTypeBean;

import java.util.List;

public class IntentCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IntentTypeBean> typeList;
    private Context context;

    public IntentCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_category_layout, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MyHolder holder = (MyHolder) holder1;

        IntentTypeBean bean = typeList.get(position);
        // getParent() must be non-null for every bean, and its value is trimmed before it is used
        // as the heading.
        holder.tvName.setText(bean.getParent().getV().trim());

        // A new layout manager and a new child adapter are made on every bind, so a recycled row
        // never keeps the grid of the category it showed before.
        GridLayoutManager layoutManager1 = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        holder.recyclerViewList.setLayoutManager(layoutManager1);

        IntentTypeAdapter typeAdapter = new IntentTypeAdapter();
        typeAdapter.setTypeList(bean.getChirdList());
        holder.recyclerViewList.setAdapter(typeAdapter);
    }

    @Override
    public int getItemCount() {
        return typeList == null ? 0 : typeList.size();
    }

    public IntentCategoryAdapter setTypeList(List<IntentTypeBean> typeList) {
        this.typeList = typeList;
        return this;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.recycler_view_list)
        RecyclerView recyclerViewList;

        View rootView;

        public MyHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for a single child type in the nested grid.
     */
    class MyHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_customize_item_text)
        TextView tvName;

        View rootView;

        public MyHolder2(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * An inner (non-static) class, so it can use the outer adapter's context both to inflate items
     * and to finish the Activity.
     */
    class IntentTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<IntentTypeBean> typeList;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_intent_type_item, viewGroup, false);
            return new MyHolder2(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            MyHolder2 holder = (MyHolder2) holder1;
            final IntentTypeBean bean = typeList.get(position);
            holder.tvName.setText(bean.getV());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen bean travels as the "category" extra with result code 22, which
                    // the calling screen must check in its result handler.
                    Intent intent = new Intent();
                    intent.putExtra("category", bean);
                    //注意是在Activity通过context强制转换出来的
                    ((Activity) context).setResult(22, intent);
                    //结束当前的activity的生命周期
                    ((Activity) context).finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return typeList == null ? 0 : typeList.size();
        }

        /**
         * Like the outer setter, it stores the list without notifying. The outer adapter calls it
         * before attaching this adapter, so no refresh is needed.
         */
        public IntentTypeAdapter setTypeList(List<IntentTypeBean> typeList) {
            this.typeList = typeList;
            return this;
        }
    }
}
