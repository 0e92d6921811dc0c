/*
 * Adds the complaint screen's input, counter and rule text on top of the base activity's bindings.
 * Both the rule text and the submit button get debouncing listeners that forward to onClick. The
 * two clickable views are kept so unbind can detach their listeners after the base unbind and the
 * field clearing.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> extends BaseActivity_ViewBinding<T> {
    private View rulerView;
    private View submitView;

    public ComplaintActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.editComplaintContext = Utils.findRequiredViewAsType(source, R.id.edit_complaint_context, "field 'editComplaintContext'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding. castView checks that the view is
        // a TextView, and the quoted text labels both uses in its error.
        target.viewComplaintRuler = Utils.castView(view = Utils.findRequiredView(source, R.id.view_complaint_ruler, "field 'viewComplaintRuler' and method 'onClick'"), R.id.view_complaint_ruler, "field 'viewComplaintRuler'", TextView.class);
        // Kept only so that unbind can remove this listener later.
        rulerView=view;
        rulerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        submitView=view = Utils.findRequiredView(source, R.id.btn_submit_complaint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The local keeps the activity reachable for clearing its fields after super.unbind has
        // run.
        ComplaintActivity target = (ComplaintActivity) this.target;

        super.unbind();

        target.editComplaintContext = null;
        target.tvCount = null;
        target.viewComplaintRuler = null;
        rulerView.setOnClickListener(null);
        rulerView=null;
        submitView.setOnClickListener(null);
        submitView=null;
    }
}
