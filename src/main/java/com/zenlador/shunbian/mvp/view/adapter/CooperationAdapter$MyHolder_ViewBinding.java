/*
 * Fills every view field of a CooperationAdapter.MyHolder from one inflated row and clears them
 * again. The constructor resolves each field by id through Utils.findRequiredViewAsType, which
 * also checks the view against the expected class, so the row layout must contain all eleven ids
 * with matching widget types. unbind() reverses this field by field and then drops the target.
 * Because of the null check on target, a second unbind() throws instead of passing silently.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.ExpandTextView;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

public class CooperationAdapter$MyHolder_ViewBinding<T extends CooperationAdapter.MyHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public CooperationAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The title is looked up as an EditText, so tv_title must be an EditText or a subclass in the
    // layout, even though the adapter treats it like a clickable label.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvContent'", ExpandTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'tvMore'", TextView.class);
    target.ivGrid = Utils.findRequiredViewAsType(source, R.id.iv_grid, "field 'ivGrid'", MultiImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Bound as an ImageView despite its tv prefix; the adapter sets image resources on it and
    // hides or shows its parent view.
    target.tvAskQuexiaobao = Utils.findRequiredViewAsType(source, R.id.tv_ask_quexiaobao, "field 'tvAskQuexiaobao'", ImageView.class);
    target.invalid = Utils.findRequiredViewAsType(source, R.id.invalid, "field 'invalid'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvMore = null;
    target.ivGrid = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.llShare = null;
    target.tvAskQuexiaobao = null;
    target.invalid = null;
    target.ll_item = null;

    this.target = null;
  }
}
