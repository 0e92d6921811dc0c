/*
 * Extends the base bar binding with the web view field of BaseH5Activity and clears that field as
 * well on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class BaseH5Activity_ViewBinding<T extends BaseH5Activity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BaseH5Activity_ViewBinding(T target, View source) {
    super(target, source);

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind sets this.target to null.
    T target = this.target;

    super.unbind();

    target.web = null;
  }
}
