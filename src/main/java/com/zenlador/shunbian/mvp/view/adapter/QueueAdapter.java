/*
 * Shows users as rows with avatar, name, gender icon, verification badge, district, energy score
 * and a chat status label, and opens a detail screen when a row is tapped. Rows whose recommend
 * value is 1 open the recommendation detail screen. Other rows open the personal details screen
 * and may pass along the intent info given through setIntentInfo. The user list and the intent
 * info arrive through setters after construction.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.view.activity.personal.DetailsDataActivity;
import com.zenlador.shunbian.mvp.view.activity.recommendquebao.RecommendDetailActivity;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.UserUtils;

import java.util.List;

public class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserBeanRes> users;
    private IntentRes intentInfo;
    private boolean showDetail;

    /**
     * Must be set before a row that is not recommended is tapped, because that click handler reads
     * its user id.
     */
    public void setIntentInfo(IntentRes intentInfo) {
        this.intentInfo = intentInfo;
    }

    public QueueAdapter(Context context) {
        this.context = context;
    }

    public QueueAdapter(Context context, boolean showDetail) {
        this.context = context;
        this.showDetail = showDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_queue_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder) holder;
        // Declared final so the click listener below can capture the user for this position.
        final UserBeanRes user = users.get(position);
        ImageLoader.loadAvatar(user.getAvatar(), viewHolder.ivHeadimg);
        viewHolder.tvUsername.setText(user.getUsername());

        // Only genders 0 and 1 set an icon. Any other value clears the icon, so a recycled
        // holder does not keep the previous user's icon.
        if (user.getGender() == 0)
            viewHolder.ivGender.setImageResource(R.mipmap.men_icon);
        else if (user.getGender() == 1)
            viewHolder.ivGender.setImageResource(R.mipmap.women_icon);
        else
            viewHolder.ivGender.setImageDrawable(null);
        // Visibility is set in both branches so a reused holder does not keep the previous user's
        // badge.
        if (user.getAuthorized() == 1)
            viewHolder.ivAuth.setVisibility(View.VISIBLE);
        else
            viewHolder.ivAuth.setVisibility(View.GONE);

        // An empty string is set when the district is missing, which clears any text left from a
        // recycled row.
        if (user.getDistrict() != null)
            viewHolder.tvDistrict.setText(user.getDistrict().getDistrictdesc());
        else
            viewHolder.tvDistrict.setText("");

        // The label shows only when ischat is 1; any other value hides it.
        viewHolder.tvStatus.setVisibility(user.getIschat() == 1 ? View.VISIBLE : View.GONE);
        // Appends a fixed suffix to the energy value, so an energy of 120 shows as 120 followed by
        // that suffix.
        viewHolder.tvEnergy.setText(user.getEnergy()+"分");


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both screens receive the row's user id under the key carduserid.
                if (user.getRecommend() == 1)
                    context.startActivity(new Intent(context, RecommendDetailActivity.class)
                            .putExtra("carduserid", user.getUserid()));
                else
                    // the intent info is passed on only when it belongs to the current user
                    context.startActivity(new Intent(context, DetailsDataActivity.class)
                        .putExtra("carduserid",user.getUserid())
                        .putExtra("intent",UserUtils.getUserId().equals("" + intentInfo.getUserid()) ? intentInfo : null));
            }
        });


    }

    /**
     * Returns this so calls can be chained. The RecyclerView is not notified here.
     */
    public QueueAdapter setUsers(List<UserBeanRes> users) {
        this.users = users;
        return this;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setUsers has been given a list.
        return users == null ? 0 : users.size();
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_headimg)
        ImageView ivHeadimg;
        @BindView(R.id.iv_gender)
        ImageView ivGender;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.iv_auth)
        ImageView ivAuth;
        @BindView(R.id.tv_energy)
        TextView tvEnergy;
        @BindView(R.id.tv_district)
        TextView tvDistrict;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
