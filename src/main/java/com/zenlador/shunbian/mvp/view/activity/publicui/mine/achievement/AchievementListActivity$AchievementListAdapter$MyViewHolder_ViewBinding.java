/*
 * Binds the four row views of an achievement list item into a MyViewHolder by resource id, failing
 * fast through findRequiredViewAsType when a view is missing or has another type. unbind later
 * clears those fields and the held target.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class AchievementListActivity$AchievementListAdapter$MyViewHolder_ViewBinding<T extends AchievementListActivity.AchievementListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementListActivity$AchievementListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.grade = null;
    target.time = null;
    target.status = null;

    // Cleared last, so any repeated unbind hits the check above.
    this.target = null;
  }
}
