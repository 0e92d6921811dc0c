/*
 * Connects a SearchBywordsActivity's annotated fields to the views in its layout and sends four
 * click ids to onViewClicked. The constructor finds each required view, casts it to the field's
 * type, and installs a debounced listener on the cancel icon, delete frame, left layout and right
 * text. unbind reverses this once, nulling the fields and detaching the listeners through the
 * stored view references.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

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

public class SearchBywordsActivity_ViewBinding<T extends SearchBywordsActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so unbind can detach the listeners; left_layout and right_tv
   * are not fields on the target, so these are their only handles.
   */
  private View viewCancelWords;

  private View viewLlDelete;

  private View viewLeftLayout;

  private View viewRightTv;

  public SearchBywordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain every bound id.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
    // Fetched once as a plain View because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.cancel_words, "field 'cancelWords' and method 'onViewClicked'");
    target.cancelWords = Utils.castView(view, R.id.cancel_words, "field 'cancelWords'", ImageView.class);
    viewCancelWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", FrameLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flowRecyclerView = Utils.findRequiredViewAsType(source, R.id.flow_recycler_view, "field 'flowRecyclerView'", TagFlowLayout.class);
    target.llHintHistory = Utils.findRequiredViewAsType(source, R.id.ll_hint_history, "field 'llHintHistory'", LinearLayout.class);
    // Bound for clicks only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    viewLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewList = null;
    target.etWords = null;
    target.cancelWords = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.llDataNothing = null;
    target.llDelete = null;
    target.flowRecyclerView = null;
    target.llHintHistory = null;

    // Listeners are removed through the saved views, because the target fields were nulled above.
    viewCancelWords.setOnClickListener(null);
    viewCancelWords = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
