/*
 * Generated ButterKnife binder for the Alipay withdrawal form: the constructor finds each
 * annotated view in source, stores it on the activity, and routes clicks on the get-code button,
 * the hint text and the confirm button to onViewClicked. The three clickable views are kept in
 * fields so unbind can detach their listeners after clearing the activity's view references.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MyWithdrawAlipayActivity_ViewBinding<T extends MyWithdrawAlipayActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held so unbind can remove the click listener it set, since the matching activity fields are
   * already nulled by the time the listeners are removed.
   */
  private View getCodeView;

  private View hintView;

  private View confirmView;

  @UiThread
  public MyWithdrawAlipayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.etMoneyNeed = Utils.findRequiredViewAsType(source, R.id.et_money_need, "field 'etMoneyNeed'", EditText.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.etPasswordQuebao = Utils.findRequiredViewAsType(source, R.id.et_password_quebao, "field 'etPasswordQuebao'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // findRequiredView followed by castView is used where the same view both fills a field and
    // receives a click, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores a tap that arrives too soon after the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind() so its fields can still be cleared after the base
    // class releases its reference.
    T target = this.target;
    super.unbind();

    target.etAlipayAccount = null;
    target.tvRealname = null;
    target.etMoneyNeed = null;
    target.tvMoneyTotal = null;
    target.etPasswordQuebao = null;
    target.tvMobile = null;
    target.etSmsCode = null;
    target.btGetCode = null;
    target.tvHint = null;
    target.btConfirm = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
