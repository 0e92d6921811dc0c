/*
 * Looks up the group-name text and the selection image in a row view and stores them in the
 * holder's fields. unbind clears them again, and it may run only once for each binding.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class PartnerGroupSelectAdapter$MyViewHolder_ViewBinding<T extends PartnerGroupSelectAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the row or the view has another type, so the row
   * layout must contain both views.
   */
  public PartnerGroupSelectAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.moveGroup = Utils.findRequiredViewAsType(source, R.id.move_group, "field 'moveGroup'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupName = null;
    target.moveGroup = null;

    this.target = null;
  }
}
