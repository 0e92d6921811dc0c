/*
 * Connects HomeFragment's three view fields to views in the given root and clears them on unbind.
 * view_start_debug is taken as a plain View, while iv_head and gv_fenlei are checked against
 * ImageView and WrapGridView, and any missing id fails the binding. unbind nulls the fields and
 * then this.target, so a second call throws.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.WrapGridView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.view_start_debug =
        Utils.findRequiredView(source, R.id.view_start_debug, "field 'view_start_debug'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'",
        ImageView.class);
    target.gv_fenlei = Utils.findRequiredViewAsType(source, R.id.gv_fenlei, "field 'gv_fenlei'",
        WrapGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
   T target = ((T) this.target);
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_start_debug = null;
    target.iv_head = null;
    target.gv_fenlei = null;

    this.target = null;
  }
}
