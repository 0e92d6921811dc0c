/*
 * Binds PartnerGroupActivity's RecyclerView field and sends clicks on the add_group view to its
 * onClick method through ButterKnife's debouncing listener, which ignores clicks in quick
 * succession. unbind clears the field, removes the listener and drops the stored view.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class PartnerGroupActivity_ViewBinding<T extends PartnerGroupActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View addGroupView;

    public PartnerGroupActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);

        addGroupView = Utils.findRequiredView(source, R.id.add_group, "method 'onClick'");
        addGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so its field can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.recyclerViewList = null;

        addGroupView.setOnClickListener(null);
        addGroupView = null;
    }
}
