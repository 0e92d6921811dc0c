/*
 * Binds IntentCategoryAdapter.MyHolder2 to its item layout. The constructor finds the view with id
 * lv_customize_item_text and stores it as tvName, and unbind clears that field, throwing if it is
 * called a second time.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class IntentCategoryAdapter$MyHolder2_ViewBinding<T extends IntentCategoryAdapter.MyHolder2> implements Unbinder {
  protected T target;

  public IntentCategoryAdapter$MyHolder2_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.lv_customize_item_text, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
