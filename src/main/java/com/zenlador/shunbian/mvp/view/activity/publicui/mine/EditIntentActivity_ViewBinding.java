/*
 * Binds EditIntentActivity's views to its fields and routes clicks on hint, send, tv_tag, tv_type
 * and tv_distcode to its onClick. The constructor looks up each view in source, casts it and
 * assigns it, keeping the five clickable views so unbind can detach their listeners later. unbind
 * clears the activity's fields, then removes those listeners and drops the kept references.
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

/**
 * The type parameter lets the base binding hold the target as EditIntentActivity or a subclass.
 */
public class EditIntentActivity_ViewBinding<T extends EditIntentActivity> extends BaseActivity_ViewBinding<T>
{
  /**
   * Kept only so unbind can remove each click listener it attached.
   */
  private View hintView;
  private View sendView;
  private View tvTagView;
  private View tvTypeView;
  private View tvDistcodeView;

  public EditIntentActivity_ViewBinding(final T target, View source)
  {
    super(target, source);

    // Required lookups fail when the id is absent from source; the description string names the
    // field for that error.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    // One View variable is reused: each clickable view is found, cast to its field type, stored
    // and given a listener in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onClick'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", TextView.class);
    hintView = view;
    // Each clickable view gets its own DebouncingOnClickListener, and all of them forward to the
    // same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.topHint = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'topHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distcode, "field 'tvDistcode' and method 'onClick'");
    target.tvDistcode = Utils.castView(view, R.id.tv_distcode, "field 'tvDistcode'", TextView.class);
    tvDistcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
  }

  @Override
  public void unbind()
  {
    // A local cast copy of the target is taken first and used for all the clearing below.
    EditIntentActivity target = (EditIntentActivity) this.target;

    super.unbind();

    target.tvCount = null;
    target.tvContent = null;
    target.llImgs = null;
    target.hint = null;
    target.topHint = null;
    target.send = null;
    target.tvTag = null;
    target.tvType = null;
    target.tvDistcode = null;
    target.tvDays = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    hintView.setOnClickListener(null);
    hintView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    tvTagView.setOnClickListener(null);
    tvTagView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvDistcodeView.setOnClickListener(null);
    tvDistcodeView = null;
  }
}
