/*
 * Connects the holder of ServiceDillAdapter's ordinary rows to its views. The constructor finds
 * five typed views and one plain View by id in source and stores them in the holder. unbind clears
 * all six fields and then the target.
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

public class ServiceDillAdapter$CommonHolder_ViewBinding<T extends ServiceDillAdapter.CommonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceDillAdapter$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_pingjia = Utils.findRequiredViewAsType(source, R.id.iv_pingjia, "field 'iv_pingjia'", ImageView.class);
    // v_mark is looked up without a class check because the holder field is a plain View.
    target.v_mark = Utils.findRequiredView(source, R.id.v_mark, "field 'v_mark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_status = null;
    target.iv_pingjia = null;
    target.v_mark = null;

    this.target = null;
  }
}
