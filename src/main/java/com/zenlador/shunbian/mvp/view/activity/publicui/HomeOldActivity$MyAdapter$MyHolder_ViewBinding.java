/*
 * Wires a category-row holder's name TextView from its row view and releases it again, so the
 * holder's tvName is usable only between construction and unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class HomeOldActivity$MyAdapter$MyHolder_ViewBinding<T extends HomeOldActivity.MyAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeOldActivity$MyAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row has no view with R.id.name, or if that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
