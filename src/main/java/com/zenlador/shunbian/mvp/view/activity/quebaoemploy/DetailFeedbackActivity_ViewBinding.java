/*
 * Binds the date label and the two lists of the detail screen onto the activity after the base
 * class binding has run, and nulls them on unbind().
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class DetailFeedbackActivity_ViewBinding<T extends DetailFeedbackActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public DetailFeedbackActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.listCustomer = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'listCustomer'", RecyclerView.class);
    target.listJob = Utils.findRequiredViewAsType(source, R.id.list_job, "field 'listJob'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() runs, so the fields below are cleared on this activity
    // whatever the base unbind does with this.target.
    T target = this.target;
    super.unbind();

    target.tvDate = null;
    target.listCustomer = null;
    target.listJob = null;
  }
}
