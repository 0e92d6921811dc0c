/*
 * Assigns the title, hat-total and money text views of one order-detail row to a
 * HatJoinOrderDetailAdapter.MyHolder. unbind nulls them again along with its own reference to the
 * holder, and throws if called a second time.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class HatJoinOrderDetailAdapter$MyHolder_ViewBinding<T extends HatJoinOrderDetailAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HatJoinOrderDetailAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHatTotal = Utils.findRequiredViewAsType(source, R.id.tv_hat_total, "field 'tvHatTotal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHatTotal = null;
    target.tvMoney = null;

    this.target = null;
  }
}
