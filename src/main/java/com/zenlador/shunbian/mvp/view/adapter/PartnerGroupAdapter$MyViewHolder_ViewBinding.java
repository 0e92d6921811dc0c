/*
 * Resolves the four widgets of a partner group row by id into a PartnerGroupAdapter.MyViewHolder
 * and later releases them. unbind clears every field and the holder reference, and it may run only
 * once, throwing if it is called again.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class PartnerGroupAdapter$MyViewHolder_ViewBinding<T extends PartnerGroupAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public PartnerGroupAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
        target.partnerCount = Utils.findRequiredViewAsType(source, R.id.partner_count, "field 'partnerCount'", TextView.class);
        // The delete control is looked up as a FrameLayout, so the row layout must declare that id
        // with that view type.
        target.deleteGroup = Utils.findRequiredViewAsType(source, R.id.delete_group, "field 'deleteGroup'", FrameLayout.class);
        target.icGroup = Utils.findRequiredViewAsType(source, R.id.ic_group, "field 'icGroup'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.groupName = null;
        target.partnerCount = null;
        target.deleteGroup = null;
        target.icGroup = null;

        // Clearing this reference last is what lets the guard above catch a repeated call.
        this.target = null;
    }
}
