/*
 * Wires the PublishWorkActivity fields to the views in its layout. Clicks on the confirm button
 * and the date field are routed to the activity's onClick. unbind clears every field and detaches
 * both listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class PublishWorkActivity_ViewBinding<T extends PublishWorkActivity> extends BaseActivity_ViewBinding<T> {
  private View viewConfirm;

  private View viewTime;

  @UiThread
  public PublishWorkActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The confirm button and date field are looked up with findRequiredView because each needs a
    // listener as well as a field.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text fields only need a typed reference, so they are looked up and cast in one call
    // and get no click listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCip = Utils.findRequiredViewAsType(source, R.id.et_cip, "field 'etCip'", EditText.class);
    target.etIsbn = Utils.findRequiredViewAsType(source, R.id.et_isbn, "field 'etIsbn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", TextView.class);
    target.etFrom = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'etFrom'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and the clearing below uses that
    // local reference.
    T target = this.target;
    super.unbind();
    target.bt_confirm = null;
    target.etName = null;
    target.etCip = null;
    target.etIsbn = null;
    target.etTime = null;
    target.etAuthor = null;
    target.etFrom = null;

    // Only the two views that received listeners need detaching; the other fields are simply
    // nulled above.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
