/*
 * Binds KaquanByShopActivity's two action text views and its list, and routes clicks on both text
 * views to the same onViewClicked, which tells them apart by view id. Each clickable view is also
 * kept in a field of this binding so unbind can remove its listener after clearing the activity's
 * fields.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class KaquanByShopActivity_ViewBinding<T extends KaquanByShopActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View scanClickTarget;
    private View manualClickTarget;

    @UiThread
    public KaquanByShopActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // The lookup and the cast are split so the same View object can be stored in the field,
        // given a listener and kept as the click target.
        View scanView = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
        target.tvScan = Utils.castView(scanView, R.id.tv_scan, "field 'tvScan'", TextView.class);
        this.scanClickTarget = scanView;
        // DebouncingOnClickListener suppresses clicks that follow too quickly before forwarding
        // the view to onViewClicked.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View manualView = Utils.findRequiredView(source, R.id.tv_manual, "field 'tvManual' and method 'onViewClicked'");
        target.tvManual = Utils.castView(manualView, R.id.tv_manual, "field 'tvManual'", TextView.class);
        this.manualClickTarget = manualView;
        manualView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.kaquanList = Utils.findRequiredViewAsType(source, R.id.kaquan_list, "field 'kaquanList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvScan = null;
        target.tvManual = null;
        target.kaquanList = null;

        // Detaching each listener drops the anonymous listener's reference to target.
        this.scanClickTarget.setOnClickListener(null);
        this.scanClickTarget = null;

        this.manualClickTarget.setOnClickListener(null);
        this.manualClickTarget = null;

    }
}
