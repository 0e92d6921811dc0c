/*
 * Binds FeedbackActivity's category label, description and contact fields, image container,
 * character counter and confirm button. Clicks on the category label and the confirm button go to
 * the activity's onClick, which switches on the view id. Construction and unbind mirror each
 * other, so unbind needs a fully built binding and should run once.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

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

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseActivity_ViewBinding<T> {
  private View txtFeedbackTypeView;
  private View btConfirmView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The category label is both a field and a click source, so it is looked up once and also kept
    // in txtFeedbackTypeView, which lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.txt_feedback_type, "field 'txtFeedbackType' and method 'onClick'");
    target.txtFeedbackType = Utils.castView(view, R.id.txt_feedback_type, "field 'txtFeedbackType'", TextView.class);
    txtFeedbackTypeView = view;
    // The debouncing listener drops clicks until its posted re-enable has run, so a double tap
    // opens one popup or sends one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.phoneOrEmail = Utils.findRequiredViewAsType(source, R.id.phone_or_email, "field 'phoneOrEmail'", EditText.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields are cleared through this local reference whatever
    // the base class does.
    T target = this.target;
    super.unbind();

    target.txtFeedbackType = null;
    target.editContent = null;
    target.phoneOrEmail = null;
    target.llImgs = null;
    target.tvCount = null;
    target.btConfirm = null;

    txtFeedbackTypeView.setOnClickListener(null);
    txtFeedbackTypeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
