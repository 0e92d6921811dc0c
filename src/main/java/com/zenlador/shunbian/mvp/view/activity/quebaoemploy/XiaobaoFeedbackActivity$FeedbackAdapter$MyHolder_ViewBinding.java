/*
 * Attaches the four views of one feedback row to a FeedbackAdapter.MyHolder and detaches them
 * again. The constructor keeps the holder in target and fills tvTitle, tvTime, ivHasread and
 * tv_jiaji by id from inside the row view; it fails if a view is missing or has the wrong type.
 * unbind nulls those fields and then target, so a second unbind throws IllegalStateException.
 * Overrides must call it.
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

public class XiaobaoFeedbackActivity$FeedbackAdapter$MyHolder_ViewBinding<T extends XiaobaoFeedbackActivity.FeedbackAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XiaobaoFeedbackActivity$FeedbackAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHasread = Utils.findRequiredViewAsType(source, R.id.iv_hasread, "field 'ivHasread'", ImageView.class);
    target.tv_jiaji = Utils.findRequiredViewAsType(source, R.id.tv_jiaji, "field 'tv_jiaji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.tvTime = null;
    target.ivHasread = null;
    target.tv_jiaji = null;

    this.target = null;
  }
}
