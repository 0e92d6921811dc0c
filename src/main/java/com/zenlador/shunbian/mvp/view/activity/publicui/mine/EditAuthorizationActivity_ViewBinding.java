/*
 * Wires the proof-submission screen's layout to its activity. Six clickable views get debouncing
 * listeners that all forward to target.onClick. Only the image, the cancel icon and the confirm
 * button are also stored in target fields. unbind clears those three fields, then detaches and
 * drops every saved view.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class EditAuthorizationActivity_ViewBinding<T extends EditAuthorizationActivity> extends BaseActivity_ViewBinding<T> {
  private View ivProfessionView;

  private View ivCancelView;

  private View btConfirmView;

  /**
   * tv_type is saved only so its listener can be removed later; the activity reaches it through
   * the clicked view passed to onClick.
   */
  private View certTypeView;

  private View demo1View;

  private View demo2View;

  public EditAuthorizationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
    target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
    ivProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description here names only the method, because no field of the activity is bound to
    // tv_type; demo1 and demo2 below are the same.
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
    certTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demo1, "method 'onClick'");
    demo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demo2, "method 'onClick'");
    demo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local so the three fields can be nulled after super.unbind().
    EditAuthorizationActivity target = this.target;
    super.unbind();

    target.ivProfession = null;
    target.ivCancel = null;
    target.btConfirm = null;

    // Every listener is removed before its saved view is dropped, so no listener keeps the
    // activity reachable through a view. A second call to unbind would fail on these views, which
    // are already null.
    ivProfessionView.setOnClickListener(null);
    ivProfessionView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    certTypeView.setOnClickListener(null);
    certTypeView = null;
    demo1View.setOnClickListener(null);
    demo1View = null;
    demo2View.setOnClickListener(null);
    demo2View = null;
  }
}
