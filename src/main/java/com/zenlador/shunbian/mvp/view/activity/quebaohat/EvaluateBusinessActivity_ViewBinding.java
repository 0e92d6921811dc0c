/*
 * Connects the nine annotated fields of EvaluateBusinessActivity to their views by id. Clicks on
 * the confirm button and on the evaluate and report tab rows all go to its single onClick method,
 * which tells them apart by view id. Each lookup fails with the quoted field description if the id
 * is missing from the layout. unbind() clears every field and removes the three click listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class EvaluateBusinessActivity_ViewBinding<T extends EvaluateBusinessActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept so unbind() can detach their listeners after the fields of
   * the target are cleared.
   */
  private View confirmView;
  private View evaluateView;
  private View reportView;

  @UiThread
  public EvaluateBusinessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One local view variable is reused for each clickable view. The view is found as a plain
    // View, cast into its field, stored, and then given a debouncing listener that forwards to
    // onClick.
    View view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onClick'");
    target.llEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so its fields can still be cleared
    // through that reference afterwards.
    T target = this.target;

    super.unbind();


    target.etContent = null;
    target.btConfirm = null;
    target.tvEvaluate = null;
    target.llEvaluate = null;
    target.tvReport = null;
    target.llReport = null;
    target.tvCount = null;
    target.llImgs = null;
    target.tvContentTitle = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
