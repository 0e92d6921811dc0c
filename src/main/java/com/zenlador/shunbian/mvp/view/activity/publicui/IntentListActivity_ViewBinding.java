/*
 * Binds IntentListActivity's list and empty-state fields by id from the inflated layout and clears
 * them again on unbind, on top of the base activity's own bindings.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class IntentListActivity_ViewBinding<T extends IntentListActivity> extends BaseActivity_ViewBinding<T> {
    public IntentListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
        target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is read into a local before super.unbind() so its fields can still be nulled
        // afterwards.
        super.unbind();

        target.recyclerViewList = null;
        target.llDataNothing = null;
    }
}
