/*
 * Binds the pay-password screen's phone, SMS-code and two password inputs, plus the get-SMS
 * button, to the fields of a PayPasswordActivity, and routes taps on that button to its onClick.
 * The constructor looks up each view by id in the source view after the base binding runs; unbind
 * reverses this by clearing the fields and detaching the listener.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class PayPasswordActivity_ViewBinding<T extends PayPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener; it holds the same view object stored in
   * btnGetsms.
   */
  private View getsmsView;

  @UiThread
  public PayPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editSmdcode = Utils.findRequiredViewAsType(source, R.id.edit_smdcode, "field 'editSmdcode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_getsms, "field 'btnGetsms' and method 'onClick'");
    target.btnGetsms = Utils.castView(view, R.id.btn_getsms, "field 'btnGetsms'", Button.class);
    getsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPaypassword = Utils.findRequiredViewAsType(source, R.id.edit_paypassword, "field 'editPaypassword'", EditText.class);
    target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the clears below do not depend on the inherited
    // field.
    T target = this.target;
    super.unbind();

    target.editPhoneNumber = null;
    target.editSmdcode = null;
    target.btnGetsms = null;
    target.editPaypassword = null;
    target.etAgain = null;

    // getsmsView is nulled right after this, so a second unbind call would dereference null;
    // unbind must run once per binding.
    getsmsView.setOnClickListener(null);
    getsmsView = null;
  }
}
