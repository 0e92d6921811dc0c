/*
 * Shows recommendation icons as rows and opens a web page screen for the tapped item. Each row
 * loads its image from the item's icon address. The click builds the page URL from the item's
 * vipid and also passes the item's user id. Data arrives through setRecommends, and the list is
 * empty before that call.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.modle.RecomdlistRes;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.RecommendH5Activity;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.IntentKeys;

import java.util.List;

public class RecommendTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecomdlistRes> recommends;

    public RecommendTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_tag_layout, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder) holder;

        // Declared final so the click listener can capture this item.
        final RecomdlistRes recommend = recommends.get(position);
        ImageLoader.loadImage(recommend.getH5icon(), viewHolder.ivImg);

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL is a fixed base with the vipid appended as a query value, so a vipid of
                // 42 makes the URL end in vipid=42. The user id is sent under the key userid.
                context.startActivity(new Intent(context, RecommendH5Activity.class)
                        .putExtra(IntentKeys.URL, "https://api.app.example/c/v1/recommend/h5deail?vipid="+recommend.getVipid())
                        .putExtra("userid", recommend.getUserid()));
            }
        });

    }

    /**
     * Replaces the list and returns this for chaining. The RecyclerView is not notified, so the
     * caller must refresh it.
     */
    public RecommendTagAdapter setRecommends(List<RecomdlistRes> recommends) {
        this.recommends = recommends;
        return this;
    }

    @Override
    public int getItemCount() {
        return recommends == null ? 0 : recommends.size();
    }

    @Override
    public int getItemViewType(int i) {
        // All rows share one layout, so the view type is always 0.
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;

        View rootView;

        public MyHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
