/*
 * Binds WelcomeActivity's pager, dot container and skip text by id, and unbind clears them again.
 * A second unbind throws, because the first call sets the stored target to null.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.vpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'vpWelcome'", ViewPager.class);
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpWelcome = null;
    target.guideGroup = null;
    target.tvJump = null;

    // Cleared last, so a repeated unbind is caught by the check above.
    this.target = null;
  }
}
