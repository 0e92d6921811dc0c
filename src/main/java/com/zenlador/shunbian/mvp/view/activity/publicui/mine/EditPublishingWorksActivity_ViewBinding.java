/*
 * Wires the publishing-works layout to EditPublishingWorksActivity. It assigns the title,
 * publisher, date, author and link views to the activity, and sends taps on the date field and the
 * confirm button to the activity's onClick. Every lookup is required, so a layout that lacks one
 * of these ids fails when the binding is built. unbind() clears the fields and detaches both
 * listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class EditPublishingWorksActivity_ViewBinding<T extends EditPublishingWorksActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These are held only so unbind() can detach their listeners. The author field is looked up as a
   * plain TextView and gets no listener.
   */
  private View etTimeView;
  private View confirmView;

  public EditPublishingWorksActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", TextView.class);
    target.etWorksLink = Utils.findRequiredViewAsType(source, R.id.et_works_link, "field 'etWorksLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the field clearing below does not rely on this.target
    // afterwards.
    T target = this.target;
    super.unbind();

    target.etTitle = null;
    target.etName = null;
    target.etTime = null;
    target.etAuthor = null;
    target.etWorksLink = null;

    etTimeView.setOnClickListener(null);
    etTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
