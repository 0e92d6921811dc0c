/*
 * Binds ReportActivity's six radio buttons, the type group, the counter, the rule text and the
 * content field, and wires two click targets. Both the rule text and the submit button call
 * ReportActivity.onClick(View), which tells them apart by view id. Each listener is a debouncing
 * listener, so rapid repeat taps are dropped. unbind nulls every bound field on the activity and
 * detaches both listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.FlowRadioGroup;

public class ReportActivity_ViewBinding<T extends ReportActivity> extends BaseActivity_ViewBinding<T> {
    private View complaintRulerView;
    private View submitComplaintView;

    public ReportActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // One local view reference is reused for both click targets.
        View view;
        target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", RadioButton.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
        target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", RadioButton.class);
        target.btnFour = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btnFour'", RadioButton.class);
        target.btnFive = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btnFive'", RadioButton.class);
        target.btnSix = Utils.findRequiredViewAsType(source, R.id.btn_six_, "field 'btnSix'", RadioButton.class);
        target.groupComplaintType = Utils.findRequiredViewAsType(source, R.id.group_complaint_type, "field 'groupComplaintType'", FlowRadioGroup.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The rule text is both a field and a click target, so it is found once, cast for the
        // field, and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.view_complaint_ruler, "field 'viewComplaintRuler' and method 'onClick'");
        target.viewComplaintRuler = Utils.castView(view, R.id.view_complaint_ruler, "field 'viewComplaintRuler'", TextView.class);
        complaintRulerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editComplaintContext = Utils.findRequiredViewAsType(source, R.id.edit_complaint_context, "field 'editComplaintContext'", EditText.class);
        // The submit button is only a click target, so it is stored in submitComplaintView and
        // never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.btn_submit_complaint, "method 'onClick'");
        submitComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so its fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.btnOne = null;
        target.btnTwo = null;
        target.btnThree = null;
        target.btnFour = null;
        target.btnFive = null;
        target.btnSix = null;
        target.groupComplaintType = null;
        target.tvCount = null;
        target.viewComplaintRuler = null;
        target.editComplaintContext = null;

        // Listeners are detached so the views no longer hold a reference back to the activity.
        complaintRulerView.setOnClickListener(null);
        complaintRulerView = null;
        submitComplaintView.setOnClickListener(null);
        submitComplaintView = null;
    }
}
