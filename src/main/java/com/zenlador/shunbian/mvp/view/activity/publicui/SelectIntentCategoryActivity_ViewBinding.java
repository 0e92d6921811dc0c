/*
 * Binds the activity's recyclerViewList field to the recycler_view_list view, which is required,
 * so binding fails if the layout lacks it. On unbind the field is set back to null after the base
 * binding is released.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class SelectIntentCategoryActivity_ViewBinding<T extends SelectIntentCategoryActivity> extends BaseActivity_ViewBinding<T> {
  public SelectIntentCategoryActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the field can still be cleared after the base unbind runs.
    T target = this.target;
    super.unbind();

    target.recyclerViewList = null;
  }
}
