/*
 * Assigns the RecyclerView with id lv_fl to SendVideoChatActivity2's lv_fl field once the parent
 * binder has done its own work, and clears that field again on unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class SendVideoChatActivity2_ViewBinding<T extends SendVideoChatActivity2>
    extends BaseActivity_ViewBinding<T> {

  @UiThread
  public SendVideoChatActivity2_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_fl = Utils.findRequiredViewAsType(source, R.id.lv_fl, "field 'lv_fl'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so this field can still be cleared whatever the
    // parent does to this.target.
    T target = this.target;

    super.unbind();

    target.lv_fl = null;
  }
}
