/*
 * Fills the seven view fields of a FaceToFaceFragment list-row holder from the row's root view and
 * clears them again on unbind. Every lookup is required, so a row layout missing any of these ids
 * fails while the holder is built. Nulling this.target last makes a repeated unbind throw instead
 * of silently clearing nothing.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class FaceToFaceFragment$MyAdapter$MyHolder_ViewBinding<T extends FaceToFaceFragment.MyAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FaceToFaceFragment$MyAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;
    // marginTop is looked up as a plain View with no type check, unlike the typed fields below.
    target.marginTop = Utils.findRequiredView(source, R.id.margin_top, "field 'marginTop'");
    target.tvFeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_feed_title, "field 'tvFeedTitle'", TextView.class);
    // tvAskQuexiaobao is bound as an ImageView despite its prefix, matching how the holder
    // declares it.
    target.tvAskQuexiaobao = Utils.findRequiredViewAsType(source, R.id.tv_ask_quexiaobao, "field 'tvAskQuexiaobao'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMaoting = Utils.findRequiredViewAsType(source, R.id.tv_maoting, "field 'tvMaoting'", TextView.class);
    target.tvWhenLong = Utils.findRequiredViewAsType(source, R.id.tv_when_long, "field 'tvWhenLong'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
   T target = ((T) this.target);
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marginTop = null;
    target.tvFeedTitle = null;
    target.tvAskQuexiaobao = null;
    target.tvCompany = null;
    target.tvMaoting = null;
    target.tvWhenLong = null;
    target.tvTime = null;

    this.target = null;
  }
}
