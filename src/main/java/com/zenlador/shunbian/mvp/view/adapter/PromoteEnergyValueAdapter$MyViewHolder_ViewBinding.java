/*
 * Looks up the leading icon and the name text in a row view and stores them in the holder. unbind
 * clears the two fields, and a second call throws because the target is already null.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class PromoteEnergyValueAdapter$MyViewHolder_ViewBinding<T extends PromoteEnergyValueAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public PromoteEnergyValueAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the row layout or has a different view type.
    target.startImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'startImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startImg = null;
    target.nameTxt = null;

    this.target = null;
  }
}
