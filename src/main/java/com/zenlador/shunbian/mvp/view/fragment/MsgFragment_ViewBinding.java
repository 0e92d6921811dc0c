/*
 * ButterKnife binder for MsgFragment. The constructor looks up lv_revmsg in the inflated view and
 * assigns it as an XRecyclerView. unbind clears that field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvRevmsg = Utils.findRequiredViewAsType(source, R.id.lv_revmsg, "field 'lvRevmsg'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRevmsg = null;

    this.target = null;
  }
}
