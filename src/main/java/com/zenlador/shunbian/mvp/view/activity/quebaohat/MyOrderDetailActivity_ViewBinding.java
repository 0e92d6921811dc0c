/*
 * Adds the order detail screen's seven views to the bindings of the base activity, which it sets
 * up first by calling the superclass. Unbinding clears the base bindings and then these fields.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public MyOrderDetailActivity_ViewBinding(T target, View source) {
    // The base binding runs first and binds the shared views, such as title, that the activity
    // uses.
    super(target, source);

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind, which clears this.target; the local copy is then used
    // to null the fields declared by this subclass.
    T target = this.target;
    super.unbind();

    target.tvStatus = null;
    target.tvTime = null;
    target.tvOrderid = null;
    target.recyclerViewList = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvAgain = null;
  }
}
