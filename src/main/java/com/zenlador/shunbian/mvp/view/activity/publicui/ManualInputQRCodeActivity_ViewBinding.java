/*
 * Extends the base activity binding. super binds the inherited views first, then this class binds
 * editServeCode and routes clicks on the add view to target.onClick(). unbind undoes the base
 * bindings and then its own.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ManualInputQRCodeActivity_ViewBinding<T extends ManualInputQRCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the add view's listener.
   */
  private View viewAdd;

  @UiThread
  public ManualInputQRCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.editServeCode = Utils.findRequiredViewAsType(source, R.id.edit_serve_code, "field 'editServeCode'", EditText.class);
    // Method-only binding: the add view has no field on the activity.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's field can still be cleared after super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.editServeCode = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
