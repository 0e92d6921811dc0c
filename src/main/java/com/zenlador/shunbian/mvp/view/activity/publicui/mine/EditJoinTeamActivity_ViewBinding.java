/*
 * Connects the join-team layout to EditJoinTeamActivity. It looks up the two text fields, the two
 * month fields, the photo preview and its cancel icon, and assigns them to the activity. Taps on
 * the month fields, the preview, the cancel icon and the confirm button all go to the activity's
 * single onClick, which tells them apart by view id. unbind() reverses each assignment and each
 * listener, so the views no longer reach the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

public class EditJoinTeamActivity_ViewBinding<T extends EditJoinTeamActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these five holds a view that was given a click listener, so that unbind() can remove
   * it. confirmView exists only here, because the confirm button has no field on the activity.
   */
  private View etTime1View;
  private View etTime2View;
  private View ivProfessionView;
  private View ivCancelView;
  private View confirmView;

  public EditJoinTeamActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // findRequiredView throws with this description if the id is missing from the layout. castView
    // then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.et_time1, "field 'etTime1' and method 'onClick'");
    target.etTime1 = Utils.castView(view, R.id.et_time1, "field 'etTime1'", TextView.class);
    etTime1View = view;
    // The debouncing listener ignores further taps until the first one has been dispatched, so a
    // quick double tap on a picker, the photo or confirm fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time2, "field 'etTime2' and method 'onClick'");
    target.etTime2 = Utils.castView(view, R.id.et_time2, "field 'etTime2'", TextView.class);
    etTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profession, "field 'ivProfession' and method 'onClick'");
    target.ivProfession = Utils.castView(view, R.id.iv_profession, "field 'ivProfession'", ProcessImageView.class);
    ivProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields can still be cleared
    // after the base class has unbound.
    T target = this.target;
    super.unbind();

    target.etTitle = null;
    target.etName = null;
    target.etTime1 = null;
    target.etTime2 = null;
    target.ivProfession = null;
    target.ivCancel = null;

    etTime1View.setOnClickListener(null);
    etTime1View = null;
    etTime2View.setOnClickListener(null);
    etTime2View = null;
    ivProfessionView.setOnClickListener(null);
    ivProfessionView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
