/*
 * Looks up JoinRecommendActivity's annotated views in the given root and assigns them to its
 * fields. It routes both the confirm and the service button to the single onClick, which tells
 * them apart by id. unbind clears the fields and detaches both listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.FlowRadioGroup;

public class JoinRecommendActivity_ViewBinding<T extends JoinRecommendActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the listener set here; the target's btConfirm refers to the
   * same view.
   */
  private View confirmView;

  private View serviceView;

  public JoinRecommendActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // bt_confirm is both a bound field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.rbBusinessFind = Utils.findRequiredViewAsType(source, R.id.rb_business_find, "field 'rbBusinessFind'", RadioButton.class);
    target.rbBusinessRecommend = Utils.findRequiredViewAsType(source, R.id.rb_business_recommend, "field 'rbBusinessRecommend'", RadioButton.class);
    target.rbBusinessReport = Utils.findRequiredViewAsType(source, R.id.rb_business_report, "field 'rbBusinessReport'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", FlowRadioGroup.class);
    // bt_service has no field on the target, only a listener, so serviceView is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.bt_service, "method 'onClick'");
    serviceView = view;
    // Debounced like the confirm button: a click that arrives before the previous one has been
    // handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind so that its fields can still be cleared through the
    // local reference.
    T target = this.target;
    super.unbind();

    target.btConfirm = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.tvContent = null;
    target.tvTel = null;
    target.rbBusinessFind = null;
    target.rbBusinessRecommend = null;
    target.rbBusinessReport = null;
    target.rgType = null;

    // Removing the listeners drops their references to the target, so a view that outlives the
    // activity does not keep it reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
