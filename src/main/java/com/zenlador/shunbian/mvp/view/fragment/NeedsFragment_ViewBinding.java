/*
 * ButterKnife binder for NeedsFragment. The constructor finds four views by id, casting each to
 * its field's type, and routes iv_home_top clicks to onViewClicked. unbind nulls every field,
 * detaches that click listener and clears the target, so it can run only once; a second call
 * throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;

public class NeedsFragment_ViewBinding<T extends NeedsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the top button.
   */
  private View homeTopView;

  @UiThread
  public NeedsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.recycler_view_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recycler_view_list'", XRecyclerView.class);
    View view;
    // A single lookup serves both the ivHomeTop field and the onViewClicked click binding.
    view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'ivHomeTop' and method 'onViewClicked'");
    target.ivHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'ivHomeTop'", ImageView.class);
    homeTopView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeader = null;
    target.recycler_view_list = null;
    target.ivHomeTop = null;
    target.bannerGuideContent = null;

    homeTopView.setOnClickListener(null);
    homeTopView = null;

    this.target = null;
  }
}
