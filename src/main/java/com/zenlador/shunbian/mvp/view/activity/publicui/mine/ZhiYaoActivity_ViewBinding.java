/*
 * Wires ZhiYaoActivity to its layout. It stores the count text and the WebView in the activity and
 * routes clicks on tv_buy to onClick(). unbind reverses both steps.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ZhiYaoActivity_ViewBinding<T extends ZhiYaoActivity> extends BaseActivity_ViewBinding<T> {
  private View viewTvBuy;

  public ZhiYaoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // tv_buy is kept only in this binding, not on the activity, so this field is what lets unbind
    // detach its listener, whose closure holds the activity.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvCount = null;
    target.web = null;

    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
