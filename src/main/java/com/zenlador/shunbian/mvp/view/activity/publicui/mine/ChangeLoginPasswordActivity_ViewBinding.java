/*
 * Looks up the three password inputs by id and stores them on the target activity. unbind nulls
 * them after the base class's own unbinding. No listeners are attached here, because the activity
 * wires its submit action itself.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ChangeLoginPasswordActivity_ViewBinding<T extends ChangeLoginPasswordActivity> extends BaseActivity_ViewBinding<T> {
  public ChangeLoginPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.nowPassword = Utils.findRequiredViewAsType(source, R.id.now_password, "field 'nowPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_again, "field 'etAgain'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after super.unbind() runs.
    ChangeLoginPasswordActivity target = this.target;
    super.unbind();

    target.nowPassword = null;
    target.newPassword = null;
    target.etAgain = null;
  }
}
