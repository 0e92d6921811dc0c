/*
 * Binds the views of a map screen's layout into fields of the target activity and sends clicks on
 * seven of them to the activity's single click handler, then undoes all of it on unbind. The
 * constructor looks up each view in the source view by resource id and casts it to the field's
 * type. A view that is missing or of the wrong type makes it throw, with the quoted field
 * description in the message. The seven clickable views are also kept in private fields here, so
 * unbind can detach their listeners after the target's fields are nulled. unbind works once; a
 * second call throws, because it clears target at the end.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zenlador.shunbian.R;

public class MyBaiduMapActivity_ViewBinding<T extends MyBaiduMapActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; a null here is how unbind
   * detects that the bindings are already gone.
   */
  protected T target;

  /**
   * These private copies of the clickable views let unbind remove the listeners after it has
   * already nulled the matching target fields.
   */
  private View viewLeftLayout;

  private View viewRightTv;

  private View viewTvDistrict;

  private View viewIvMylocation;

  private View viewTvLarge;

  private View viewTvSmall;

  private View viewIvSelect;

  /**
   * Must run on the UI thread. Source is the root view searched for every id, and each lookup
   * throws at once if its id is absent, so the layout must contain all the listed ids.
   */
  @UiThread
  public MyBaiduMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    // A clickable view is fetched as a plain View first and then cast, because the same object is
    // needed three times: for the target field, for the saved copy and for the listener.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    viewLeftLayout = view;
    // ButterKnife's debouncing listener can drop a second click that comes in quickly after the
    // first one, so one fast double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onViewClicked'");
    target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", Button.class);
    viewTvDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map view is bound only as a field; no click listener is attached to it here.
    target.mvBaidu = Utils.findRequiredViewAsType(source, R.id.mv_baidu, "field 'mvBaidu'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_mylocation, "field 'ivMylocation' and method 'onViewClicked'");
    target.ivMylocation = Utils.castView(view, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
    viewIvMylocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_large, "field 'tvLarge' and method 'onViewClicked'");
    target.tvLarge = Utils.castView(view, R.id.tv_large, "field 'tvLarge'", TextView.class);
    viewTvLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onViewClicked'");
    target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", TextView.class);
    viewTvSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSelect gets no listener, unlike ivSelect on the next lines; only the image part of this
    // pair reaches onViewClicked.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the end of the constructor are bound only as fields; any click
    // handling they need has to be set up by the activity itself.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.containerPicker = Utils.findRequiredViewAsType(source, R.id.container_picker, "field 'containerPicker'", FrameLayout.class);
    target.ivSelectFalse = Utils.findRequiredViewAsType(source, R.id.iv_select_false, "field 'ivSelectFalse'", ImageView.class);
    target.tvSelectFalse = Utils.findRequiredViewAsType(source, R.id.tv_select_false, "field 'tvSelectFalse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail loudly instead of throwing a NullPointerException on
    // the saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every target field keeps the activity from holding references to the views after
    // unbinding.
    target.leftImg = null;
    target.leftTv = null;
    target.leftLayout = null;
    target.title = null;
    target.rightTv = null;
    target.tvDistrict = null;
    target.mvBaidu = null;
    target.ivMylocation = null;
    target.tvLarge = null;
    target.tvSmall = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.ivCancel = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.btConfirm = null;
    target.containerPicker = null;
    target.ivSelectFalse = null;
    target.tvSelectFalse = null;

    // The saved views are used here because the target fields above are already null; each
    // listener is removed before its reference is dropped.
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTvDistrict.setOnClickListener(null);
    viewTvDistrict = null;
    viewIvMylocation.setOnClickListener(null);
    viewIvMylocation = null;
    viewTvLarge.setOnClickListener(null);
    viewTvLarge = null;
    viewTvSmall.setOnClickListener(null);
    viewTvSmall = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;

    // This is cleared last, so the earlier steps can still use the local copy and any later unbind
    // call hits the guard.
    this.target = null;
  }
}
