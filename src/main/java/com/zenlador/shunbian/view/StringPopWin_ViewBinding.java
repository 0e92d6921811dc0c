/*
 * Connects StringPopWin's fields to its inflated views and sends clicks on the cancel button,
 * confirm button, toolbar container and picker container through debouncing listeners to
 * target.onClick; unbind reverses this once. The content root is bound as a field only, with no
 * click handler set here. Views are looked up in a fixed order, and the first missing or wrongly
 * typed id stops binding with an exception.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.wheelview.WheelView;

public class StringPopWin_ViewBinding<T extends StringPopWin> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these four references is kept only so unbind can take the click listener back off that
   * view.
   */
  private View btnCancelView;

  private View btnConfirmView;

  private View containerToolbarView;

  private View containerPickerView;

  @UiThread
  public StringPopWin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, quoting the field and method named
    // here.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs, so two
    // very fast taps give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // StringPopWin.initView sets its own listener on this button and the cancel button after
    // binding, so these two debouncing listeners are replaced.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_toolbar, "field 'containerToolbar' and method 'onClick'");
    target.containerToolbar = Utils.castView(view, R.id.container_toolbar, "field 'containerToolbar'", RelativeLayout.class);
    containerToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvFirst = Utils.findRequiredViewAsType(source, R.id.wv_first, "field 'wvFirst'", WheelView.class);
    target.wvSecond = Utils.findRequiredViewAsType(source, R.id.wv_second, "field 'wvSecond'", WheelView.class);
    target.wvThird = Utils.findRequiredViewAsType(source, R.id.wv_third, "field 'wvThird'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.container_picker, "field 'containerPicker' and method 'onClick'");
    target.containerPicker = Utils.castView(view, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
    containerPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; StringPopWin uses it to disable the root after a tap on its content
    // view.
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnConfirm = null;
    target.containerToolbar = null;
    target.tvTitle = null;
    target.wvFirst = null;
    target.wvSecond = null;
    target.wvThird = null;
    target.containerPicker = null;
    target.llContentView = null;

    // Clears whatever listener the view holds at this point, including one StringPopWin set itself
    // after binding.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    containerToolbarView.setOnClickListener(null);
    containerToolbarView = null;
    containerPickerView.setOnClickListener(null);
    containerPickerView = null;

    // Dropping the target last keeps the null check above meaningful for any later call.
    this.target = null;
  }
}
