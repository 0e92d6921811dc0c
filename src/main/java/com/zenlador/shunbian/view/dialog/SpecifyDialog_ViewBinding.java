/*
 * Connects SpecifyDialog's nine annotated fields to views found by id in its layout, and routes
 * clicks on five of them (both back images, cancel, confirm and the root layout) to onClick
 * through debounced listeners. The top image, content text, input and divider are only looked up.
 * References to the five clickable views are kept so that unbind can remove their listeners.
 * unbind then nulls every field and the target, and a second call throws.
 */
package com.zenlador.shunbian.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

/**
 * target is a plain object rather than a View. source is the root view that SpecifyDialog.build
 * passes to ButterKnife.bind.
 */
public class SpecifyDialog_ViewBinding<T extends SpecifyDialog> implements Unbinder {
  protected T target;

  private View ivBack2View;

  private View btCancelView;

  private View btConfirmView;

  private View ivBackView;

  private View tipsRootviewView;

  @UiThread
  public SpecifyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A failed lookup throws, and the quoted description names the field in the message.
    target.ivImgTop = Utils.findRequiredViewAsType(source, R.id.iv_img_top, "field 'ivImgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    // The debouncing wrapper ignores clicks that arrive before its posted re-enable has run, so
    // two taps delivered together reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Setting a listener makes the root layout clickable. onClick returns at once for this id, so
    // such taps do nothing.
    view = Utils.findRequiredView(source, R.id.tips_rootview, "field 'tipsRootview' and method 'onClick'");
    target.tipsRootview = Utils.castView(view, R.id.tips_rootview, "field 'tipsRootview'", LinearLayout.class);
    tipsRootviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImgTop = null;
    target.ivBack2 = null;
    target.tvContent = null;
    target.etInput = null;
    target.btCancel = null;
    target.imgLine = null;
    target.btConfirm = null;
    target.ivBack = null;
    target.tipsRootview = null;

    // Listeners are detached before the references are released, since each anonymous listener
    // holds target.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tipsRootviewView.setOnClickListener(null);
    tipsRootviewView = null;

    this.target = null;
  }
}
