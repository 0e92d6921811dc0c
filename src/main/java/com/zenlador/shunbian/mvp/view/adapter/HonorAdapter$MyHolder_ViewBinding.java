/*
 * Binds the title text view and the FlowRadioGroup of one honor row into a HonorAdapter.MyHolder.
 * unbind clears both fields and the holder reference, and throws if the bindings were already
 * cleared.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.FlowRadioGroup;

public class HonorAdapter$MyHolder_ViewBinding<T extends HonorAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HonorAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The holder field is named FlowRadioGroup, the same as its type, and the error text uses that
    // name.
    target.FlowRadioGroup = Utils.findRequiredViewAsType(source, R.id.flow_radio_group, "field 'FlowRadioGroup'", FlowRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.FlowRadioGroup = null;

    this.target = null;
  }
}
