/*
 * Binds RecommendActivity's views for ButterKnife. The constructor assigns the list, the
 * empty-state image, text and container, and the jump text by id. unbind lets the base class
 * unbind first, then nulls those five fields.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each lookup fails with an error naming the field if its view is missing or has another type.
   */
  public RecommendActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind, so the fields can still be cleared after
    // the base unbind.
    RecommendActivity target = (RecommendActivity) this.target;
    super.unbind();

    target.recyclerViewList = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.tvJump = null;
    target.llDataNothing = null;
  }
}
