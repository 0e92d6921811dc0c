/*
 * Binds the tag cell's name text and container layout onto an EmployAdapter.MyAdapter.MyHolder
 * when ButterKnife.bind runs in that holder's constructor, and clears them again in unbind. Each
 * lookup is required, so a missing or wrongly typed view throws during binding.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class EmployAdapter$MyAdapter$MyHolder_ViewBinding<T extends EmployAdapter.MyAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EmployAdapter$MyAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.llView = null;

    this.target = null;
  }
}
