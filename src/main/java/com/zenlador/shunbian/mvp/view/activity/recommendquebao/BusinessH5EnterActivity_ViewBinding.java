/*
 * Wires BusinessH5EnterActivity to its layout. Besides the WebView, the two bottom buttons and
 * their container, it stores the two text views that the activity relabels. It also forwards
 * clicks on the buttons to onClick(View). unbind clears all six activity fields and detaches the
 * two listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class BusinessH5EnterActivity_ViewBinding<T extends BusinessH5EnterActivity> extends BaseActivity_ViewBinding<T> {
  private View viewCallBtn;

  private View viewEvaluateBtn;

  public BusinessH5EnterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The button is found once, then cast for the field and given the listener. The private copy
    // lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'onClick'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", LinearLayout.class);
    viewCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'onClick'");
    target.evaluateBtn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'", LinearLayout.class);
    viewEvaluateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomBnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bn_layout, "field 'bottomBnLayout'", LinearLayout.class);
    // These lookups throw if tv_text1 or tv_text2 is missing from the layout, so any layout
    // inflated for this activity must contain both.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the clearing below applies to this target
    // whatever the base class does with its reference.
    T target = this.target;
    super.unbind();

    target.web = null;
    target.callBtn = null;
    target.evaluateBtn = null;
    target.bottomBnLayout = null;
    target.tvText1 = null;
    target.tvText2 = null;

    // Removing the listeners drops their hold on the activity. The view fields must still be set
    // at this point, so unbind runs at most once.
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
    viewEvaluateBtn.setOnClickListener(null);
    viewEvaluateBtn = null;
  }
}
