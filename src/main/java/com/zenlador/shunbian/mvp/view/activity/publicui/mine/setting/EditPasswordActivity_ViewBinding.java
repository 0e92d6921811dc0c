/*
 * Wires an EditPasswordActivity's views to its fields and sends clicks on the get-code button, the
 * show-password icon and the confirm button to one onViewClicked method, which tells them apart by
 * the view passed in. The constructor does all lookups on the UI thread after the base binding has
 * run. unbind undoes the same work, so it needs a fully built binding and should run once, since
 * it calls methods on the stored click views.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class EditPasswordActivity_ViewBinding<T extends EditPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after the target's references are cleared.
   */
  private View btGetCodeView;
  private View ivShowpdView;
  private View btConfirmView;

  @UiThread
  public EditPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without
    // bt_get_code fails when binding rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // The debouncing listener drops clicks until the re-enable it posts has run, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showpd, "field 'ivShowpd' and method 'onViewClicked'");
    target.ivShowpd = Utils.castView(view, R.id.iv_showpd, "field 'ivShowpd'", ImageView.class);
    ivShowpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared
    // through that reference whatever the base class does with its own.
    T target = this.target;
    super.unbind();

    target.etCode = null;
    target.btGetCode = null;
    target.etPassword = null;
    target.ivShowpd = null;
    target.btConfirm = null;

    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    ivShowpdView.setOnClickListener(null);
    ivShowpdView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
