/*
 * Connects CooperationInfoActivity to its inflated layout. The constructor looks up each view by
 * id, stores it in the matching field of the target, and wires a tap on the calculation_rule view
 * to target.onClick(). unbind() reverses this: it clears every field and detaches that listener.
 * So the fields are usable only between construction and unbind().
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CooperationInfoActivity_ViewBinding<T extends CooperationInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind() can detach the click listener; this view is never stored on the
     * target.
     */
    private View calculationRuleView;

    public CooperationInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each lookup fails with an error naming the field when the id is missing from the layout
        // or the view is not of the given class, so a layout change surfaces here rather than as a
        // null later.
        target.nickText = (TextView) Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'nickText'", TextView.class);
        target.hzContent = (TextView) Utils.findRequiredViewAsType(source, R.id.hz_content, "field 'hzContent'", TextView.class);
        target.priceText = (TextView) Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.cycle = (TextView) Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.timeLimit = (TextView) Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'timeLimit'", TextView.class);
        target.startTime = (TextView) Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.numberText = (TextView) Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberText'", TextView.class);
        target.timetable = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.timetable, "field 'timetable'", RecyclerView.class);
        target.prompt = (TextView) Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
        target.bn1 = (TextView) Utils.findRequiredViewAsType(source, R.id.bn1, "field 'bn1'", TextView.class);
        target.bn2 = (TextView) Utils.findRequiredViewAsType(source, R.id.bn2, "field 'bn2'", TextView.class);
        target.bn3 = (TextView) Utils.findRequiredViewAsType(source, R.id.bn3, "field 'bn3'", TextView.class);
        target.timetableTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.timetable_title, "field 'timetableTitle'", TextView.class);
        target.rule = (TextView) Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
        target.tvReasonTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_reason_time, "field 'tvReasonTime'", TextView.class);
        target.tvReason = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.reason = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", LinearLayout.class);
        // The description names the method this view feeds rather than a field; that text is what
        // appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.calculation_rule, "method 'onClick'");
        calculationRuleView = view;
        // The debouncing listener drops taps that follow one still being handled, so a quick
        // double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the clearing below works
        // from that reference whatever the base class does with its own.
        T target = this.target;
        super.unbind();

        target.nickText = null;
        target.hzContent = null;
        target.priceText = null;
        target.cycle = null;
        target.timeLimit = null;
        target.startTime = null;
        target.numberText = null;
        target.timetable = null;
        target.prompt = null;
        target.bn1 = null;
        target.bn2 = null;
        target.bn3 = null;
        target.timetableTitle = null;
        target.rule = null;
        target.tvReasonTime = null;
        target.tvReason = null;
        target.reason = null;

        // The anonymous listener holds the target, so removing it from the view breaks the view's
        // reference back to the activity.
        calculationRuleView.setOnClickListener(null);
        calculationRuleView = null;
    }
}
