/*
 * Looks up the seven row views (avatar, gender icon, name, verification badge, energy, district
 * and status) and stores them in the holder's fields. unbind sets all seven back to null and drops
 * the target, so a second unbind throws instead of running twice.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class QueueAdapter$MyHolder_ViewBinding<T extends QueueAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is absent from the row layout or the view found has a different
   * type. Because of this, every one of the seven ids must exist in the layout that QueueAdapter
   * inflates.
   */
  public QueueAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadimg = null;
    target.ivGender = null;
    target.tvUsername = null;
    target.ivAuth = null;
    target.tvEnergy = null;
    target.tvDistrict = null;
    target.tvStatus = null;

    this.target = null;
  }
}
