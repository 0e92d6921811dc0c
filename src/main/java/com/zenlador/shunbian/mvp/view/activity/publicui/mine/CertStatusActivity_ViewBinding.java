/*
 * Binds a status screen's layout to its activity. The constructor looks up each view by id in the
 * source view, casts it to the expected widget type and stores it in a target field. The update
 * button, the reload text and the phone button also get click listeners that all forward to
 * target.onViewClicked. unbind undoes both steps. It should run only after the constructor and
 * only once, because it dereferences the saved views before nulling them.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CertStatusActivity_ViewBinding<T extends CertStatusActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the raw view apart from target.btUpdate, so unbind can still remove the listener after
   * the target field has been set to null; tvReloadView and btPhoneView below follow the same
   * pattern.
   */
  private View btUpdateView;

  private View tvReloadView;

  private View btPhoneView;

  public CertStatusActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.moreAction = Utils.findRequiredViewAsType(source, R.id.more_action, "field 'moreAction'", LinearLayout.class);
    View view;
    // The lookup is "required": ButterKnife fails with an exception that quotes this description
    // if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the activity has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onViewClicked'");
    target.btPhone = Utils.castView(view, R.id.bt_phone, "field 'btPhone'", Button.class);
    btPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.companyStatus = Utils.findRequiredViewAsType(source, R.id.company_status, "field 'companyStatus'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after the base
    // class has done its own unbinding.
    CertStatusActivity target = this.target;
    super.unbind();

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvWhy = null;
    target.moreAction = null;
    target.btUpdate = null;
    target.tvReload = null;
    target.btPhone = null;
    target.llCall = null;
    target.companyStatus = null;
    target.tvHint = null;

    // Removing each listener drops the inner class's hold on the activity, and the saved view is
    // then nulled as well.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    btPhoneView.setOnClickListener(null);
    btPhoneView = null;
  }
}
