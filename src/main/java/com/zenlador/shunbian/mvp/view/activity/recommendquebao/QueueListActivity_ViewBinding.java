/*
 * Binds QueueListActivity's views for ButterKnife. The constructor looks up each required view by
 * id and stores it in the activity's package-private fields. unbind lets the base binding unbind
 * first, then nulls those same seven fields.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class QueueListActivity_ViewBinding<T extends QueueListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * findRequiredViewAsType fails with an error naming the field if a view is missing from the
   * layout or has another type. The quoted description string is used only in that message.
   */
  public QueueListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvQueueRecommend = Utils.findRequiredViewAsType(source, R.id.tv_queue_recommend, "field 'tvQueueRecommend'", TextView.class);
    target.listQueueRecommend = Utils.findRequiredViewAsType(source, R.id.list_queue_recommend, "field 'listQueueRecommend'", RecyclerView.class);
    target.tvQueueNormal = Utils.findRequiredViewAsType(source, R.id.tv_queue_normal, "field 'tvQueueNormal'", TextView.class);
    target.listQueueNormal = Utils.findRequiredViewAsType(source, R.id.list_queue_normal, "field 'listQueueNormal'", RecyclerView.class);
    target.tvQueue = Utils.findRequiredViewAsType(source, R.id.tv_queue, "field 'tvQueue'", TextView.class);
    target.tvNothingRecommend = Utils.findRequiredViewAsType(source, R.id.tv_nothing_recommend, "field 'tvNothingRecommend'", TextView.class);
    target.tvNothingNormal = Utils.findRequiredViewAsType(source, R.id.tv_nothing_normal, "field 'tvNothingNormal'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the field clearing below works
    // through the local reference.
    QueueListActivity target = (QueueListActivity) this.target;
    super.unbind();

    target.tvQueueRecommend = null;
    target.listQueueRecommend = null;
    target.tvQueueNormal = null;
    target.listQueueNormal = null;
    target.tvQueue = null;
    target.tvNothingRecommend = null;
    target.tvNothingNormal = null;
  }
}
