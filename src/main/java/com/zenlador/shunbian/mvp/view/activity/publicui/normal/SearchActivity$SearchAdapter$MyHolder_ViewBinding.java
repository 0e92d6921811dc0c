/*
 * Binding for the search list row holder: it finds tag_name and parent_name in the row as
 * TextViews and stores them in tvTagName and tvParentName. unbind nulls both, then its own target.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SearchActivity$SearchAdapter$MyHolder_ViewBinding<T extends SearchActivity.SearchAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity$SearchAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tvTagName'", TextView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'tvParentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTagName = null;
    target.tvParentName = null;

    this.target = null;
  }
}
