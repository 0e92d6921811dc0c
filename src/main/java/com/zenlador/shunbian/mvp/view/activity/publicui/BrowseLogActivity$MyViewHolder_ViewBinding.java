/*
 * Looks up the six required child views of one browse-log row by id and stores each, already
 * typed, into the matching field of the holder. unbind reverses this by nulling the same fields
 * and dropping the holder reference, so a second unbind throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class BrowseLogActivity$MyViewHolder_ViewBinding<T extends BrowseLogActivity.MyViewHolder> implements Unbinder {
  protected T target;

  public BrowseLogActivity$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", TextView.class);
    target.auth = Utils.findRequiredViewAsType(source, R.id.auth, "field 'auth'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first so the null check can stop a repeated unbind before
    // any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.username = null;
    target.jobTitle = null;
    target.cname = null;
    target.auth = null;
    target.createTime = null;

    this.target = null;
  }
}
