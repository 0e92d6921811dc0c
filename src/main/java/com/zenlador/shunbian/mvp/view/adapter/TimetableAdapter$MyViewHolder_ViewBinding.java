/*
 * ButterKnife binding for TimetableAdapter.MyViewHolder. The constructor finds the four required
 * TextViews by id and assigns them to the holder. unbind sets them and its target to null.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class TimetableAdapter$MyViewHolder_ViewBinding<T extends TimetableAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TimetableAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here, and the exception message names
    // the field.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.curramount = Utils.findRequiredViewAsType(source, R.id.curramount, "field 'curramount'", TextView.class);
    target.logstatus = Utils.findRequiredViewAsType(source, R.id.logstatus, "field 'logstatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.number = null;
    target.endtime = null;
    target.curramount = null;
    target.logstatus = null;

    this.target = null;
  }
}
