/*
 * Connects a CooperationAdapter.BannerHolder to its row: the constructor finds the banner view by
 * id and stores it in the holder, and unbind() clears that field and the target, so a second
 * unbind() throws.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zenlador.shunbian.R;

public class CooperationAdapter$BannerHolder_ViewBinding<T extends CooperationAdapter.BannerHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public CooperationAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerGuideContent = null;

    this.target = null;
  }
}
