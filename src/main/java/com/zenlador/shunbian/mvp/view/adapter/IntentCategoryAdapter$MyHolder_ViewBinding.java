/*
 * Binds IntentCategoryAdapter.MyHolder to its row layout by looking up the tv_name text view and
 * the recycler_view_list RecyclerView in the source view; each lookup throws if the view is
 * missing or has another type. unbind nulls both fields and the target, so a second call throws.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class IntentCategoryAdapter$MyHolder_ViewBinding<T extends IntentCategoryAdapter.MyHolder> implements Unbinder {
  protected T target;

  public IntentCategoryAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.recyclerViewList = null;

    this.target = null;
  }
}
