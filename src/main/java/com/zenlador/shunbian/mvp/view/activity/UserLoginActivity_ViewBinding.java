/*
 * Binds the login screen's five views to UserLoginActivity. The two inputs are only looked up and
 * cast. The login button and the register and recovery links also get a DebouncingOnClickListener
 * that forwards every tap to target.onClick, whose switch on the view id picks the action. unbind
 * nulls the five fields and removes the three listeners, using the private copies kept for that
 * purpose.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> extends BaseActivity_ViewBinding<T> {
  private View viewBtLogin;

  private View viewTvRegister;

  private View viewTvFindpd;

  @UiThread
  public UserLoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType and findRequiredView fail with the quoted description in the message
    // when the layout has no view with that id, so the layout must contain all five.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findpd, "field 'tvFindpd' and method 'onClick'");
    target.tvFindpd = Utils.castView(view, R.id.tv_findpd, "field 'tvFindpd'", TextView.class);
    viewTvFindpd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local before super.unbind keeps it available for the clearing that
    // follows.
    T target = this.target;
    super.unbind();

    target.etMobile = null;
    target.etPassword = null;
    target.btLogin = null;
    target.tvRegister = null;
    target.tvFindpd = null;

    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvFindpd.setOnClickListener(null);
    viewTvFindpd = null;
  }
}
