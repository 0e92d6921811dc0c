/*
 * Adds the counter and the remark input of the partner request screen on top of the base
 * activity's bindings, and clears both fields after the base unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CooperateWithActivity_ViewBinding<T extends CooperateWithActivity> extends BaseActivity_ViewBinding<T> {
  public CooperateWithActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind, and both fields are cleared through
    // it afterwards.
    CooperateWithActivity target = (CooperateWithActivity) this.target;

    super.unbind();

    target.tvCount = null;
    target.etRemark = null;
  }
}
