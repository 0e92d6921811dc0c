/*
 * Fills the activity's view fields after the base binding has run. Each lookup uses the content
 * view as its source and fails with a message naming the field when the id is missing or the view
 * has another type. unbind() clears every field it filled, after the base binding has cleared its
 * own.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class QuebaoJobInfoActivity_ViewBinding<T extends QuebaoJobInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public QuebaoJobInfoActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so the fields declared in BaseActivity are filled before this
    // class adds its own.
    super(target, source);

    // divider is bound as a plain View with no type check; the activity only uses its parent, to
    // set or clear click listeners.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.listWelfare = Utils.findRequiredViewAsType(source, R.id.list_welfare, "field 'listWelfare'", RecyclerView.class);
    target.cLogo = Utils.findRequiredViewAsType(source, R.id.c_logo, "field 'cLogo'", ImageView.class);
    target.tvEmployBy = Utils.findRequiredViewAsType(source, R.id.tv_employ_by, "field 'tvEmployBy'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.invalid = Utils.findRequiredViewAsType(source, R.id.invalid, "field 'invalid'", ImageView.class);
    target.sendVideoCall = Utils.findRequiredViewAsType(source, R.id.send_video_call, "field 'sendVideoCall'", ImageView.class);
    target.sendResume = Utils.findRequiredViewAsType(source, R.id.send_resume, "field 'sendResume'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can be nulled
    // without relying on the base class's reference after it has unbound.
    QuebaoJobInfoActivity target = this.target;
    super.unbind();

    target.divider = null;
    target.tvJob = null;
    target.tvSalary = null;
    target.tvInfo = null;
    target.tvStatus = null;
    target.tvWorkArea = null;
    target.listWelfare = null;
    target.cLogo = null;
    target.tvEmployBy = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.invalid = null;
    target.sendVideoCall = null;
    target.sendResume = null;
  }
}
