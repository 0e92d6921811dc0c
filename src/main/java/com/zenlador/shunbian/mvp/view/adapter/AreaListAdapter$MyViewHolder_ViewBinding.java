/*
 * Binds and releases the two row views of an AreaListAdapter.MyViewHolder. The constructor looks
 * up the views by id in the inflated row and stores them in the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class AreaListAdapter$MyViewHolder_ViewBinding<T extends AreaListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AreaListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.name = null;

    this.target = null;
  }
}
