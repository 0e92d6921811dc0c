/*
 * Binds the invention-patent edit layout to its activity. It looks up the title, name, number,
 * three author fields, the time field and the works-link field, stores each on the target, and
 * sends taps on the time field and the confirm button to the target's onClick. Each lookup is
 * required, so a layout without one of these ids fails with an exception when the binding is
 * built. unbind() later undoes both the field assignments and the listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class EditInventionPatentActivity_ViewBinding<T extends EditInventionPatentActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These two views are kept only so unbind() can detach their click listeners. The confirm button
   * has no field on the activity, so confirmView is its only reference here.
   */
  private View etTimeView;
  private View confirmView;

  public EditInventionPatentActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAuthor1 = Utils.findRequiredViewAsType(source, R.id.et_author1, "field 'etAuthor1'", EditText.class);
    target.etAuthor2 = Utils.findRequiredViewAsType(source, R.id.et_author2, "field 'etAuthor2'", EditText.class);
    target.etAuthor3 = Utils.findRequiredViewAsType(source, R.id.et_author3, "field 'etAuthor3'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
    etTimeView = view;
    // The debouncing listener ignores further taps until the first one has been dispatched, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    // The target is read into a local before super.unbind() runs, so the field clearing below does
    // not depend on this.target once the base class has unbound.
    T target = this.target;
    super.unbind();

    target.etTitle = null;
    target.etName = null;
    target.etNumber = null;
    target.etAuthor1 = null;
    target.etAuthor2 = null;
    target.etAuthor3 = null;
    target.etTime = null;
    target.etWorksLink = null;

    etTimeView.setOnClickListener(null);
    etTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
