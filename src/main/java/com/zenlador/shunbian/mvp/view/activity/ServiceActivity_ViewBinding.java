/*
 * Extends the base activity binding and also binds lv_service to the XRecyclerView with id
 * lv_service.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ServiceActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_service = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'lv_service'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is saved before super.unbind() and then used to clear lv_service.
    T target = this.target;
    super.unbind();

    target.lv_service = null;
  }
}
