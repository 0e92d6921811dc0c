/*
 * Binds a RevMessageAdapter row holder to the views in its inflated layout, and later releases
 * them. The constructor finds each of the six views by id in source and stores it in the matching
 * holder field. unbind nulls those fields and then the target, and can run only once per binding.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class RevMessageAdapter$MyHolder_ViewBinding<T extends RevMessageAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RevMessageAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the stated class.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", TextView.class);
    target.ivNewmsg = Utils.findRequiredViewAsType(source, R.id.iv_newmsg, "field 'ivNewmsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.tvTitle = null;
    target.tvCreatedate = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.ivNewmsg = null;

    this.target = null;
  }
}
