/*
 * Connects the password-recovery screen's views to UserFindpdActivity and takes them down again.
 * The constructor looks up each view by id in source and stores it in the target's field. For the
 * five clickable views it also installs a DebouncingOnClickListener that forwards to the single
 * target.onClick. unbind reverses this, nulling the fields and detaching every listener. The
 * private view fields exist only so unbind can reach the views that carry listeners, including
 * tv_question, which has a listener but no target field.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class UserFindpdActivity_ViewBinding<T extends UserFindpdActivity> extends BaseActivity_ViewBinding<T> {
  private View viewBtGetCode;

  private View viewBtConfirm;

  private View viewIvShowpd;

  private View viewTvLogin;

  private View viewTvQuestion;

  @UiThread
  public UserFindpdActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each findRequiredView call fails, naming the quoted field and method, when the layout has no
    // view with that id, so the layout must hold all eight ids used here.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    viewBtGetCode = view;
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
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showpd, "field 'ivShowpd' and method 'onClick'");
    target.ivShowpd = Utils.castView(view, R.id.iv_showpd, "field 'ivShowpd'", ImageView.class);
    viewIvShowpd = view;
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
    // tv_question is only clickable: it is kept in viewTvQuestion for unbind but never assigned to
    // the target.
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
    // Target is read into a local before super.unbind so the fields below can still be cleared
    // whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.btGetCode = null;
    target.btConfirm = null;
    target.etMobile = null;
    target.etPassword = null;
    target.etCode = null;
    target.ivShowpd = null;
    target.tvLogin = null;

    viewBtGetCode.setOnClickListener(null);
    viewBtGetCode = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewIvShowpd.setOnClickListener(null);
    viewIvShowpd = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
  }
}
