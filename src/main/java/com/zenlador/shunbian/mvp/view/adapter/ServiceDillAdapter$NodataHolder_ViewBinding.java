/*
 * Binds the holder used for ServiceDillAdapter's first row, or for a one-item list, to its seven
 * views, and releases them on unbind. Each view is found by id in source and cast to the field's
 * type, including the project's WrapListView for the notice list. unbind nulls every field and
 * then the target.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.WrapListView;

public class ServiceDillAdapter$NodataHolder_ViewBinding<T extends ServiceDillAdapter.NodataHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceDillAdapter$NodataHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception whose message names the field.
    target.tv_wenhou = Utils.findRequiredViewAsType(source, R.id.tv_wenhou, "field 'tv_wenhou'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.tv_nodata_mark = Utils.findRequiredViewAsType(source, R.id.tv_nodata_mark, "field 'tv_nodata_mark'", TextView.class);
    target.wlv_notice = Utils.findRequiredViewAsType(source, R.id.wlv_notice, "field 'wlv_notice'", WrapListView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.iv_ty = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'iv_ty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wenhou = null;
    target.tv_count = null;
    target.iv_call = null;
    target.tv_nodata_mark = null;
    target.wlv_notice = null;
    target.ll_notice = null;
    target.iv_ty = null;

    this.target = null;
  }
}
