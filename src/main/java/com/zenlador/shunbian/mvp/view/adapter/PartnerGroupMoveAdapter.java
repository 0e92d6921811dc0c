/*
 * Lets the user pick the group a partner should move into. Each row shows a group name and marks
 * the current group, and tapping a different group calls GroupPresenterImpl.moveToGroup. On
 * success it returns result code 999 with the partner's list position to the hosting Activity and
 * closes it, so the constructor's context must be an Activity. The group list comes from
 * setGroups.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.app.Activity;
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
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.PartnerGroupRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.group.impl.GroupPresenterImpl;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerGroupMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PartnerGroupRes> groups;
    private Context context;
    /**
     * The partner being moved, sent in the request as "partnerid".
     */
    private int partnerId;
    /**
     * A value of -1 means the current group is not given, and then the row whose isdefault equals
     * 1 is marked. A successful move updates this value.
     */
    private int currentGroupId;
    /**
     * The partner's position in the caller's list, returned unchanged as the "position" extra. The
     * onBindViewHolder parameter shadows it, which is why the callback uses
     * PartnerGroupMoveAdapter.this.position.
     */
    private int position;


    public PartnerGroupMoveAdapter(Context context, int partnerId, int currentGroupId, int position) {
        this.context = context;
        this.partnerId = partnerId;
        this.currentGroupId = currentGroupId;
        this.position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.adapter_partner_group_move_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final PartnerGroupRes group = groups.get(position);
        holder.groupName.setText(group.getGroupname());
        // For example, with currentGroupId 3 only the row for group id 3 shows the marker, and
        // every other row hides it.
        if (currentGroupId != -1) {
            if (group.getGroupid() == currentGroupId)
                holder.moveGroup.setVisibility(View.VISIBLE);
            else
                holder.moveGroup.setVisibility(View.GONE);

        } else {
            if (group.getIsdefault() == 1)
                holder.moveGroup.setVisibility(View.VISIBLE);
            else
                holder.moveGroup.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the group that is already current shows a notice and sends no request.
                if (currentGroupId == group.getGroupid()) {
                    ToastUtils.show("已经在该分组");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("groupid", group.getGroupid());
                map.put("partnerid", partnerId);
                map.put("userid", UserUtils.getUserId());
                new GroupPresenterImpl(context).moveToGroup(map, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object object) {
                        handleResponse((BaseRes) object);
                    }

                    public void handleResponse(BaseRes res) {
                        LoadingDialog.getInstance().dismiss();
                        // Once currentGroupId has been set to this group, a later success for the
                        // same group does nothing.
                        if (currentGroupId != group.getGroupid()) {
                            ((Activity) context).setResult(999, new Intent().putExtra("position", PartnerGroupMoveAdapter.this.position));
                            currentGroupId = group.getGroupid();
                            notifyDataSetChanged();
                            ToastUtils.show(res.getMessage());
                            ((Activity) context).finish();
                        }
                    }
                });

            }
        });
        // The row's second child is hidden on the last row only, so the layout must keep that view
        // at child index 1.
        if (position == groups.size() - 1)
            ((ViewGroup) holder.itemView).getChildAt(1).setVisibility(View.GONE);
        else
            ((ViewGroup) holder.itemView).getChildAt(1).setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public PartnerGroupMoveAdapter setGroups(List<PartnerGroupRes> groups) {
        this.groups = groups;
        return this;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.move_group)
        ImageView moveGroup;
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
