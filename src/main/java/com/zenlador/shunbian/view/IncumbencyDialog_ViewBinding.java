/*
 * Connects IncumbencyDialog to its layout. It casts ic_cancel to ImageView and ll_incumbency to
 * RelativeLayout, stores both in the target's fields, and sends their clicks to
 * target.onViewClicked through debouncing listeners. unbind clears the fields and listeners and
 * works only once.
 */
package com.zenlador.shunbian.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class IncumbencyDialog_ViewBinding<T extends IncumbencyDialog> implements Unbinder {
  protected T target;

  /**
   * These references are held only so that unbind can detach the click listeners.
   */
  private View icCancelView;

  private View llIncumbencyView;

  public IncumbencyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the click handler. A missing id
    // throws, and the quoted text appears in the error message.
    view = Utils.findRequiredView(source, R.id.ic_cancel, "field 'icCancel' and method 'onViewClicked'");
    // castView throws if the layout's view is not an ImageView.
    target.icCancel = Utils.castView(view, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    icCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_incumbency, "field 'llIncumbency' and method 'onViewClicked'");
    // The view must be a RelativeLayout, or castView throws.
    target.llIncumbency = Utils.castView(view, R.id.ll_incumbency, "field 'llIncumbency'", RelativeLayout.class);
    llIncumbencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icCancel = null;
    target.llIncumbency = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the dialog.
    icCancelView.setOnClickListener(null);
    icCancelView = null;
    llIncumbencyView.setOnClickListener(null);
    llIncumbencyView = null;

    this.target = null;
  }
}
