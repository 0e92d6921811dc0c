/*
 * Looks up the activity's two lists and its tab bar in the source view after the base binding has
 * run, failing if an id is missing or has the wrong type, and sets the fields back to null on
 * unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class AbcardListActivity_ViewBinding<T extends AbcardListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public AbcardListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.feedList = Utils.findRequiredViewAsType(source, R.id.feed_list, "field 'feedList'", XRecyclerView.class);
    target.employList = Utils.findRequiredViewAsType(source, R.id.employ_list, "field 'employList'", XRecyclerView.class);
    target.tbTag = Utils.findRequiredViewAsType(source, R.id.tb_tag, "field 'tbTag'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the fields are cleared on the same target, whatever the base
    // unbind does.
    T target = this.target;
    super.unbind();

    target.feedList = null;
    target.employList = null;
    target.tbTag = null;
  }
}
