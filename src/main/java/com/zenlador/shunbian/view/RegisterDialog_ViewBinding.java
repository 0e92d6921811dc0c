/*
 * Connects RegisterDialog to its registerdialog layout. It binds eight view fields and routes
 * clicks on tv_cert, tv_cancel, tv_other, tv_back and tips_rootview to target.onClick through
 * ButterKnife's debouncing listener. Five views get listeners; img, imgCenter, tvContext and
 * etInput are bound as fields only. unbind nulls every field, removes all five listeners and can
 * run only once.
 */
package com.zenlador.shunbian.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class RegisterDialog_ViewBinding<T extends RegisterDialog> implements Unbinder {
  protected T target;

  /**
   * There is one reference for each clicked view, held only so that unbind can remove its
   * listener.
   */
  private View tvCertView;

  private View tvCancelView;

  private View tvOtherView;

  private View tvBackView;

  private View tipsRootView;

  public RegisterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the tvCert field and the click handler. If the
    // id is missing, the lookup throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onClick'");
    target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
    tvCertView = view;
    // The debouncing listener drops a second click that arrives before the main thread handles its
    // next posted task. This applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views get fields but no click routing, so clicks on them never reach onClick.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // The tv_back view must be a FrameLayout, or castView throws at bind time.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", FrameLayout.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tips_rootview has no field on the target. Its listener exists only so that onClick can
    // ignore it.
    view = Utils.findRequiredView(source, R.id.tips_rootview, "method 'onClick'");
    tipsRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before the listeners are removed. Neither step depends on the other, but
    // both must finish before target is dropped.
    target.tvCert = null;
    target.tvCancel = null;
    target.tvOther = null;
    target.img = null;
    target.imgCenter = null;
    target.tvContext = null;
    target.etInput = null;
    target.tvBack = null;

    // Removing each listener breaks the link from the views back to the dialog through the
    // anonymous listeners, which capture target.
    tvCertView.setOnClickListener(null);
    tvCertView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tipsRootView.setOnClickListener(null);
    tipsRootView = null;

    // Clearing target last is what marks this binder as used, so the guard above can catch a
    // repeat call.
    this.target = null;
  }
}
