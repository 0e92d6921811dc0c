/*
 * Binds a HomeActivity's layout views to its fields and sends clicks on three views to its
 * onViewClicked method, using ButterKnife helpers. The constructor finds each view under the
 * source view, then sets the fields or attaches the click listeners. unbind undoes this, and only
 * one unbind call is allowed.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.Banner;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {

  /**
   * Held so unbind can clear its fields; null once unbind has run.
   */
  protected T target;

  /**
   * Kept so unbind can detach its listener.
   */
  private View sendView;

  private View serviceView;

  private View mineView;

  @UiThread public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'agreementLayout'", FrameLayout.class);
    target.agreementContent = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'agreementContent'", WebView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    sendView = Utils.findRequiredView(source, R.id.htv_send, "method 'onViewClicked'");
    // Each listener passes the clicked view, so one handler can tell the three views apart by id.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    serviceView = Utils.findRequiredView(source, R.id.htv_service, "method 'onViewClicked'");
    serviceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    mineView = Utils.findRequiredView(source, R.id.htv_mine, "method 'onViewClicked'");
    mineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here, before touching the views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agreementLayout = null;
    target.agreementContent = null;
    target.tv_count = null;
    target.banner = null;

    sendView.setOnClickListener(null);
    sendView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    mineView.setOnClickListener(null);
    mineView = null;

    // Cleared last, so the check above stops any later call.
    this.target = null;
  }
}
