/*
 * Wires EvaluateBusinessActivity's annotated fields and its click handler to views in the given
 * root, and undoes that wiring in unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.FlowRadioGroup;

public class EvaluateBusinessActivity_ViewBinding<T extends EvaluateBusinessActivity> extends BaseActivity_ViewBinding<T> {
  private View confirmView;

  public EvaluateBusinessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each findRequired call fails with the quoted description if the id is missing from the
    // layout.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", FlowRadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind so that the fields below can still be cleared
    // through it.
    T target = this.target;
    super.unbind();

    target.rgType = null;
    target.etContent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
