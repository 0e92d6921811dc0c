/*
 * Binds KaquanResultActivity's six view fields and sends clicks on tv_confirm to onViewClicked.
 * The constructor finds each required view by id, and looks up tv_confirm first as a plain View so
 * it can be cast into the field and also given a listener. unbind clears the six fields and then
 * detaches that listener through the stored view.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class KaquanResultActivity_ViewBinding <T extends KaquanResultActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The confirm view, held so unbind can remove its click listener.
     */
    private View confirmClickTarget;

    @UiThread
    public KaquanResultActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llKaquanResultUse = Utils.findRequiredViewAsType(source, R.id.ll_kaquan_result_use, "field 'llKaquanResultUse'", LinearLayout.class);
        target.tvResultGet = Utils.findRequiredViewAsType(source, R.id.tv_result_get, "field 'tvResultGet'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.confirmClickTarget = view;
        // The debouncing listener suppresses clicks that follow too quickly before forwarding the
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llKaquanResultGet = Utils.findRequiredViewAsType(source, R.id.ll_kaquan_result_get, "field 'llKaquanResultGet'", LinearLayout.class);
        target.ivResultGet = Utils.findRequiredViewAsType(source, R.id.iv_result_get, "field 'ivResultGet'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvTime = null;
        target.llKaquanResultUse = null;
        target.tvResultGet = null;
        target.tvConfirm = null;
        target.llKaquanResultGet = null;
        target.ivResultGet = null;

        // Removing the listener releases the anonymous listener's hold on target.
        this.confirmClickTarget.setOnClickListener(null);
        this.confirmClickTarget = null;

    }
}
