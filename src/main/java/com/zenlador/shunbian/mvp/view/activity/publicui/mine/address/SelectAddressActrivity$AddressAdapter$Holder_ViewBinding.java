/*
 * Looks up each view of one address list row by its resource id and stores it in the matching
 * field of a row holder, then sets those fields back to null on unbind so the holder no longer
 * keeps the views. The constructor must run before unbind, and a second unbind throws because
 * target is already null.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SelectAddressActrivity$AddressAdapter$Holder_ViewBinding<T extends SelectAddressActrivity.AddressAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddressActrivity$AddressAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once when the row layout lacks the id or the view has another type, so
    // the holder never keeps a null or miscast view.
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_img = null;
    target.name = null;
    target.address = null;
    target.distance = null;
    target.ll_main = null;

    this.target = null;
  }
}
