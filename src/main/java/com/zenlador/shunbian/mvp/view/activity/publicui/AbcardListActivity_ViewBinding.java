/*
 * Binds AbcardListActivity's header, list and empty-state views into its fields and sends taps on
 * both tab headers to onViewClicked. The two header views are kept in this object so unbind can
 * remove their listeners. unbind calls the base unbind first, then nulls every bound field and
 * detaches both listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class AbcardListActivity_ViewBinding<T extends AbcardListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The ll_my_focus header view, kept only so unbind can remove its click listener.
   */
  private View myFocusClickView;

  /**
   * The ll_focus_me header view, kept for the same reason.
   */
  private View focusMeClickView;

  public AbcardListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvMyFocus = Utils.findRequiredViewAsType(source, R.id.tv_my_focus, "field 'tvMyFocus'", TextView.class);
    // The view is fetched once without a type, then cast for the llMyFocus field and reused for
    // the listener.
    View view = Utils.findRequiredView(source, R.id.ll_my_focus, "field 'llMyFocus' and method 'onViewClicked'");
    target.llMyFocus = Utils.castView(view, R.id.ll_my_focus, "field 'llMyFocus'", LinearLayout.class);
    myFocusClickView = view;
    // The debouncing listener ignores extra taps until its posted re-enable runs, so a quick
    // double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvFocusMe = Utils.findRequiredViewAsType(source, R.id.tv_focus_me, "field 'tvFocusMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus_me, "field 'llFocusMe' and method 'onViewClicked'");
    target.llFocusMe = Utils.castView(view, R.id.ll_focus_me, "field 'llFocusMe'", LinearLayout.class);
    focusMeClickView = view;
    // Both headers call the same method, which switches on the view id to choose the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without click handling are only looked up and assigned to their fields.
    target.listMyFocus = Utils.findRequiredViewAsType(source, R.id.list_my_focus, "field 'listMyFocus'", XRecyclerView.class);
    target.listFocusMe = Utils.findRequiredViewAsType(source, R.id.list_focus_me, "field 'listFocusMe'", XRecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvMyFocus = null;
    target.llMyFocus = null;
    target.tvFocusMe = null;
    target.llFocusMe = null;
    target.listMyFocus = null;
    target.listFocusMe = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.tvJump = null;
    target.llDataNothing = null;

    // Removing the listeners drops the anonymous listeners' references to target before the held
    // views are released.
    myFocusClickView.setOnClickListener(null);
    myFocusClickView = null;

    focusMeClickView.setOnClickListener(null);
    focusMeClickView = null;
  }
}
