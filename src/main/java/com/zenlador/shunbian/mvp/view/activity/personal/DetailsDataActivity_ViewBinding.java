/*
 * Connects the views of a DetailsDataActivity layout to that activity's fields, and sends clicks
 * on four views to the activity's single onClick method. The constructor runs the superclass
 * binding first. It then looks up each view by id and wires the listeners. unbind undoes both
 * steps: it clears the activity's fields and removes the listeners from the four clickable views.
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

/**
 * The four View fields keep the clickable views so that unbind can later remove their listeners.
 * The activity's own fields are nulled before that happens.
 */
public class DetailsDataActivity_ViewBinding<T extends DetailsDataActivity> extends BaseActivity_ViewBinding<T> {
  private View focusView;
  private View moreLayout;
  private View phoneButton;
  private View callButton;

  /**
   * Each required lookup fails, with the quoted field description in its message, if the id is
   * missing or the view has the wrong type. So the layout must contain every id listed here.
   */
  public DetailsDataActivity_ViewBinding(final T target, View view) {
    super(target, view);

    target.ivHeadimg = Utils.findRequiredViewAsType(view, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(view, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    // The untyped View is fetched first so that it can carry the click listener. castView then
    // stores the same view, typed as a TextView, in tvFocus.
    View focus = Utils.findRequiredView(view, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(focus, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    focusView = focus;
    // DebouncingOnClickListener drops rapid repeat clicks. The same target.onClick receives all
    // four views, so it must tell them apart by v.getId().
    focus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWorkyear = Utils.findRequiredViewAsType(view, R.id.tv_workyear, "field 'tvWorkyear'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(view, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvEnergyDetail = Utils.findRequiredViewAsType(view, R.id.tv_energy_detail, "field 'tvEnergyDetail'", TextView.class);
    target.energyDetail = Utils.findRequiredViewAsType(view, R.id.energy_detail, "field 'energyDetail'", LinearLayout.class);
    target.recyclerViewListEnergy = Utils.findRequiredViewAsType(view, R.id.recycler_view_list_energy, "field 'recyclerViewListEnergy'", RecyclerView.class);
    // This follows the same pattern as tv_focus. The LinearLayout is stored in llMore and its
    // untyped reference in moreLayout, for unbinding.
    View more = Utils.findRequiredView(view, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(more, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreLayout = more;
    more.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewList = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.llOtherRes = Utils.findRequiredViewAsType(view, R.id.ll_other_res, "field 'llOtherRes'", LinearLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(view, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(view, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.llDataNothing = Utils.findRequiredViewAsType(view, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
    target.bottomBnLayout = Utils.findRequiredViewAsType(view, R.id.bottom_bn_layout, "field 'bottomBnLayout'", LinearLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    // phone_btn and call_btn have no field on the activity. They are bound only for clicks, and
    // these references exist only so unbind can detach them.
    phoneButton = Utils.findRequiredView(view, R.id.phone_btn, "method 'onClick'");
    phoneButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    callButton = Utils.findRequiredView(view, R.id.call_btn, "method 'onClick'");
    callButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured into a local before super.unbind runs, so all the clearing below acts
    // on the same activity.
    DetailsDataActivity target = (DetailsDataActivity) this.target;
    super.unbind();

    target.ivHeadimg = null;
    target.tvUsername = null;
    target.ivAuth = null;
    target.tvFocus = null;
    target.tvWorkyear = null;
    target.tvDistrict = null;
    target.tvEnergyDetail = null;
    target.energyDetail = null;
    target.recyclerViewListEnergy = null;
    target.llMore = null;
    target.recyclerViewList = null;
    target.llOtherRes = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.tvJump = null;
    target.llDataNothing = null;
    target.bottomBnLayout = null;
    target.tvCategory = null;
    target.tvAge = null;

    // Removing each anonymous listener drops its captured reference to target, so the views no
    // longer hold the activity.
    focusView.setOnClickListener(null);
    focusView = null;
    moreLayout.setOnClickListener(null);
    moreLayout = null;
    phoneButton.setOnClickListener(null);
    phoneButton = null;
    callButton.setOnClickListener(null);
    callButton = null;
  }
}
