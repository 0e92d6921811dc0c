/*
 * Fills ShopCarInputDialog's annotated fields from the inflated layout by id, and sends clicks on
 * the minus, plus, cancel and confirm views to onViewClicked. The edit field and the background
 * layout are only looked up and get no listener. The four clickable views are kept in private
 * fields so that unbind can detach their listeners. unbind then clears all six target fields and
 * the target itself, and a second call throws because target is already null.
 */
package com.zenlador.shunbian.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class ShopCarInputDialog_ViewBinding<T extends ShopCarInputDialog> implements Unbinder {
  protected T target;

  private View tvSubView;

  private View tvAddView;

  private View btCancelView;

  private View btConfirmView;

  @UiThread
  public ShopCarInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in source, or if the view is not of the field's
    // type. A layout change that drops or retypes one of these ids therefore fails here, at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // The debouncing wrapper ignores clicks that arrive before its posted re-enable has run, so
    // two taps delivered together on minus or plus count as one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etCount gets no click listener; its changes are handled by the TextWatcher that the dialog
    // adds in onCreate.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background layout is bound for the field only and takes no clicks through this binding.
    target.lLayoutBg = Utils.findRequiredViewAsType(source, R.id.lLayout_bg, "field 'lLayoutBg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSub = null;
    target.etCount = null;
    target.tvAdd = null;
    target.btCancel = null;
    target.btConfirm = null;
    target.lLayoutBg = null;

    // Each stored view has its listener removed before the reference is released, since the
    // listener closes over target and would keep the dialog reachable from the view.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;

    this.target = null;
  }
}
