/*
 * Binds MyProfessionActivity's annotated fields to views in the inflated layout and routes clicks
 * on its five clickable views to onClick, then undoes all of it in unbind. Each required lookup
 * throws when the id is missing or the view has another type, naming the field in the message. The
 * clickable views are also kept in fields of this class so unbind can detach their listeners. The
 * superclass constructor runs before any field here is assigned, and the superclass unbind runs
 * before these fields are cleared.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.DetailImageView;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class MyProfessionActivity_ViewBinding<T extends MyProfessionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View professionView;
  private View cancelView;
  private View confirmView;
  private View time1View;
  private View time2View;

  @UiThread
  public MyProfessionActivity_ViewBinding(final T target, View view) {
    super(target, view);

    target.etCfname = Utils.findRequiredViewAsType(view, R.id.et_cfname, "field 'etCfname'", EditText.class);
    target.etCfnumber = Utils.findRequiredViewAsType(view, R.id.et_cfnumber, "field 'etCfnumber'", EditText.class);
    // The raw View is fetched first and cast separately, because the same view also needs a
    // listener and a field here.
    View professionRaw = Utils.findRequiredView(view, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
    target.ivProfession = Utils.castView(professionRaw, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
    this.professionView = professionRaw;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onClick, which
    // filters again with ClickFilter.
    professionRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cancelRaw = Utils.findRequiredView(view, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(cancelRaw, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    this.cancelView = cancelRaw;
    cancelRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View confirmRaw = Utils.findRequiredView(view, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(confirmRaw, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    this.confirmView = confirmRaw;
    confirmRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so a single typed lookup is enough.
    target.llParent = Utils.findRequiredViewAsType(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ivExample = Utils.findRequiredViewAsType(view, R.id.iv_example, "field 'ivExample'", DetailImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleCode = Utils.findRequiredViewAsType(view, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
    target.tvTitleImg = Utils.findRequiredViewAsType(view, R.id.tv_title_img, "field 'tvTitleImg'", TextView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(view, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
    // The two date fields are TextViews used as click targets that open date pickers.
    View time1Raw = Utils.findRequiredView(view, R.id.et_time1, "field 'etTime1' and method 'onClick'");
    target.etTime1 = Utils.castView(time1Raw, R.id.et_time1, "field 'etTime1'", TextView.class);
    this.time1View = time1Raw;
    time1Raw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View time2Raw = Utils.findRequiredView(view, R.id.et_time2, "field 'etTime2' and method 'onClick'");
    target.etTime2 = Utils.castView(time2Raw, R.id.et_time2, "field 'etTime2'", TextView.class);
    this.time2View = time2Raw;
    time2Raw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so its fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    // Clearing the fields drops the activity's references to its views.
    target.etCfname = null;
    target.etCfnumber = null;
    target.ivProfession = null;
    target.ivCancel = null;
    target.btConfirm = null;
    target.llParent = null;
    target.ivExample = null;
    target.tvTitleName = null;
    target.tvTitleCode = null;
    target.tvTitleImg = null;
    target.tvTitleHint = null;
    target.tvHint = null;
    target.hint = null;
    target.etTime1 = null;
    target.etTime2 = null;

    // Removing each listener drops the anonymous listener that refers to target, then the stored
    // view is released.
    this.professionView.setOnClickListener(null);
    this.professionView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
    this.time1View.setOnClickListener(null);
    this.time1View = null;
    this.time2View.setOnClickListener(null);
    this.time2View = null;
  }
}
