/*
 * Wires the fifteen views of one job row onto an EmployAdapter.MyHolder. ButterKnife.bind in the
 * holder's constructor creates this object, which looks up each view by id in the inflated row and
 * stores it in the matching holder field. unbind reverses that by nulling every field and dropping
 * the target, so the holder no longer keeps the row's views. Each lookup is required, so a layout
 * that lacks one of these ids, or gives one the wrong widget type, throws during binding rather
 * than later in onBindViewHolder.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class EmployAdapter$MyHolder_ViewBinding<T extends EmployAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EmployAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cLogo = Utils.findRequiredViewAsType(source, R.id.c_logo, "field 'cLogo'", ImageView.class);
    target.tvEmployBy = Utils.findRequiredViewAsType(source, R.id.tv_employ_by, "field 'tvEmployBy'", TextView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    // divider is kept as a plain View, so it uses the untyped lookup with no cast check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.listWelfare = Utils.findRequiredViewAsType(source, R.id.list_welfare, "field 'listWelfare'", RecyclerView.class);
    target.ivCollectLl = Utils.findRequiredViewAsType(source, R.id.iv_collect_ll, "field 'ivCollectLl'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.sendResume = Utils.findRequiredViewAsType(source, R.id.send_resume, "field 'sendResume'", ImageView.class);
    target.sendVideoCall = Utils.findRequiredViewAsType(source, R.id.send_video_call, "field 'sendVideoCall'", ImageView.class);
    target.invalid = Utils.findRequiredViewAsType(source, R.id.invalid, "field 'invalid'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJob = null;
    target.tvSalary = null;
    target.tvInfo = null;
    target.cLogo = null;
    target.tvEmployBy = null;
    target.tvWorkArea = null;
    target.divider = null;
    target.listWelfare = null;
    target.ivCollectLl = null;
    target.ivCollect = null;
    target.sendResume = null;
    target.sendVideoCall = null;
    target.invalid = null;
    target.iv_share = null;
    target.llBottomButton = null;

    // Clearing target last is what lets the check above catch a repeated call.
    this.target = null;
  }
}
