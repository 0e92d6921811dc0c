/*
 * Connects SelectUnitPopWin's annotated fields and click handlers to views in the inflated layout,
 * and undoes that connection in unbind. The constructor looks up each required view by id, casting
 * it to the field's type, and sends clicks on the confirm button and the content root through
 * debouncing listeners to target.onClick. unbind clears the fields and listeners and may run only
 * once.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SelectUnitPopWin_ViewBinding<T extends SelectUnitPopWin> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener.
   */
  private View btConfirmView;

  private View llContentViewView;

  @UiThread
  public SelectUnitPopWin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw, with the quoted field name
    // in the message.
    target.gvUnit = Utils.findRequiredViewAsType(source, R.id.gv_unit, "field 'gvUnit'", GridView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs, so two
    // very fast taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.containerPicker = Utils.findRequiredViewAsType(source, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_contentView, "field 'llContentView' and method 'onClick'");
    target.llContentView = Utils.castView(view, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
    llContentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvUnit = null;
    target.etInput = null;
    target.btConfirm = null;
    target.containerPicker = null;
    target.llContentView = null;

    // Listeners are removed before the view references are dropped, because afterwards there is no
    // way left to reach these views.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llContentViewView.setOnClickListener(null);
    llContentViewView = null;

    this.target = null;
  }
}
