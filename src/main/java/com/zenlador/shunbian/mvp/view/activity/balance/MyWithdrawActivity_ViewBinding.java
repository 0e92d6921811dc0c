/*
 * Generated ButterKnife binder for the withdrawal entry screen: the constructor finds each
 * annotated view in source and stores it on the activity, and unbind clears those fields again
 * after the base binder has run.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.HandyTextView;

public class MyWithdrawActivity_ViewBinding<T extends MyWithdrawActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MyWithdrawActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all six ids.
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.withdrawAlipay = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay, "field 'withdrawAlipay'", HandyTextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.withdrawCard = Utils.findRequiredViewAsType(source, R.id.withdraw_card, "field 'withdrawCard'", HandyTextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() so the fields can still be cleared after
    // the base class releases its own reference.
    T target = this.target;
    super.unbind();

    target.btConfirm = null;
    target.tvTitle = null;
    target.withdrawAlipay = null;
    target.tvAlipay = null;
    target.withdrawCard = null;
    target.rgType = null;
  }
}
