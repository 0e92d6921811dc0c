/*
 * Binds a DatePopWin to its inflated layout and later clears that link. The constructor finds each
 * required view by id, casts it and stores it on the target. For the cancel, confirm, toolbar and
 * backdrop views it also installs a DebouncingOnClickListener that forwards to target.onClick.
 * Those four views are kept in fields so unbind can remove their listeners.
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
import com.zenlador.shunbian.view.pickview.LoopView;

public class DatePopWin_ViewBinding<T extends DatePopWin> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields holds a clickable view so unbind can detach its listener.
   */
  private View view2131296383;

  private View view2131296384;

  private View view2131296800;

  private View view2131296432;

  @UiThread
  public DatePopWin_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_toolbar, "field 'containerToolbar' and method 'onClick'");
    target.containerToolbar = Utils.castView(view, R.id.container_toolbar, "field 'containerToolbar'", RelativeLayout.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", LoopView.class);
    target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'pickerMonth'", LoopView.class);
    target.pickerDay = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'pickerDay'", LoopView.class);
    target.pickerTime = Utils.findRequiredViewAsType(source, R.id.picker_time, "field 'pickerTime'", LoopView.class);
    target.containerPicker = Utils.findRequiredViewAsType(source, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_contentView, "field 'llContentView' and method 'onClick'");
    target.llContentView = Utils.castView(view, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
    view2131296432 = view;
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
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvTitle = null;
    target.containerToolbar = null;
    target.pickerYear = null;
    target.pickerMonth = null;
    target.pickerDay = null;
    target.pickerTime = null;
    target.containerPicker = null;
    target.llContentView = null;

    // Removing the listeners releases the forwarding wrappers, which hold the target.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    this.target = null;
  }
}
