/*
 * Connects MineCooperationActivity's tab layout and view pager to views in the given source by id,
 * and releases them again on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MineCooperationActivity_ViewBinding<T extends MineCooperationActivity> extends BaseActivity_ViewBinding<T> {
  public MineCooperationActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming the quoted field if the view is missing or
    // of the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base binding is unbound first; then this class's two fields are set to null so the
    // activity stops holding the views.
    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
