/*
 * Connects MultiPictureFragment to its layout. The constructor finds vp_img and vp_imgs and stores
 * them in vpImg and vpImgs, and sends clicks on the close and add views to the fragment's onClick.
 * Each lookup fails if its view is missing. unbind detaches both click listeners and clears every
 * reference it set, and calling it twice throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class MultiPictureFragment_ViewBinding<T extends MultiPictureFragment> implements Unbinder {
  protected T target;

  private View viewClose;

  private View viewAdd;

  @UiThread
  public MultiPictureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", ViewPager.class);
    target.vpImgs = Utils.findRequiredViewAsType(source, R.id.vp_imgs, "field 'vpImgs'", RecyclerView.class);
    viewClose = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread re-enables it,
    // so a quick double tap calls onClick once.
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewAdd = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpImg = null;
    target.vpImgs = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    this.target = null;
  }
}
