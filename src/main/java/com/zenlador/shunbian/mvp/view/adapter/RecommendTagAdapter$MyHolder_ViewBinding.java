/*
 * Looks up the single icon view of a recommendation row and stores it in the holder. unbind clears
 * it, and it throws if bindings were already cleared.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class RecommendTagAdapter$MyHolder_ViewBinding<T extends RecommendTagAdapter.MyHolder> implements Unbinder {
  protected T target;

  public RecommendTagAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;

    this.target = null;
  }
}
