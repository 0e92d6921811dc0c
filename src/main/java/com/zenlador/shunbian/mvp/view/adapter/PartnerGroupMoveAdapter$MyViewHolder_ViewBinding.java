/*
 * Fills the group name text and the move marker image of a PartnerGroupMoveAdapter.MyViewHolder
 * from a row view. On unbind it nulls both fields and its own holder reference.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class PartnerGroupMoveAdapter$MyViewHolder_ViewBinding<T extends PartnerGroupMoveAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public PartnerGroupMoveAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
        target.moveGroup = Utils.findRequiredViewAsType(source, R.id.move_group, "field 'moveGroup'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.groupName = null;
        target.moveGroup = null;

        this.target = null;
    }
}
