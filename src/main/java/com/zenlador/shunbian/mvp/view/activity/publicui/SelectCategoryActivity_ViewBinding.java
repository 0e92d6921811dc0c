/*
 * Connects SelectCategoryActivity to its layout by looking up the two list views by id and storing
 * them in the activity's fields. It also routes clicks on the search layout to the activity's
 * onClick, and unbind reverses all of this.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.listviewlinkage.View.HaveHeaderListView;

public class SelectCategoryActivity_ViewBinding<T extends SelectCategoryActivity> extends BaseActivity_ViewBinding<T> {
  private View searchLayout;

  public SelectCategoryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", HaveHeaderListView.class);
    // Required view; the message string names the bound method in the error raised when the layout
    // lacks this id.
    searchLayout = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so the search screen is not started twice.
    searchLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before the base unbind runs, and that local is used to clear
    // the fields afterwards.
    T target = this.target;
    super.unbind();

    target.lvLeft = null;
    target.lvRight = null;

    // Removing the listener drops its reference to the activity.
    searchLayout.setOnClickListener(null);
    searchLayout = null;
  }
}
