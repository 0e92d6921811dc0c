/*
 * Connects MineCenterFragment's layout to its fields and its click handler. The constructor looks
 * up each required view by id in source and casts it into the matching target field. Every
 * clickable view gets a DebouncingOnClickListener that forwards to target.onClick, and is also
 * kept in a private field so unbind can later remove that listener. unbind works once: it nulls
 * the fragment's view fields, detaches every stored listener and clears target, so a second call
 * throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

/**
 * The type parameter lets the same binding serve a subclass of MineCenterFragment; target is held
 * from construction until unbind clears it.
 */
public class MineCenterFragment_ViewBinding<T extends MineCenterFragment> implements Unbinder {
  protected T target;

  /**
   * These fourteen references exist only for unbind, which needs them to detach the listeners set
   * in the constructor.
   */
  private View fuliView;

  private View helpView;

  private View avatarView;

  private View chatLogView;

  private View collectView;

  private View kaquanView;

  private View kaquanCancelView;

  private View msgView;

  private View addressView;

  private View settingView;

  private View feedbackXiaobaoView;

  private View quebaoHatView;

  private View energyView;

  private View tsView;

  @UiThread
  public MineCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing from source or has the wrong type, and
    // the quoted description names the field or method in that failure.
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the
    // object stored in the field is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ProcessImageView.class);
    avatarView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_log, "field 'llChatLog' and method 'onClick'");
    target.llChatLog = Utils.castView(view, R.id.ll_chat_log, "field 'llChatLog'", LinearLayout.class);
    chatLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaquan, "field 'llKaquan' and method 'onClick'");
    target.llKaquan = Utils.castView(view, R.id.ll_kaquan, "field 'llKaquan'", LinearLayout.class);
    kaquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFeedbackXiaobao = Utils.findRequiredViewAsType(source, R.id.iv_feedback_xiaobao, "field 'ivFeedbackXiaobao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaquan_cancel, "field 'llKaquanCancel' and method 'onClick'");
    target.llKaquanCancel = Utils.castView(view, R.id.ll_kaquan_cancel, "field 'llKaquanCancel'", LinearLayout.class);
    kaquanCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newMessageBtn = Utils.findRequiredViewAsType(source, R.id.new_message_btn, "field 'newMessageBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuli, "field 'll_fuli' and method 'onClick'");
    target.ll_fuli = Utils.castView(view, R.id.ll_fuli, "field 'll_fuli'", LinearLayout.class);
    fuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivChatLog = Utils.findRequiredViewAsType(source, R.id.iv_chat_log, "field 'ivChatLog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback_xiaobao, "field 'llFeedbackXiaobao' and method 'onClick'");
    target.llFeedbackXiaobao = Utils.castView(view, R.id.ll_feedback_xiaobao, "field 'llFeedbackXiaobao'", LinearLayout.class);
    feedbackXiaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_help, ll_quebao_hat, ll_energy, ll_ts and ll_address have no field in the fragment; they
    // are looked up only to attach the shared click listener.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quebao_hat, "method 'onClick'");
    quebaoHatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_energy, "method 'onClick'");
    energyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ts, "method 'onClick'");
    tsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Setting this.target to null at the end is what makes this check throw on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields leaves it holding no views after unbind.
    target.tv_userphone = null;
    target.tvEnergy = null;
    target.ivAvatar = null;
    target.llChatLog = null;
    target.llCollect = null;
    target.llKaquan = null;
    target.ivFeedbackXiaobao = null;
    target.llKaquanCancel = null;
    target.newMessageBtn = null;
    target.llMsg = null;
    target.llSetting = null;
    target.ll_fuli = null;
    target.ivChatLog = null;
    target.llFeedbackXiaobao = null;

    // Each listener is detached before its reference is dropped, so the views no longer reach
    // target through the anonymous listeners.
    avatarView.setOnClickListener(null);
    avatarView = null;
    chatLogView.setOnClickListener(null);
    chatLogView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    kaquanView.setOnClickListener(null);
    kaquanView = null;
    kaquanCancelView.setOnClickListener(null);
    kaquanCancelView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    fuliView.setOnClickListener(null);
    fuliView = null;
    feedbackXiaobaoView.setOnClickListener(null);
    feedbackXiaobaoView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    quebaoHatView.setOnClickListener(null);
    quebaoHatView = null;
    energyView.setOnClickListener(null);
    energyView = null;
    tsView.setOnClickListener(null);
    tsView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    this.target = null;
  }
}
