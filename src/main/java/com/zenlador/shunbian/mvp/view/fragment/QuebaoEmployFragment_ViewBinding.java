package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;

public class QuebaoEmployFragment_ViewBinding<T extends QuebaoEmployFragment> implements Unbinder {
  protected T target;

  private View viewLlSearchLayout;

  private View viewLlTopHint;

  @UiThread
  public QuebaoEmployFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listEmploy = Utils.findRequiredViewAsType(source, R.id.list_employ, "field 'listEmploy'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'llSearchLayout' and method 'onViewClicked'");
    target.llSearchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
    viewLlSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_hint, "field 'llTopHint' and method 'onViewClicked'");
    target.llTopHint = Utils.castView(view, R.id.ll_top_hint, "field 'llTopHint'", LinearLayout.class);
    viewLlTopHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listEmploy = null;
    target.llSearchLayout = null;
    target.llTopHint = null;

    viewLlSearchLayout.setOnClickListener(null);
    viewLlSearchLayout = null;
    viewLlTopHint.setOnClickListener(null);
    viewLlTopHint = null;

    this.target = null;
  }
}
