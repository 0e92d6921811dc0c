/*
 * Connects an IntentAdapter.MyHolder to its row layout. The constructor looks up ten views in the
 * inflated source by resource id and stores each one in the matching holder field, and unbind
 * clears those fields again. Construction must come first, and unbind may run only once, since it
 * nulls the stored target and a second call finds nothing to clear.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

public class IntentAdapter$MyHolder_ViewBinding<T extends IntentAdapter.MyHolder> implements Unbinder {
  protected T target;

  public IntentAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type, so the layout must contain all ten views.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivItemNew = Utils.findRequiredViewAsType(source, R.id.iv_item_new, "field 'ivItemNew'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dtContent = Utils.findRequiredViewAsType(source, R.id.dt_content, "field 'dtContent'", TextView.class);
    target.tvQueueNum = Utils.findRequiredViewAsType(source, R.id.tv_queue_num, "field 'tvQueueNum'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.dtImgGrid = Utils.findRequiredViewAsType(source, R.id.dt_img_grid, "field 'dtImgGrid'", MultiImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.dtDistName = Utils.findRequiredViewAsType(source, R.id.dt_dist_name, "field 'dtDistName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends up here, because the first one set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.ivItemNew = null;
    target.tvCategory = null;
    target.tvTitle = null;
    target.dtContent = null;
    target.tvQueueNum = null;
    target.tvExpireTime = null;
    target.dtImgGrid = null;
    target.tvCancel = null;
    target.dtDistName = null;

    this.target = null;
  }
}
