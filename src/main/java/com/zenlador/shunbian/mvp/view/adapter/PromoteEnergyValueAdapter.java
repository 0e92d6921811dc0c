/*
 * Shows a list of named rows, each with a leading icon chosen by position, and passes every row
 * click to one listener supplied by the caller. Each row's position is stored as the row view's
 * tag so that the shared listener can tell which row was clicked. The list stays empty until
 * setEnergyList supplies data.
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

public class PromoteEnergyValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private View.OnClickListener clickListener;
    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<PromoteEnergyRes> energyList = new ArrayList<>();

    public PromoteEnergyValueAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh. The argument must not be null, because getItemCount reads its size directly.
     */
    public void setEnergyList(List<PromoteEnergyRes> energyList) {
        this.energyList = energyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_promote_energy_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        PromoteEnergyRes res = energyList.get(position);
        // The tag is the Integer position. It is reset on every bind, so a recycled row reports
        // its new position.
        viewHolder.rootView.setTag(position);
        viewHolder.rootView.setOnClickListener(clickListener);

        viewHolder.nameTxt.setText(res.getName());

        // Positions 0 to 4 each get their own icon. Every later position, for example 5 or 9, gets
        // the same fallback icon.
        switch (position) {
            case 0:
                viewHolder.startImg.setImageResource(R.mipmap.ic_znz_jb);
                break;
            case 1:
                viewHolder.startImg.setImageResource(R.mipmap.ic_znz_sm);
                break;
            case 2:
                viewHolder.startImg.setImageResource(R.mipmap.ic_znz_qsy);
                break;
            case 3:
                viewHolder.startImg.setImageResource(R.mipmap.ic_znz_cj);
                break;
            case 4:
                viewHolder.startImg.setImageResource(R.mipmap.ic_znz_xmzm);
                break;
            default:
                viewHolder.startImg.setImageResource(R.mipmap.start_yellow_icon);

        }
    }

    @Override
    public int getItemCount() {
        return energyList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_img)
        ImageView startImg;
        @BindView(R.id.name_txt)
        TextView nameTxt;

        View rootView;

        MyViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

}
