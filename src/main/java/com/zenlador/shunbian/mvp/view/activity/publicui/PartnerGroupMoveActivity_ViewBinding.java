/*
 * Binds the activity's RecyclerView field and routes clicks on the add-group view to
 * PartnerGroupMoveActivity.onClick() through a debouncing listener, which drops rapid repeat taps.
 * unbind clears the field and detaches the listener.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class PartnerGroupMoveActivity_ViewBinding<T extends PartnerGroupMoveActivity> extends BaseActivity_ViewBinding<T> {
    private View addGroupView;

    public PartnerGroupMoveActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_group, "method 'onClick'");
        // The clicked view is kept only so unbind can remove its listener.
        addGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so its fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.recyclerViewList = null;

        addGroupView.setOnClickListener(null);
        addGroupView = null;
    }
}
