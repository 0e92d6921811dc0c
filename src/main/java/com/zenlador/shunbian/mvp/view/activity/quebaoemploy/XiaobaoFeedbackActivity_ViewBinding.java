/*
 * Binds the feedback screen's tab bar, date label, date row and two XRecyclerView lists into the
 * target activity's fields by id, and sends clicks on the date row to its onViewClicked method.
 * The constructor runs the base binding first. unbind() then clears those fields and detaches the
 * click listener.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class XiaobaoFeedbackActivity_ViewBinding<T extends XiaobaoFeedbackActivity> extends BaseActivity_ViewBinding<T> {
  private View view2;

  @UiThread
  public XiaobaoFeedbackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tbTag = Utils.findRequiredViewAsType(source, R.id.tb_tag, "field 'tbTag'", TabLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The date row is looked up once as a plain View so it can fill llDate and also carry the
    // debouncing click listener. view2 keeps it so unbind() can remove that listener.
    View view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listFeedback = Utils.findRequiredViewAsType(source, R.id.list_feedback, "field 'listFeedback'", XRecyclerView.class);
    target.listResume = Utils.findRequiredViewAsType(source, R.id.list_resume, "field 'listResume'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();


    target.tbTag = null;
    target.tvDate = null;
    target.llDate = null;
    target.listFeedback = null;
    target.listResume = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
