/*
 * Binds the views of a ContactsFragment_ instance to its fields from an inflated root view and
 * routes taps on the invitation button to the target's onClick. unbind reverses both steps. The
 * constructor must run on the UI thread with a source view that contains every listed id, because
 * each lookup is required and fails when an id is missing or has another type. unbind ends by
 * dropping the target, so a second call throws.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class ContactsFragment__ViewBinding<T extends ContactsFragment_> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later, because the target has no field for
   * this button.
   */
  private View invitationButton;

  @UiThread
  public ContactsFragment__ViewBinding(T target, View source) {
    this.target = target;
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'",
        LinearLayout.class);
    target.layoutContainer =
        Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'",
            FrameLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'",
        FrameLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'",
        TextView.class);
    target.countChecked =
        Utils.findRequiredViewAsType(source, R.id.count_checked, "field 'countChecked'",
            CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invitation_bn, "method 'onClick'");
    invitationButton = view;
    // The debouncing listener lets quick repeated taps reach target.onClick once rather than once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
   T target = ((T) this.target);
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_no = null;
    target.layoutContainer = null;
    target.rl_list = null;
    target.count = null;
    target.countChecked = null;

    invitationButton.setOnClickListener(null);
    invitationButton = null;

    this.target = null;
  }
}
