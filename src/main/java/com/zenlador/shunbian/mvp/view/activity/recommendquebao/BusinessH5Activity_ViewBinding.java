/*
 * Wires BusinessH5Activity to its layout. The WebView, both bottom-bar buttons and their container
 * go into the activity's fields. Clicks on the two buttons call the activity's onClick(View) with
 * the clicked view. unbind clears those fields and detaches both listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class BusinessH5Activity_ViewBinding<T extends BusinessH5Activity> extends BaseActivity_ViewBinding<T> {
  private View viewCallBtn;

  private View viewEvaluateBtn;

  public BusinessH5Activity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // Each button is found once and used both as the typed field and as the listener's host. The
    // private copy exists so unbind can still detach the listener.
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
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the clearing below applies to this object
    // regardless of the base class.
    T target = this.target;
    super.unbind();

    target.web = null;
    target.callBtn = null;
    target.evaluateBtn = null;
    target.bottomBnLayout = null;

    // Listeners are detached because each one holds the activity through target. The view fields
    // must still be set here, so unbind runs at most once.
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
    viewEvaluateBtn.setOnClickListener(null);
    viewEvaluateBtn = null;
  }
}
