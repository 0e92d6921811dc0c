/*
 * Binds the single name TextView of a job-title row into a JobtitleAdapter.MyHolder. unbind clears
 * it and the holder reference, and throws if the bindings were already cleared.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class JobtitleAdapter$MyHolder_ViewBinding<T extends JobtitleAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JobtitleAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks that id or the view there is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
