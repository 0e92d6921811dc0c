/*
 * Shows partner groups as rows, each with one selectable image, and reports the chosen group id to
 * a listener. The selected group id and the image of the last clicked row are shared by all rows.
 * A click on one row can therefore change another row's image, and each later bind compares its
 * group id with the stored id. Tapping anywhere on a row is forwarded to that row's image click
 * handler.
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
import com.zenlador.shunbian.entity.PartnerGroupRes;

import java.util.List;

public class PartnerGroupSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PartnerGroupRes> groups;

    private GroupSelectListener listener;
    private ImageView selectedView;
    /**
     * Starts at 0, so before any click a group whose id is 0 is drawn as selected.
     */
    private int selectedGroupId;

    public PartnerGroupSelectAdapter(Context context, List<PartnerGroupRes> groups, GroupSelectListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_partner_group_select_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final PartnerGroupRes group = groups.get(position);
        viewHolder.groupName.setText(group.getGroupname());
        viewHolder.moveGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the group whose id is already stored leaves selectedGroupId unchanged,
                // so the listener receives the same id again.
                if (group.getGroupid() == selectedGroupId) {
                    viewHolder.moveGroup.setImageResource(R.mipmap.icon_nochoose);
                    if (selectedView != null)
                        selectedView.setImageResource(R.mipmap.icon_choose);
                } else {
                    // Otherwise the clicked group becomes the selection, and the image held in
                    // selectedView, if there is one, gets the unselected icon. Example: with group
                    // 5 stored, clicking group 7 stores 7, marks row 7 and unmarks the image
                    // remembered for group 5.
                    selectedGroupId = group.getGroupid();
                    viewHolder.moveGroup.setImageResource(R.mipmap.icon_choose);
                    if (selectedView != null)
                        selectedView.setImageResource(R.mipmap.icon_nochoose);
                }
                if (getListener() != null)
                    getListener().onGroupSelected(selectedGroupId);
                // This is set only after the icons change, so the next click updates this row's
                // image as the previous one.
                selectedView = viewHolder.moveGroup;
            }
        });
        // A recycled holder is reset here from the stored id, so its icon follows the current
        // selection and not the group it showed before.
        if (group.getGroupid() == selectedGroupId) {
            viewHolder.moveGroup.setImageResource(R.mipmap.icon_choose);
            selectedView = viewHolder.moveGroup;
        } else
            viewHolder.moveGroup.setImageResource(R.mipmap.icon_nochoose);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick runs the image's own click listener, so row taps and image taps go
                // through one selection path.
                viewHolder.moveGroup.performClick();
            }
        });

        // the second child of the row is hidden on the last item only
        if (position == groups.size() - 1)
            ((ViewGroup) viewHolder.rootView).getChildAt(1).setVisibility(View.GONE);
        else
            ((ViewGroup) viewHolder.rootView).getChildAt(1).setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        return groups == null ? 0 : groups.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.move_group)
        ImageView moveGroup;

        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public interface GroupSelectListener {
        void onGroupSelected(int groupid);
    }


    public GroupSelectListener getListener() {
        return listener;
    }
}
