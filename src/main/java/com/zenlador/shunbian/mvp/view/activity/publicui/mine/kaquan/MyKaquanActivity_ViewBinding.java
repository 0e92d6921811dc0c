/*
 * Connects MyKaquanActivity's tab bar, two layouts and two lists to the views with matching ids in
 * its layout, requiring each to exist with the expected type, and clears those fields again on
 * unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class MyKaquanActivity_ViewBinding<T extends MyKaquanActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MyKaquanActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is only used in that error message.
    target.tbTag = Utils.findRequiredViewAsType(source, R.id.tb_tag, "field 'tbTag'", TabLayout.class);
    target.ll_kaquan = Utils.findRequiredViewAsType(source, R.id.ll_kaquan, "field 'll_kaquan'", LinearLayout.class);
    target.ll_expired = Utils.findRequiredViewAsType(source, R.id.ll_expired, "field 'll_expired'", LinearLayout.class);
    target.unusedList = Utils.findRequiredViewAsType(source, R.id.unused_list, "field 'unusedList'", XRecyclerView.class);
    target.expiredList = Utils.findRequiredViewAsType(source, R.id.expired_list, "field 'expiredList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after super.unbind() has run the base class's
    // cleanup; the fields are then nulled so the activity holds no view references.
    T target = this.target;
    super.unbind();

    target.tbTag = null;
    target.ll_kaquan = null;
    target.ll_expired = null;
    target.unusedList = null;
    target.expiredList = null;
  }
}
