/*
 * Connects EditExhibitionActivity's fields and its click handler to the views in its layout. The
 * constructor looks up each required view and casts it into the matching field. For hint, send and
 * tv_type it also keeps the view and attaches a debounced listener that forwards to
 * target.onClick. unbind reverses all of this after the base unbind runs.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class EditExhibitionActivity_ViewBinding<T extends EditExhibitionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View hintView;
  private View sendView;
  private View typeView;

  public EditExhibitionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has a different type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    View view;
    // The description string names the field and method, for use in the failure message.
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onClick'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", TextView.class);
    hintView = view;
    // The debouncing listener drops rapid repeat taps, so for example send cannot post twice from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of target, so the fields can still be cleared after super.unbind runs.
    T target = this.target;
    super.unbind();
    target.etTitle = null;
    target.tvCount = null;
    target.tvContent = null;
    target.llImgs = null;
    target.hint = null;
    target.send = null;
    target.tvType = null;

    // Detaching the listeners stops the views from holding references to the activity after
    // unbind.
    hintView.setOnClickListener(null);
    hintView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
