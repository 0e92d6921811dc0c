/*
 * Looks up the five views of one energy row by id and stores them in the matching fields of an
 * EnergyUpAdapter.MyViewHolder. unbind clears those fields again. The constructor does every
 * lookup at once. unbind may run only once, because it nulls target and a second call throws.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class EnergyUpAdapter$MyViewHolder_ViewBinding<T extends EnergyUpAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnergyUpAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted string names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here, so fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.nameTxt = null;
    target.tvContent = null;
    target.ivDone = null;
    target.tvDoing = null;

    this.target = null;
  }
}
