/*
 * Binds the order list's XRecyclerView in addition to the base activity bindings, and clears it
 * after the base unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class MyOrderListActivity_ViewBinding<T extends MyOrderListActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public MyOrderListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind clears this.target, so the subclass field can still be
    // nulled afterwards.
    T target = this.target;
    super.unbind();

    target.recyclerViewList = null;
  }
}
