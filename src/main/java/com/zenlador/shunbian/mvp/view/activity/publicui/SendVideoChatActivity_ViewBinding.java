/*
 * Finds four required views in the source hierarchy and assigns them to SendVideoChatActivity's
 * fields (two list views and two images) after the parent binder runs; unbind undoes this by
 * nulling the same four fields after the parent's unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.gt.view.listviewlinkage.HaveHeaderRecyclerView;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class SendVideoChatActivity_ViewBinding<T extends SendVideoChatActivity>
    extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SendVideoChatActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // every id here must exist in the layout.
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'",
        ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'",
        HaveHeaderRecyclerView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'",
        ImageView.class);
    target.ll_qy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'll_qy'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.lvLeft = null;
    target.lvRight = null;
    target.leftImg = null;
    target.ll_qy = null;
  }
}
