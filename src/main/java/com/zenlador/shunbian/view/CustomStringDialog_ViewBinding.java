/*
 * Connects CustomStringDialog to its inflated layout. It sets the target's tvMsg and btConfirm,
 * and sends clicks on bt_confirm and tips_rootview to target.onClick through ButterKnife's
 * debouncing listener. unbind undoes this and can run only once.
 */
package com.zenlador.shunbian.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class CustomStringDialog_ViewBinding<T extends CustomStringDialog> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so that unbind can remove the listeners installed here.
   */
  private View btConfirmView;

  private View tipsRootView;

  public CustomStringDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // appears in the error message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled its next
    // posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tips_rootview has no field on the target; only its click is routed.
    view = Utils.findRequiredView(source, R.id.tips_rootview, "method 'onClick'");
    tipsRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsg = null;
    target.btConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tipsRootView.setOnClickListener(null);
    tipsRootView = null;

    this.target = null;
  }
}
