/*
 * Binds the views of an inflated HomeOldActivity layout into the activity's fields and wires their
 * clicks, then undoes all of it in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. Five of those views also get a DebouncingOnClickListener that
 * forwards to the single target.onViewClicked(View), so that method must tell the clicks apart by
 * the view's id. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind may run only once after construction: it nulls target, and a second call throws
 * IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.WrapGridView;

public class HomeOldActivity_ViewBinding<T extends HomeOldActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listeners. Three of them
   * (face-to-face, mine, send) have no matching field on the target.
   */
  private View viewTvTagTitle;

  private View viewLeftLayout;

  private View viewFaceToFace;

  private View viewMine;

  private View viewSend;

  @UiThread
  public HomeOldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for every view that needs both a field and a click listener, or
    // only a listener.
    View view;
    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.dillBtn = Utils.findRequiredViewAsType(source, R.id.dill_btn, "field 'dillBtn'", ImageView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.leftImg2 = Utils.findRequiredViewAsType(source, R.id.left_img_2, "field 'leftImg2'", ImageView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.tbTag = Utils.findRequiredViewAsType(source, R.id.tb_tag, "field 'tbTag'", TabLayout.class);
    // Found as a plain View first, then cast, because the same instance is needed both as the
    // typed field and as the listener's owner.
    view = Utils.findRequiredView(source, R.id.tv_tag_title, "field 'tvTagTitle' and method 'onViewClicked'");
    target.tvTagTitle = Utils.castView(view, R.id.tv_tag_title, "field 'tvTagTitle'", TextView.class);
    viewTvTagTitle = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All five listeners capture
    // target, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.listCategory = Utils.findRequiredViewAsType(source, R.id.list_category, "field 'listCategory'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.llCategory = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    viewLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'agreementLayout'", FrameLayout.class);
    target.agreementContent = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'agreementContent'", WebView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.gv_fenlei = Utils.findRequiredViewAsType(source, R.id.gv_fenlei, "field 'gv_fenlei'", WrapGridView.class);
    // Method-only binding: the view gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.htv_facetoface, "method 'onViewClicked'");
    viewFaceToFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.htv_mine, "method 'onViewClicked'");
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.htv_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because this.target is nulled on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dillBtn = null;
    target.leftImg = null;
    target.leftImg2 = null;
    target.leftTv = null;
    target.title = null;
    target.rightTv = null;
    target.bar = null;
    target.more = null;
    target.tbTag = null;
    target.tvTagTitle = null;
    target.ivArrow = null;
    target.listCategory = null;
    target.llCategory = null;
    target.leftLayout = null;
    target.agreementLayout = null;
    target.agreementContent = null;
    target.iv_head = null;
    target.gv_fenlei = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // activity through the captured target.
    viewTvTagTitle.setOnClickListener(null);
    viewTvTagTitle = null;
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewFaceToFace.setOnClickListener(null);
    viewFaceToFace = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    // Cleared last, so a repeated call hits the guard above.
    this.target = null;
  }
}
