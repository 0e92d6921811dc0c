/*
 * Looks up each widget of one cooperation row inside a given root view and stores it in the
 * matching field of a MineCooperationAdapter.MyViewHolder, then clears those fields again on
 * request. The constructor does every lookup at once, and unbind is the only other entry point.
 * Each lookup goes through ButterKnife's required-view helpers, so a row layout that lacks one of
 * these ids fails when the binding is built instead of leaving a null field behind.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class MineCooperationAdapter$MyViewHolder_ViewBinding<T extends MineCooperationAdapter.MyViewHolder> implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    public MineCooperationAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.nickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'nickText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberText'", TextView.class);
        target.timeLimit = Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'timeLimit'", TextView.class);
        target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.hzContent = Utils.findRequiredViewAsType(source, R.id.hz_content, "field 'hzContent'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        // The divider is bound as a plain View because the adapter only changes its background.
        target.partingLine = Utils.findRequiredView(source, R.id.parting_line, "field 'partingLine'");
        target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeText = null;
        target.statusText = null;
        target.priceText = null;
        target.nickText = null;
        target.numberText = null;
        target.timeLimit = null;
        target.cycle = null;
        target.hzContent = null;
        target.startTime = null;
        target.partingLine = null;
        target.payment = null;

        // Dropping the holder reference last is what makes any later unbind call fail the check
        // above.
        this.target = null;
    }
}
