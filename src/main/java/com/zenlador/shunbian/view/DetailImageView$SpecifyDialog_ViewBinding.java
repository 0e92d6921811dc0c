/*
 * Binds the image dialog's PhotoView and root LinearLayout from its inflated layout by id and
 * clears them in unbind. Both views are required, and a second unbind throws because target is
 * already cleared.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

import uk.co.senab.photoview.PhotoView;

public class DetailImageView$SpecifyDialog_ViewBinding<T extends DetailImageView.SpecifyDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DetailImageView$SpecifyDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", PhotoView.class);
    target.llRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'llRootview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.llRootview = null;

    this.target = null;
  }
}
