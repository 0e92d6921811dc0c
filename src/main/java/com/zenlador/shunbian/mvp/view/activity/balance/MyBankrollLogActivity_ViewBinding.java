/*
 * Binds MyBankrollLogActivity's list, its empty-state views and its two filter selectors by id.
 * Clicks on both selector rows go through debounced listeners to onViewClicked, which tells them
 * apart by view id. The binder also keeps the two clickable views itself, so unbind can remove
 * their listeners after nulling the target's fields.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class MyBankrollLogActivity_ViewBinding<T extends MyBankrollLogActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept apart from the target fields because unbind clears those before detaching these
     * listeners.
     */
    private View viewDuring;
    private View viewType;

    /**
     * Annotated for the UI thread. Every lookup is required, so a missing id or a view of another
     * type makes binding throw rather than leave a field null.
     */
    @UiThread
    public MyBankrollLogActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
        target.llMybalanceSelect = Utils.findRequiredViewAsType(source, R.id.ll_mybalance_select, "field 'llMybalanceSelect'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
        target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        // Looked up untyped first, so one instance serves as the cast field, the saved reference
        // and the listener's host.
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        viewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDuring = Utils.findRequiredViewAsType(source, R.id.iv_during, "field 'ivDuring'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_during, "field 'llDuring' and method 'onViewClicked'");
        target.llDuring = Utils.castView(view, R.id.ll_during, "field 'llDuring'", LinearLayout.class);
        viewDuring = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so the fields can be cleared whatever the base class does
        // with its own reference.
        T target = this.target;
        super.unbind();

        target.tvType = null;
        target.tvDuring = null;
        target.llMybalanceSelect = null;
        target.recyclerViewList = null;
        target.ivNothing = null;
        target.tvNothing = null;
        target.llDataNothing = null;
        target.ivType = null;
        target.llType = null;
        target.ivDuring = null;
        target.llDuring = null;

        // Both saved views are nulled after their listeners are removed, so a second unbind would
        // fail here.
        viewType.setOnClickListener(null);
        viewType = null;
        viewDuring.setOnClickListener(null);
        viewDuring = null;
    }
}
