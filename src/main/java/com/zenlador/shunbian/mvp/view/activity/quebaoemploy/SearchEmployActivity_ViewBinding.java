/*
 * Binds the search screen's views to the fields of a SearchEmployActivity and routes clicks on
 * four of them to its onViewClicked. The constructor looks up each view by id through Butter
 * Knife's required-view helpers, which fail when a view is missing or has the wrong type. unbind
 * reverses all of this and can run only once.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;
import com.zenlador.shunbian.view.tag.TagFlowLayout;

public class SearchEmployActivity_ViewBinding<T extends SearchEmployActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept so unbind can detach their click listeners.
   */
  private View leftLayoutView;
  private View cancelWordsView;
  private View rightTvView;
  private View llDeleteView;

  @UiThread
  public SearchEmployActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports every
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    leftLayoutView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_words, "field 'cancelWords' and method 'onViewClicked'");
    target.cancelWords = Utils.castView(view, R.id.cancel_words, "field 'cancelWords'", ImageView.class);
    cancelWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", FrameLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowRecyclerView = Utils.findRequiredViewAsType(source, R.id.flow_recycler_view, "field 'flowRecyclerView'", TagFlowLayout.class);
    target.llHintHistory = Utils.findRequiredViewAsType(source, R.id.ll_hint_history, "field 'llHintHistory'", LinearLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftImg = null;
    target.leftTv = null;
    target.leftLayout = null;
    target.etWords = null;
    target.cancelWords = null;
    target.rightTv = null;
    target.llDelete = null;
    target.flowRecyclerView = null;
    target.llHintHistory = null;
    target.recyclerViewList = null;

    // Removing the listeners drops their references to the activity through the captured target.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    cancelWordsView.setOnClickListener(null);
    cancelWordsView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;

    // Clearing target last is what makes a later call to unbind fail the check above.
    this.target = null;
  }
}
