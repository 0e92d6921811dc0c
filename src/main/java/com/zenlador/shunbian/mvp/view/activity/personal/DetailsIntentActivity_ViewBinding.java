/*
 * Wires the views of a DetailsIntentActivity layout into the target's fields and sends taps on the
 * focus and queue views to the target's onClick. The constructor looks up each view in source by
 * resource id and type. If a view is missing or has the wrong type, ButterKnife's Utils fails with
 * the quoted field description. The two clickable views are also kept in this object so that
 * unbind can detach their listeners. unbind calls the base unbind first, then nulls every field
 * the constructor set and removes both listeners, so it relies on the constructor having
 * completed.
 */
package com.zenlador.shunbian.mvp.view.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

public class DetailsIntentActivity_ViewBinding<T extends DetailsIntentActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The tv_focus view, kept only so unbind can remove the click listener set on it.
   */
  private View focusClickView;

  /**
   * The tv_queue view, kept for the same reason as focusClickView.
   */
  private View queueClickView;

  public DetailsIntentActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    // The view serves both the tvFocus field and the click handler, so it is fetched once without
    // a type and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    focusClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both clickable views share this one handler, so target.onClick has to tell them apart by
        // the view it receives.
        target.onClick(view);
      }
    });
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvWorkyear = Utils.findRequiredViewAsType(source, R.id.tv_workyear, "field 'tvWorkyear'", TextView.class);
    target.tvEnergyDetail = Utils.findRequiredViewAsType(source, R.id.tv_energy_detail, "field 'tvEnergyDetail'", TextView.class);
    target.energyDetail = Utils.findRequiredViewAsType(source, R.id.energy_detail, "field 'energyDetail'", LinearLayout.class);
    target.recyclerViewListEnergy = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_energy, "field 'recyclerViewListEnergy'", RecyclerView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvItype = Utils.findRequiredViewAsType(source, R.id.tv_itype, "field 'tvItype'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.dtImgGrid = Utils.findRequiredViewAsType(source, R.id.dt_img_grid, "field 'dtImgGrid'", MultiImageView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvQueueRecommend = Utils.findRequiredViewAsType(source, R.id.tv_queue_recommend, "field 'tvQueueRecommend'", TextView.class);
    target.listQueueRecommend = Utils.findRequiredViewAsType(source, R.id.list_queue_recommend, "field 'listQueueRecommend'", RecyclerView.class);
    target.tvQueueNormal = Utils.findRequiredViewAsType(source, R.id.tv_queue_normal, "field 'tvQueueNormal'", TextView.class);
    target.listQueueNormal = Utils.findRequiredViewAsType(source, R.id.list_queue_normal, "field 'listQueueNormal'", RecyclerView.class);
    // The local view variable is reused for the second clickable view, following the same find,
    // cast, keep and listen steps as tv_focus.
    view = Utils.findRequiredView(source, R.id.tv_queue, "field 'tvQueue' and method 'onClick'");
    target.tvQueue = Utils.castView(view, R.id.tv_queue, "field 'tvQueue'", TextView.class);
    queueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvNothingRecommend = Utils.findRequiredViewAsType(source, R.id.tv_nothing_recommend, "field 'tvNothingRecommend'", TextView.class);
    target.tvNothingNormal = Utils.findRequiredViewAsType(source, R.id.tv_nothing_normal, "field 'tvNothingNormal'", TextView.class);
    target.tvDistrictIntent = Utils.findRequiredViewAsType(source, R.id.tv_district_intent, "field 'tvDistrictIntent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The cleanup below uses this local copy rather than reading this.target after super.unbind
    // has run.
    T target = this.target;

    super.unbind();
    // Nulling the fields releases the activity's references to the layout's views.
    target.ivHeadimg = null;
    target.ivGender = null;
    target.tvUsername = null;
    target.ivAuth = null;
    target.tvFocus = null;
    target.tvDistrict = null;
    target.tvWorkyear = null;
    target.tvEnergyDetail = null;
    target.energyDetail = null;
    target.recyclerViewListEnergy = null;
    target.tvCategory = null;
    target.tvItype = null;
    target.tvContent = null;
    target.dtImgGrid = null;
    target.tvExpireTime = null;
    target.tvQueueRecommend = null;
    target.listQueueRecommend = null;
    target.tvQueueNormal = null;
    target.listQueueNormal = null;
    target.tvQueue = null;
    target.tvNothingRecommend = null;
    target.tvNothingNormal = null;
    target.tvDistrictIntent = null;

    // Removing the listener drops the anonymous listener's reference to target. The listener field
    // is nulled afterwards, so the order of these two lines matters.
    focusClickView.setOnClickListener(null);
    focusClickView = null;

    queueClickView.setOnClickListener(null);
    queueClickView = null;
  }
}
