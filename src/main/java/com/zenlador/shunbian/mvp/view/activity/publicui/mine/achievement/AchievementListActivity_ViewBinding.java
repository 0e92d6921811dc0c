/*
 * Adds the activity's recyclerViewList binding on top of the base activity bindings, and clears it
 * again on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AchievementListActivity_ViewBinding<T extends AchievementListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public AchievementListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first, so clearing recyclerViewList does not depend on
    // this.target still being set after super.unbind.
    T target = this.target;

    super.unbind();

    target.recyclerViewList = null;
  }
}
