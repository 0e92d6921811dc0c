/*
 * Connects EditHonorActivity's fields and its click handler to the views in its layout. Each
 * required view is looked up and cast into its field. et_time, iv_profession, iv_cancel and
 * bt_confirm get debounced listeners that forward to target.onClick. unbind clears the fields and
 * detaches those listeners after the base unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class EditHonorActivity_ViewBinding<T extends EditHonorActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View etTimeView;
  private View ivProfessionView;
  private View ivCancelView;
  private View confirmView;

  public EditHonorActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing id or a view of the wrong type makes the lookup throw, naming the field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
    etTimeView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
    target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
    ivProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_confirm has no field in the activity, so only its listener is attached and later removed.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind so the fields can still be nulled afterwards.
    T target = this.target;
    super.unbind();
    target.etTitle = null;
    target.etName = null;
    target.etTime = null;
    target.ivProfession = null;
    target.ivCancel = null;

    // Removing the listeners drops the views' references to the activity.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    ivProfessionView.setOnClickListener(null);
    ivProfessionView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
