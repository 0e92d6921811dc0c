/*
 * Connects a thumbnail row's views to MultiPictureFragment.MyHolder. The constructor looks up
 * iv_img and close in the row and stores them in the holder's imageView and close fields; it fails
 * if either view is missing or has the wrong type. unbind clears both fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class MultiPictureFragment$MyHolder_ViewBinding<T extends MultiPictureFragment.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MultiPictureFragment$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ProcessImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.close = null;

    this.target = null;
  }
}
