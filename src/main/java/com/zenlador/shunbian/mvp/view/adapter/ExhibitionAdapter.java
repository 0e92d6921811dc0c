/*
 * Renders a list of DynamicRes feed items in a RecyclerView with one row layout.
 * onCreateViewHolder inflates the row, and MyHolder binds its views. onBindViewHolder hands the
 * item at each position to bindItem, which fills the row or hides its content. bindItem also makes
 * image or row taps open ExhibitionDetailsActivity with the item's feedid. maxImageCount, maxLines
 * and showDivider are read at bind time, so rows must be bound again for a change to show.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.ExhibitionDetailsActivity;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

import java.util.Arrays;
import java.util.List;

public class ExhibitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the list passed to setData. addData appends to this same list, so it needs a prior
     * setData with a list that accepts addAll.
     */
    private List<DynamicRes> dataList;
    /**
     * Stays 0 unless the two-argument constructor sets it, and with 0 every image is shown.
     */
    private int maxImageCount;
    /**
     * Cap applied to each row's content text; 100 by default.
     */
    private int maxLines = 100;
    private boolean showDivider;

    public ExhibitionAdapter(Context context) {
        this.context = context;
    }

    public ExhibitionAdapter(Context context, int maxImageCount) {
        this.context = context;
        this.maxImageCount = maxImageCount;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_exhibition_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        DynamicRes data = dataList.get(position);
        bindItem(data, holder1);
    }

    /**
     * Neither setData nor addData notifies the adapter, so the caller must call a notify method
     * afterwards for rows to update.
     */
    public ExhibitionAdapter setData(List<DynamicRes> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ExhibitionAdapter addData(List<DynamicRes> list) {
        this.dataList.addAll(list);
        return this;
    }

    @Override
    public int getItemCount() {
        // A missing list counts as empty, so the adapter can be attached before setData.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.dt_content)
        TextView dtContent;
        @BindView(R.id.dt_img_grid)
        MultiImageView dtImgGrid;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.divider)
        View divider;
        /**
         * Kept so bindItem can reach the row's first child to attach the row click.
         */
        View rootView;

        public MyHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }

    }

    private void bindItem(final DynamicRes item, MyHolder holder) {
        // Only items with a positive feedid are shown. A null item or a feedid of 0 hides the
        // content container, yet the divider below is still applied.
        if (item != null && item.getFeedid() > 0) {
            ((View) holder.dtContent.getParent()).setVisibility(View.VISIBLE);
            holder.tvTypeName.setText(item.getFtypeName());
            // The title falls back to the type name and is hidden only when both are empty.
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(item.getTitle());
            } else if (!TextUtils.isEmpty(item.getFtypeName())) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(item.getFtypeName());
            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }
            holder.dtContent.setText(item.getContent());
            holder.dtContent.setMaxLines(maxLines);
            if (!TextUtils.isEmpty(item.getImg())) {
                // With img "a,b,c,d,e", a limit of 3 shows a, b and c, while a limit of 0 or 7
                // shows all five.
                String[] datas = item.getImg().split(",");
                // a non-positive limit shows all images
                int len = maxImageCount <= 0 ? datas.length : (datas.length > maxImageCount ? maxImageCount : datas.length);
                holder.dtImgGrid.setList(Arrays.copyOf(datas, len));
                holder.dtImgGrid.setVisibility(View.VISIBLE);
            } else {
                holder.dtImgGrid.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getCreatetime())) {
                // Keeps the text before the first space, so a date-time value shows only its date
                // part.
                holder.tvCreateTime.setText(item.getCreatetime().split(" ")[0]);
            } else {
                holder.tvCreateTime.setText("");
            }
            // Each branch sets visibility both ways, because recycled rows keep the state of the
            // item they showed before.
            if (!TextUtils.isEmpty(item.getShopNames())) {
                holder.tvFrom.setVisibility(View.VISIBLE);
                holder.tvFrom.setText(item.getShopNames());
            } else {
                holder.tvFrom.setText("");
                holder.tvFrom.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row opens the details of the
            // item it now shows.
            holder.dtImgGrid.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    context.startActivity(new Intent(context, ExhibitionDetailsActivity.class).putExtra("feedid", item.getFeedid()));
                }
            });
            ((ViewGroup) holder.rootView).getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ExhibitionDetailsActivity.class).putExtra("feedid", item.getFeedid()));
                }
            });
        } else {
            ((View) holder.dtContent.getParent()).setVisibility(View.GONE);
        }
        // Applied to every row, hidden ones included, from the adapter-wide showDivider flag.
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

    }


}
