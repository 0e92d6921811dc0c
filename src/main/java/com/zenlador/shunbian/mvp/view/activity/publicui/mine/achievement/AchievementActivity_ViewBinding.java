/*
 * Binds recycler_view_list into AchievementActivity's recyclerViewList after the base binding has
 * bound its own views. On unbind, the base bindings are released first and then the list field is
 * cleared.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class AchievementActivity_ViewBinding<T extends AchievementActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public AchievementActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerViewList = null;
  }
}
