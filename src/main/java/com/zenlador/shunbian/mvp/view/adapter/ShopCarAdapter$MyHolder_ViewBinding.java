/*
 * ButterKnife view binding for ShopCarAdapter.MyHolder. The constructor looks up each of the nine
 * child views in the row by id and assigns it to the matching holder field. unbind sets those
 * fields to null and clears its own target reference.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class ShopCarAdapter$MyHolder_ViewBinding<T extends ShopCarAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails at bind time. The quoted
    // field name appears only in that error message.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.tvHint = null;
    target.tvTitle = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvSub = null;
    target.tvCount = null;
    target.tvAdd = null;

    this.target = null;
  }
}
