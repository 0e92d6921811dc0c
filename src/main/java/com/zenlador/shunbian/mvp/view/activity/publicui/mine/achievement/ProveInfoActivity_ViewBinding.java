/*
 * Wires the ProveInfoActivity fields to the views in its layout. It routes clicks on the four
 * clickable views to the activity's single onClick, which dispatches on view id. unbind reverses
 * this by clearing the fields and detaching every listener.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

/**
 * Keeps its own reference to each clicked view so unbind can remove the listener even after the
 * activity fields have been cleared.
 */
public class ProveInfoActivity_ViewBinding<T extends ProveInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View viewProfession;

  private View viewCancel;

  private View viewConfirm;

  private View viewType;

  @UiThread
  public ProveInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView takes a description naming both the field and the method, so a missing id
    // produces a message that points at both.
    view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
    target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
    viewProfession = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick;
    // the activity applies ClickFilter as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and the clearing below uses that
    // local reference.
    T target = this.target;
    super.unbind();
    target.ivProfession = null;
    target.ivCancel = null;
    target.btConfirm = null;
    target.tvType = null;

    // Listeners are removed before the view references are dropped, so a detached view no longer
    // calls back into the activity.
    viewProfession.setOnClickListener(null);
    viewProfession = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
