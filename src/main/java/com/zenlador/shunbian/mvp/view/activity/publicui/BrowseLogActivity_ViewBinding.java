/*
 * Adds the list view and the empty-data layout on top of the base activity's bindings, looking
 * both up in the activity's content. unbind lets the base unbind run first and then nulls these
 * two fields.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class BrowseLogActivity_ViewBinding<T extends BrowseLogActivity> extends BaseActivity_ViewBinding<T> {
  public BrowseLogActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
    target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind runs, and both fields are then cleared
    // through that local.
    BrowseLogActivity target = (BrowseLogActivity) this.target;

    super.unbind();

    target.recyclerViewList = null;
    target.llDataNothing = null;
  }
}
