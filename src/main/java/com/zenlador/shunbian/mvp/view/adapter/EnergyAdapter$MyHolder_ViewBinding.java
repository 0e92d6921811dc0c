/*
 * Wires tvEnergy, tvContent and tvTitle of one honour row onto an EnergyAdapter.MyHolder when
 * ButterKnife.bind runs in its constructor. Each lookup is required, so a missing or wrongly typed
 * view throws. unbind nulls the three fields and then the target.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class EnergyAdapter$MyHolder_ViewBinding<T extends EnergyAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnergyAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEnergy = null;
    target.tvContent = null;
    target.tvTitle = null;

    this.target = null;
  }
}
