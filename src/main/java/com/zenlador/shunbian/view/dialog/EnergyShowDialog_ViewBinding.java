/*
 * Connects EnergyShowDialog's annotated fields to views found by id in the inflated layout, and
 * routes taps on the back image to its onClick. The constructor does all lookups and wiring.
 * unbind reverses them and can run only once, because a second call finds target null and throws.
 */
package com.zenlador.shunbian.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class EnergyShowDialog_ViewBinding<T extends EnergyShowDialog> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public EnergyShowDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type, and the
    // quoted text names the field in the message.
    target.listEnergy = Utils.findRequiredViewAsType(source, R.id.list_energy, "field 'listEnergy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper ignores further clicks until its posted re-enable has run, so two
    // taps delivered together reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listEnergy = null;
    target.ivBack = null;

    // Removing the listener drops the view's hold on the anonymous listener, which would otherwise
    // keep target reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
