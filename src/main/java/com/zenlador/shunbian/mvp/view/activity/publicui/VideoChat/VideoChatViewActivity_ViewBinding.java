/*
 * Connects the call layout's views to fields of a VideoChatViewActivity and disconnects them again
 * under ButterKnife's Unbinder contract. The constructor looks up each view by id under the given
 * source view and casts it to the field's type. unbind nulls every field and then the stored
 * target, so each binding can be unbound once.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class VideoChatViewActivity_ViewBinding<T extends VideoChatViewActivity> implements Unbinder {
  protected T target;


  @UiThread
  public VideoChatViewActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
    // under source or its view has another type, so every view listed here must exist in the
    // layout.
    target.activity_video_chat_view = Utils.findRequiredViewAsType(source, R.id.activity_video_chat_view, "field 'activity_video_chat_view'", FrameLayout.class);
    target.remoteVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'remoteVideoViewContainer'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.hangUpTv = Utils.findRequiredViewAsType(source, R.id.hang_up_tv, "field 'hangUpTv'", TextView.class);
    target.fl_info = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'fl_info'", FrameLayout.class);
    target.fl_dialing = Utils.findRequiredViewAsType(source, R.id.fl_dialing, "field 'fl_dialing'", RelativeLayout.class);
    target.iv_chart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    target.ll_merchant_info = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'll_merchant_info'", LinearLayout.class);
    target.iv_jietu = Utils.findRequiredViewAsType(source, R.id.iv_jietu, "field 'iv_jietu'", ImageView.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.iv_mcancle = Utils.findRequiredViewAsType(source, R.id.iv_mcancle, "field 'iv_mcancle'", ImageView.class);
    target.tv_mtitle = Utils.findRequiredViewAsType(source, R.id.tv_mtitle, "field 'tv_mtitle'", TextView.class);
    target.tv_mprice = Utils.findRequiredViewAsType(source, R.id.tv_mprice, "field 'tv_mprice'", TextView.class);
    target.tv_mtime = Utils.findRequiredViewAsType(source, R.id.tv_mtime, "field 'tv_mtime'", TextView.class);
    target.tv_maddress = Utils.findRequiredViewAsType(source, R.id.tv_maddress, "field 'tv_maddress'", TextView.class);
    target.tv_mphone = Utils.findRequiredViewAsType(source, R.id.tv_mphone, "field 'tv_mphone'", TextView.class);
    target.flIndecator = Utils.findRequiredViewAsType(source, R.id.fl_indecator, "field 'flIndecator'", TextView.class);
    target.iv_zimu = Utils.findRequiredViewAsType(source, R.id.iv_zimu, "field 'iv_zimu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, since the end of this method clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references means the activity no longer holds on to the layout's views.
    target.activity_video_chat_view = null;
    target.remoteVideoViewContainer = null;
    target.tvStatus = null;
    target.timeTv = null;
    target.tvHint = null;
    target.hangUpTv = null;
    target.fl_info = null;
    target.fl_dialing = null;
    target.iv_chart = null;
    target.ll_merchant_info = null;
    target.iv_jietu = null;
    target.iv_copy = null;
    target.iv_mcancle = null;
    target.tv_mtitle = null;
    target.tv_mprice = null;
    target.tv_mtime = null;
    target.tv_maddress = null;
    target.tv_mphone = null;
    target.flIndecator = null;
    target.iv_zimu = null;
    this.target = null;

  }
}
