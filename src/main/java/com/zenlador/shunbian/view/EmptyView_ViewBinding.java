/*
 * Looks up three views by id in source and stores them in the target's fields. unbind nulls those
 * fields and the binding's own target, so it can run only once and a second call throws.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class EmptyView_ViewBinding<T extends EmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public EmptyView_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNothing = null;
    target.tvNothing = null;
    target.tvJump = null;

    this.target = null;
  }
}
