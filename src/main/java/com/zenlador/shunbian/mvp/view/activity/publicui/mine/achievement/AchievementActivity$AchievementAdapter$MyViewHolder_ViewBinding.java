/*
 * Fills an achievement row holder's title, status image and divider fields from the row view, and
 * clears them again on unbind. The target is nulled after the first unbind, so a second call
 * throws IllegalStateException.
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

public class AchievementActivity$AchievementAdapter$MyViewHolder_ViewBinding<T extends AchievementActivity.AchievementAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementActivity$AchievementAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAchievementTitle = Utils.findRequiredViewAsType(source, R.id.tv_achievement_title, "field 'tvAchievementTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // The divider is bound as a plain View with no cast, because only its visibility is changed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAchievementTitle = null;
    target.ivStatus = null;
    target.divider = null;

    this.target = null;
  }
}
