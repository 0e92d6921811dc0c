/*
 * Extends the base activity binding so the inherited views are bound first. It then binds
 * MatchCaseActivity's eleven view fields and routes clicks on four ids (area_sel, work_sel,
 * iv_cancel, workyear) to target.onViewClicked. Each clickable view is kept in a private field so
 * unbind can detach its listener after clearing the base bindings and the fields.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class MatchCaseActivity_ViewBinding<T extends MatchCaseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These four fields exist only so unbind can remove the click listeners.
   */
  private View viewAreaSel;

  private View viewWorkSel;

  private View viewWorkyear;

  private View viewIvCancel;

  @UiThread
  public MatchCaseActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", TextView.class);
    target.areaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'areaName'", TextView.class);
    // Found as a plain View and then cast, because the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.area_sel, "field 'areaSel' and method 'onViewClicked'");
    target.areaSel = Utils.castView(view, R.id.area_sel, "field 'areaSel'", LinearLayout.class);
    viewAreaSel = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; all four listeners share
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_sel, "field 'workSel' and method 'onViewClicked'");
    target.workSel = Utils.castView(view, R.id.work_sel, "field 'workSel'", LinearLayout.class);
    viewWorkSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.normalAuth = Utils.findRequiredViewAsType(source, R.id.normal_auth, "field 'normalAuth'", RadioButton.class);
    target.auth = Utils.findRequiredViewAsType(source, R.id.auth, "field 'auth'", RadioButton.class);
    target.noAuth = Utils.findRequiredViewAsType(source, R.id.no_auth, "field 'noAuth'", RadioButton.class);
    target.authType = Utils.findRequiredViewAsType(source, R.id.auth_type, "field 'authType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkyear = Utils.findRequiredViewAsType(source, R.id.tv_workyear, "field 'tvWorkyear'", TextView.class);
    // Method-only binding: the workyear view has no field on the activity.
    view = Utils.findRequiredView(source, R.id.workyear, "method 'onViewClicked'");
    viewWorkyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields below can still be cleared after super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.alert = null;
    target.areaName = null;
    target.areaSel = null;
    target.workSel = null;
    target.categoryName = null;
    target.normalAuth = null;
    target.auth = null;
    target.noAuth = null;
    target.authType = null;
    target.ivCancel = null;
    target.tvWorkyear = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the captured target.
    viewAreaSel.setOnClickListener(null);
    viewAreaSel = null;
    viewWorkSel.setOnClickListener(null);
    viewWorkSel = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewWorkyear.setOnClickListener(null);
    viewWorkyear = null;
  }
}
