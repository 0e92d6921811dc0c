/*
 * Shows a list of PromoteEnergyRes rows. Each row takes its name from the item, its icon and
 * caption from the row's position, and either a done mark or an in-progress label from the item's
 * status. One click listener from the caller is attached to every row. Each row carries its
 * position as a tag, so that listener can tell which row was clicked.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.PromoteEnergyRes;

import java.util.ArrayList;
import java.util.List;

public class EnergyUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list, so the adapter shows no rows until setItems is called.
     */
    private List<PromoteEnergyRes> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    public EnergyUpAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers must request a
     * redraw themselves for new rows to appear.
     */
    public void setItems(List<PromoteEnergyRes> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_promote_energy_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        PromoteEnergyRes res = items.get(position);
        // The tag is the adapter position boxed as an Integer, so the shared clickListener can
        // read it back from the clicked view.
        viewHolder.rowView.setTag(position);
        viewHolder.rowView.setOnClickListener(clickListener);
        viewHolder.nameTxt.setText(res.getName());
        // Icon and caption depend only on the position, not on the item. Positions 0 to 4 each get
        // their own pair, and positions beyond 4 match no case, so those views are left unchanged.
        switch (position) {
            case 0:
                viewHolder.ivLogo.setImageResource(R.mipmap.ic_energy_resume);
                viewHolder.tvContent.setText("完善个人简历，获取更多工作机会");
                break;
            case 1:
                viewHolder.ivLogo.setImageResource(R.mipmap.ic_energy_personal);
                viewHolder.tvContent.setText("真名实姓，让您倍受信赖");
                break;
            case 2:
                viewHolder.ivLogo.setImageResource(R.mipmap.ic_energy_company);
                viewHolder.tvContent.setText("人无信不立，企（事）业亦如是");
                break;
            case 3:
                viewHolder.ivLogo.setImageResource(R.mipmap.ic_energy_achievement);
                viewHolder.tvContent.setText("技多不压身，您的成就有目共睹");
                break;
            case 4:
                viewHolder.ivLogo.setImageResource(R.mipmap.ic_energy_project);
                viewHolder.tvContent.setText("展示实力证明，提升您的合作竞争力");
                break;
        }

        // Status 1 shows the done image and hides the in-progress label, and any other status,
        // such as 0 or 2, does the reverse. Both views are set on every bind, so a recycled holder
        // never keeps the previous row's state.
        if (res.getStatus() != 1) {
            viewHolder.ivDone.setVisibility(View.GONE);
            viewHolder.tvDoing.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivDone.setVisibility(View.VISIBLE);
            viewHolder.tvDoing.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_done)
        ImageView ivDone;
        @BindView(R.id.tv_doing)
        TextView tvDoing;
        /**
         * The whole row view, kept so onBindViewHolder can set its tag and click listener.
         */
        View rowView;

        MyViewHolder(View rowView) {
            super(rowView);
            // Fills the annotated fields through ButterKnife, which uses the matching
            // MyViewHolder_ViewBinding.
            ButterKnife.bind(this, rowView);
            this.rowView = rowView;
        }
    }
}
