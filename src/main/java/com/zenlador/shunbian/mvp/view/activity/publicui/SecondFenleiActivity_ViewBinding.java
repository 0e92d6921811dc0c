/*
 * Connects SecondFenleiActivity's annotated fields and click handler to the views inside a given
 * source view. The constructor finds each required view by id and casts it into the matching
 * activity field. For cancel, the dialog layout, left_layout and send it also installs a
 * debouncing listener that forwards the click to onViewClicked. unbind reverses this: it nulls
 * every field, detaches the four listeners and drops the target, so it can succeed only once.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SecondFenleiActivity_ViewBinding<T extends SecondFenleiActivity> implements Unbinder {
  protected T target;

  /**
   * These view references are kept so unbind can remove the listeners. left_layout and send have
   * no field on the activity, so these references are the only handle to them.
   */
  private View viewFenleiDialogLayout;

  private View viewCancel;

  private View viewLeftLayout;

  private View viewSend;

  @UiThread
  public SecondFenleiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lv_fenlei = Utils.findRequiredViewAsType(source, R.id.lv_fenlei, "field 'lv_fenlei'", RecyclerView.class);
    target.lv_fenlei_dialog = Utils.findRequiredViewAsType(source, R.id.lv_fenlei_dialog, "field 'lv_fenlei_dialog'", RecyclerView.class);
    // The description string names the field and the method in the error raised when this id is
    // missing from the layout. The view is looked up once, then both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.fenlei_dialog_layout, "field 'fenlei_dialog_layout' and method 'onViewClicked'");
    target.fenlei_dialog_layout = Utils.castView(view, R.id.fenlei_dialog_layout, "field 'fenlei_dialog_layout'", LinearLayout.class);
    viewFenleiDialogLayout = view;
    // DebouncingOnClickListener drops clicks that follow too closely, in addition to the
    // activity's own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coverUrl = Utils.findRequiredViewAsType(source, R.id.coverUrl, "field 'coverUrl'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.rmdText = Utils.findRequiredViewAsType(source, R.id.rmdText, "field 'rmdText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    // left_layout is only a click target, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    viewLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of calling methods on listener
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.lv_fenlei = null;
    target.lv_fenlei_dialog = null;
    target.fenlei_dialog_layout = null;
    target.cancel = null;
    target.coverUrl = null;
    target.typeName = null;
    target.rmdText = null;
    target.contentLayout = null;
    target.emptyStateLayout = null;

    // Detaching the listeners releases the anonymous listener objects that hold a reference to
    // target.
    viewFenleiDialogLayout.setOnClickListener(null);
    viewFenleiDialogLayout = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    this.target = null;
  }
}
