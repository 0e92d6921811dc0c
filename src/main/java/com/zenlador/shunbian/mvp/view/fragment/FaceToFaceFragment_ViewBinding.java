/*
 * Assigns the fragment's XRecyclerView field from the inflated layout, failing if
 * recycler_view_list is missing or has another type, and sets the field back to null on unbind. A
 * second unbind throws because the first one clears this.target.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;

public class FaceToFaceFragment_ViewBinding<T extends FaceToFaceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FaceToFaceFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.listChatLog =
        Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'listChatLog'",
            XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
   T target = ((T) this.target);
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listChatLog = null;

    this.target = null;
  }
}
