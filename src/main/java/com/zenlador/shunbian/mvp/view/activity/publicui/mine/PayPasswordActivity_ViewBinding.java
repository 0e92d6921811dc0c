/*
 * Connects PayPasswordActivity's phone, SMS code, two password fields and SMS button to views in
 * the given source. It routes clicks on the button to the activity's onClick, and undoes all of
 * this in unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class PayPasswordActivity_ViewBinding<T extends PayPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtnGetsms;

  public PayPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editSmdcode = Utils.findRequiredViewAsType(source, R.id.edit_smdcode, "field 'editSmdcode'", EditText.class);
    // The button is looked up once and then cast, so one view both fills btnGetsms and receives
    // the listener. A missing view or wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_getsms, "field 'btnGetsms' and method 'onClick'");
    target.btnGetsms = Utils.castView(view, R.id.btn_getsms, "field 'btnGetsms'", Button.class);
    viewBtnGetsms = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // target.onClick.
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
    T target = this.target;
    // The base binding is unbound first; then every field is nulled and the listener is removed,
    // so neither the activity nor the button keeps the other alive.
    super.unbind();

    target.editPhoneNumber = null;
    target.editSmdcode = null;
    target.btnGetsms = null;
    target.editPaypassword = null;
    target.etAgain = null;

    viewBtnGetsms.setOnClickListener(null);
    viewBtnGetsms = null;
  }
}
