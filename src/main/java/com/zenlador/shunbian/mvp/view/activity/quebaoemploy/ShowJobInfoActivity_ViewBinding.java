/*
 * Connects a ShowJobInfoActivity to its layout, adding to the views that the base activity binding
 * already attaches. The constructor runs the base binding first. It then looks up each of thirteen
 * views by resource id inside source, casts each one to its declared type and stores it in the
 * matching field of target. A view that is missing or of another type makes the lookup fail, and
 * the quoted field name appears in the message. unbind clears the same thirteen fields after the
 * base unbind has run, so the activity no longer holds its views. Binding is marked for the UI
 * thread.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ShowJobInfoActivity_ViewBinding<T extends ShowJobInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ShowJobInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSchoolFrom = Utils.findRequiredViewAsType(source, R.id.tv_school_from, "field 'tvSchoolFrom'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvBeginwork = Utils.findRequiredViewAsType(source, R.id.tv_beginwork, "field 'tvBeginwork'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is taken before the base unbind runs, so the clearing below works on it no
    // matter what the base does with its own field.
    T target = this.target;
    super.unbind();

    target.ivHeadimg = null;
    target.tvUsername = null;
    target.tvEnergy = null;
    target.tvMobile = null;
    target.ivCall = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvSchoolFrom = null;
    target.tvCategory = null;
    target.tvBeginwork = null;
    target.tvDistrict = null;
    target.tvJob = null;
    target.tvContent = null;
  }
}
