/*
 * Binds the title and empty-list notice of a list's header row into a holder and clears them on
 * unbind(). unbind() may run only once, because it nulls the target and refuses a second call.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class DetailFeedbackActivity$MyAdapter$TopHolder_ViewBinding<T extends DetailFeedbackActivity.MyAdapter.TopHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailFeedbackActivity$MyAdapter$TopHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views must exist in the header layout. A missing id fails the lookup instead of leaving
    // a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNothing = null;

    this.target = null;
  }
}
