/*
 * Wires a SearchActivity's views to its fields and sends their clicks to its onClick. The
 * constructor finds each required view in the source hierarchy and casts it to the field's type.
 * It also attaches debounced click listeners to the cancel icon, the right-hand text and the left
 * layout. unbind later detaches those listeners and nulls every field, so it can only run after
 * construction, and only once.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Views that get click listeners are kept here so unbind can detach them later; left_layout has
   * no field on the target, so viewLeftLayout is its only reference.
   */
  private View viewSearchCancel;

  private View viewRightTv;

  private View viewLeftLayout;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    // Looked up once as a plain View and then cast, because the same view is both a field and a
    // click source; the description string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", ImageView.class);
    viewSearchCancel = view;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding, and all three click
    // ids share the target's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
    viewLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target reference is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchContent = null;
    target.searchCancel = null;
    target.recyclerViewList = null;
    target.tvNothing = null;
    target.rightTv = null;

    // Listeners are removed through the stored views rather than the target fields, because those
    // fields were already nulled above.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;

    this.target = null;
  }
}
