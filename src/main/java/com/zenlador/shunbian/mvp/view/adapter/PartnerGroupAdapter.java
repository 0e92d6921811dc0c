/*
 * Lists the user's partner groups, and each row shows an icon chosen by its position, the group
 * name and the member count. setDeleteMode turns a delete control on or off for every row, and it
 * does not notify, so the caller must refresh the list afterwards. A delete tap refuses position 0
 * and any group that still has partners. Otherwise it asks for confirmation and calls
 * GroupPresenterImpl.deleteGroup with the user id and group id, and removes the group from the
 * list once the request reports success. Tapping a row opens AbcardListActivity with the group's
 * id and name.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.PartnerGroupRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.group.impl.GroupPresenterImpl;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.AbcardListActivity;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read only while binding, so a change reaches rows already on screen only after the caller
     * notifies the adapter.
     */
    private boolean deleteMode = false;
    /**
     * The caller's list, used directly, so a successful delete also removes the item from the
     * caller's copy.
     */
    private List<PartnerGroupRes> groups;

    public PartnerGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.adapter_partner_group_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final PartnerGroupRes group = groups.get(position);
        if (deleteMode) {
            holder.deleteGroup.setVisibility(View.VISIBLE);

            holder.deleteGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first row is treated as the default group and is never deleted.
                    if (position == 0) {//默认分组
                        ToastUtils.show("默认分组不可删除");
                        return;
                    }

                    // A group that still holds partners only gets an information dialog with an
                    // acknowledge button, and no request is sent.
                    if (group.getPartnerCount() != 0) {
                        new ConfirmDialog(context)
                                .builder()
                                .setMessage("当前分组还有您的合作伙伴，请先将其移至其他分组再删除")
                                .setNegativeButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                        return;
                    }
                    new ConfirmDialog(context)
                            .builder()
                            .setMessage("确认删除该分组吗")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The request parameters are the logged-in user's id and this
                                    // group's id.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("userid", UserUtils.getUserId());
                                    map.put("groupid", group.getGroupid());
                                    new GroupPresenterImpl(context)
                                            .deleteGroup(map, new RequestCallback() {
                                                @Override
                                                public void loadingDataSuccess(Object object) {
                                                    // Closes the shared LoadingDialog instance first. It
                                                    // then removes this entry from the list and rebinds
                                                    // all rows, so icons and captured positions follow
                                                    // the new order.
                                                    LoadingDialog.getInstance().dismiss();
                                                    groups.remove(group);
                                                    notifyDataSetChanged();
                                                }
                                            });

                                }
                            })
                            .setNegativeButton("考虑一下", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();


                }
            });
        } else {
            // Recycled rows must lose both the visible control and the listener from an earlier
            // delete-mode bind.
            holder.deleteGroup.setVisibility(View.GONE);
            holder.deleteGroup.setOnClickListener(null);
        }
        // The four icons repeat by position: rows 0, 4 and 8 get the first, rows 1, 5 and 9 the
        // second, and so on. Because icons follow position, deleting a row shifts the icons of
        // every row below it.
        switch (position % 4) {
            case 0:
                holder.icGroup.setImageResource(R.mipmap.ic_group01);
                break;
            case 1:
                holder.icGroup.setImageResource(R.mipmap.ic_group02);
                break;
            case 2:
                holder.icGroup.setImageResource(R.mipmap.ic_group03);
                break;
            case 3:
                holder.icGroup.setImageResource(R.mipmap.ic_group04);
                break;
        }
        holder.groupName.setText(group.getGroupname());
        holder.partnerCount.setText(group.getPartnerCount() + "人");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group's member list and passes the group as the "groupid" and
                // "groupname" extras.
                context.startActivity(new Intent(context,
                        AbcardListActivity.class)
                        .putExtra("groupid", group.getGroupid())
                        .putExtra("groupname", group.getGroupname()));
            }
        });
    }


    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Stores the list without notifying and returns this so calls can be chained.
     */
    public PartnerGroupAdapter setGroups(List<PartnerGroupRes> groups) {
        this.groups = groups;
        return this;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.partner_count)
        TextView partnerCount;
        @BindView(R.id.delete_group)
        FrameLayout deleteGroup;
        @BindView(R.id.ic_group)
        ImageView icGroup;
        /**
         * Shadows the inherited itemView field and refers to the same row view.
         */
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
