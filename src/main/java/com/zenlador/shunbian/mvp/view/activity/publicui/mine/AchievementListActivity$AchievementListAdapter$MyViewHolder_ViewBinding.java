/*
 * Connects a list row's holder to the views in its layout. The constructor finds the name, grade
 * and time text views and the status image by id inside the row view and stores them in the
 * holder's fields. unbind clears those fields again. A second unbind throws, because the stored
 * holder reference is already null by then.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class AchievementListActivity$AchievementListAdapter$MyViewHolder_ViewBinding<T extends AchievementListActivity.AchievementListAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public AchievementListActivity$AchievementListAdapter$MyViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.grade = null;
    target.time = null;
    target.status = null;

    this.target = null;
  }
}
