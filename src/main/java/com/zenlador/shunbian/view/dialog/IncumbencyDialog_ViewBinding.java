/*
 * Wires IncumbencyDialog's icCancel and llIncumbency fields to their views by id, and routes
 * clicks on both to onViewClicked through debounced listeners. Both views are kept in private
 * fields so that unbind can detach their listeners. unbind clears the target's fields, the
 * listeners and the target, and throws if it is called again after that.
 */
package com.zenlador.shunbian.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class IncumbencyDialog_ViewBinding<T extends IncumbencyDialog> implements Unbinder {
  protected T target;

  private View icCancelView;

  private View llIncumbencyView;

  @UiThread
  public IncumbencyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One local is reused for each view: it is first found as a plain View for the listener, then
    // cast to the field's type. A missing id or a wrong type throws here, at bind time.
    view = Utils.findRequiredView(source, R.id.ic_cancel, "field 'icCancel' and method 'onViewClicked'");
    target.icCancel = Utils.castView(view, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    icCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and the icon share one handler method, which tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.ll_incumbency, "field 'llIncumbency' and method 'onViewClicked'");
    target.llIncumbency = Utils.castView(view, R.id.ll_incumbency, "field 'llIncumbency'", RelativeLayout.class);
    llIncumbencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icCancel = null;
    target.llIncumbency = null;

    // Listeners are removed before the references are dropped, so the views stop holding target
    // through the anonymous listeners.
    icCancelView.setOnClickListener(null);
    icCancelView = null;
    llIncumbencyView.setOnClickListener(null);
    llIncumbencyView = null;

    this.target = null;
  }
}
