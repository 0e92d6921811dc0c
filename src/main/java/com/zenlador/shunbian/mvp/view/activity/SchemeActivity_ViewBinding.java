/*
 * Sets the target's ivLogo from the source view hierarchy when constructed, and sets it back to
 * null on unbind. unbind nulls the stored target, so a second call throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SchemeActivity_ViewBinding<T extends SchemeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with id iv_logo exists or if it is not an ImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;

    this.target = null;
  }
}
