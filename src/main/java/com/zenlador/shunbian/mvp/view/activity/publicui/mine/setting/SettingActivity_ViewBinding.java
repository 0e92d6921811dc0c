/*
 * Binds SettingActivity's views by id and sends taps on twelve views to its onViewClicked, the
 * same twelve ids its @OnClick lists. Seven views go into the activity's fields; each clickable
 * view is also kept here so unbind can detach its listener. Every lookup is required, so a layout
 * missing any of these ids fails during construction with the field or method named in the
 * message. unbind clears the activity's fields, then detaches and drops each listener holder.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * One holder per clicked view; upgradeView and clearCacheView hold the same objects as the
   * activity's llUpgrade and clearCache fields.
   */
  private View upgradeView;

  private View clearCacheView;

  private View quebaoView;

  private View helpCenterView;

  private View passView;

  private View payPassView;

  private View rulerView;

  private View safeView;

  private View exitView;

  private View feedbackView;

  private View linkServiceView;

  private View patchUpView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.isFpVoice = Utils.findRequiredViewAsType(source, R.id.is_fp, "field 'isFpVoice'", SwitchButton.class);
    target.isStatus = Utils.findRequiredViewAsType(source, R.id.is_status, "field 'isStatus'", SwitchButton.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatusHint'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // Views that are both a field and a click target are looked up once, cast for the field and
    // given the listener, so field and listener share one view.
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'llUpgrade' and method 'onViewClicked'");
    target.llUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    upgradeView = view;
    // Each listener passes the tapped view on unchanged, so onViewClicked tells the twelve views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only to the method are kept here, not on the activity.
    view = Utils.findRequiredView(source, R.id.quebao, "method 'onViewClicked'");
    quebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "method 'onViewClicked'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass, "method 'onViewClicked'");
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paypass, "method 'onViewClicked'");
    payPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruler, "method 'onViewClicked'");
    rulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe, "method 'onViewClicked'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_service, "method 'onViewClicked'");
    linkServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patch_up, "method 'onViewClicked'");
    patchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the field clears below do not depend on the
    // inherited field.
    T target = this.target;
    super.unbind();

    target.isFpVoice = null;
    target.isStatus = null;
    target.tvStatusHint = null;
    target.tvVersion = null;
    target.llUpgrade = null;
    target.tvCache = null;
    target.clearCache = null;

    // Each holder is nulled right after detaching, so a second unbind call would dereference null;
    // unbind must run once per binding.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    quebaoView.setOnClickListener(null);
    quebaoView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    passView.setOnClickListener(null);
    passView = null;
    payPassView.setOnClickListener(null);
    payPassView = null;
    rulerView.setOnClickListener(null);
    rulerView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    linkServiceView.setOnClickListener(null);
    linkServiceView = null;
    patchUpView.setOnClickListener(null);
    patchUpView = null;
  }
}
