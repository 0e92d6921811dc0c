/*
 * Looks up the ten views of one feedback entry row by their layout ids and stores them in the
 * fields of the given holder, then releases them again. The constructor must run against the
 * inflated row before any field is read. unbind() nulls each field and the stored target, so a
 * second unbind() throws.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class DetailFeedbackActivity$MyAdapter$MyHolder_ViewBinding<T extends DetailFeedbackActivity.MyAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view is not of the
   * requested class. The quoted field name goes into that exception's message.
   */
  @UiThread
  public DetailFeedbackActivity$MyAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tv_intent, "field 'tvIntent'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvOther2 = Utils.findRequiredViewAsType(source, R.id.tv_other2, "field 'tvOther2'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.iv_jiaji = Utils.findRequiredViewAsType(source, R.id.iv_jiaji, "field 'iv_jiaji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran once, so this throws instead of clearing the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUsername = null;
    target.tvGender = null;
    target.tvMobileNumber = null;
    target.tvGoods = null;
    target.tvIntent = null;
    target.tvSummary = null;
    target.tvOther = null;
    target.tvOther2 = null;
    target.tvMobile = null;
    target.iv_jiaji=null;

    this.target = null;
  }
}
