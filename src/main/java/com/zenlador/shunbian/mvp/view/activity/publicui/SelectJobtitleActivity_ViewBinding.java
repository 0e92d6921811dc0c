/*
 * Binds SelectJobtitleActivity's recyclerViewList and tvHint fields to the recycler_view_list and
 * tv_hint views. Both are required, so a layout missing either one fails at bind time. Unbind sets
 * both fields to null after the base unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class SelectJobtitleActivity_ViewBinding<T extends SelectJobtitleActivity> extends BaseActivity_ViewBinding<T> {
  public SelectJobtitleActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local keeps the target usable for clearing both fields after the base unbind.
    T target = this.target;
    super.unbind();

    target.recyclerViewList = null;
    target.tvHint = null;
  }
}
