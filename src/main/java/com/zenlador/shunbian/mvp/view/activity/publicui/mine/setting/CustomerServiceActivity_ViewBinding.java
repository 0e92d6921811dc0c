/*
 * Binds CustomerServiceActivity's text and image fields to views by id and sends clicks on the
 * call image and both copy images to its copys method through debounced listeners. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind nulls the
 * activity's fields, then clears and drops those listener references.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View ivCallView;
  private View copyWechatView;
  private View copyQqView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvOfficialCall = Utils.findRequiredViewAsType(source, R.id.tv_official_call, "field 'tvOfficialCall'", TextView.class);
    // The call image is both a field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'copys'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view so copys can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copys(p0);
      }
    });
    target.tvOfficialQq = Utils.findRequiredViewAsType(source, R.id.tv_official_qq, "field 'tvOfficialQq'", TextView.class);
    target.tvOfficialWechat = Utils.findRequiredViewAsType(source, R.id.tv_official_wechat, "field 'tvOfficialWechat'", TextView.class);
    // The copy images have no activity field; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_copywechat, "method 'copys'");
    copyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copys(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copyqq, "method 'copys'");
    copyQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copys(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvServiceTime = null;
    target.tvOfficialCall = null;
    target.ivCall = null;
    target.tvOfficialQq = null;
    target.tvOfficialWechat = null;

    // Removing the listeners means the views no longer reach the activity through target after
    // unbind.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;
    copyQqView.setOnClickListener(null);
    copyQqView = null;
  }
}
