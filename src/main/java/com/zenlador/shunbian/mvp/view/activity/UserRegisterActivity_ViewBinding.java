/*
 * Connects UserRegisterActivity's layout to its fields. The constructor looks up each required
 * view by id, casts it, stores it on the activity, and gives each clickable view a debouncing
 * listener that forwards to onClick. The six clickable views are also kept in fields here, so that
 * unbind can detach their listeners. unbind reverses the work by clearing the activity's fields
 * and the listeners, after the parent binding has unbound the base activity's views.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View viewIvShowpd;

  private View viewBtConfirm;

  /**
   * tv_question has no field on the activity; this reference exists only for its listener.
   */
  private View viewTvQuestion;

  private View viewBtGetCode;

  private View viewTvLogin;

  private View viewTvAgreement;

  @UiThread
  public UserRegisterActivity_ViewBinding(final T target, View source) {
    // The parent binding runs first and binds the views that belong to the base activity.
    super(target, source);

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // findRequiredView throws when the id is missing from the layout. The message names both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.iv_showpd, "field 'ivShowpd' and method 'onClick'");
    target.ivShowpd = Utils.castView(view, R.id.iv_showpd, "field 'ivShowpd'", ImageView.class);
    viewIvShowpd = view;
    // The debouncing listener drops clicks that repeat before the next frame, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    viewBtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sets a listener only; no activity field is assigned for this id.
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the fields below can still be
    // cleared.
    T target = this.target;
    super.unbind();

    target.etMobile = null;
    target.etPassword = null;
    target.ivShowpd = null;
    target.etCode = null;
    target.btGetCode = null;
    target.tvType = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btConfirm = null;
    target.tvLogin = null;

    // Detaching the listeners stops later clicks from reaching the unbound activity.
    viewIvShowpd.setOnClickListener(null);
    viewIvShowpd = null;
    viewBtGetCode.setOnClickListener(null);
    viewBtGetCode = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
  }
}
