/*
 * Attaches the eight views of one received-resume row to a ResumeAdapter.MyHolder and detaches
 * them again. marginTop is fetched as a plain View with no cast. The other seven are looked up by
 * id inside the row view and cast to TextView or ImageView, and a lookup fails with the field name
 * if its view is absent or of the wrong type. The holder is kept in target. unbind nulls every
 * bound field and then target, so calling unbind twice throws IllegalStateException. Overrides of
 * unbind must call it, as CallSuper marks.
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

public class XiaobaoFeedbackActivity$ResumeAdapter$MyHolder_ViewBinding<T extends XiaobaoFeedbackActivity.ResumeAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XiaobaoFeedbackActivity$ResumeAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.marginTop = Utils.findRequiredView(source, R.id.margin_top, "field 'marginTop'");
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.ivHasread = Utils.findRequiredViewAsType(source, R.id.iv_hasread, "field 'ivHasread'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.marginTop = null;
    target.tvJob = null;
    target.tvTime = null;
    target.ivHeadimg = null;
    target.ivHasread = null;
    target.tvUsername = null;
    target.tvUserinfo = null;
    target.tvEnergy = null;

    this.target = null;
  }
}
