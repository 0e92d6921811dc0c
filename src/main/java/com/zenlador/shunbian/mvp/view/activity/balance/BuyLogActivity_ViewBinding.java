/*
 * Connects BuyLogActivity's annotated view fields and click handler to the views under a given
 * root, and undoes that on unbind. The constructor looks up each id as a required view of the
 * stated type and fails if one is missing. Clicks on the period row go to onViewClicked through a
 * listener that drops rapid repeat clicks.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class BuyLogActivity_ViewBinding<T extends BuyLogActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View llDuringView;

    public BuyLogActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
        target.llMybalanceSelect = Utils.findRequiredViewAsType(source, R.id.ll_mybalance_select, "field 'llMybalanceSelect'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
        target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
        target.ivDuring = Utils.findRequiredViewAsType(source, R.id.iv_during, "field 'ivDuring'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_during, "method 'onViewClicked'");
        llDuringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read the target into a local first so the fields can still be cleared after the parent's
        // unbind runs.
        T target = this.target;
        super.unbind();
        target.tvDuring = null;
        target.llMybalanceSelect = null;
        target.recyclerViewList = null;
        target.llDataNothing = null;
        target.ivDuring = null;

        // Detach the listener so the view no longer calls back into the activity.
        llDuringView.setOnClickListener(null);
        llDuringView = null;
    }
}
