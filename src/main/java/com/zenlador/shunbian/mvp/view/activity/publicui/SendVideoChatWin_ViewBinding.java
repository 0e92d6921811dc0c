/*
 * Binds SendVideoChatWin's three views from the inflated popup layout and releases them again;
 * unlike the activity binders, it holds the target itself instead of extending a parent binder.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SendVideoChatWin_ViewBinding<T extends SendVideoChatWin> implements Unbinder {
  protected T target;

  @UiThread
  public SendVideoChatWin_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.containerPicker = Utils.findRequiredViewAsType(source, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.containerPicker = null;
    target.llContentView = null;

    // Clearing target last is what lets a repeated call be detected above.
    this.target = null;
  }
}
