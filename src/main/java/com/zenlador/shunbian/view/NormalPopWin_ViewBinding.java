/*
 * Wires NormalPopWin's annotated fields to the views with matching ids in the inflated layout.
 * Clicks on btn_cancel, btn_confirm, container_toolbar and ll_contentView are routed to
 * target.onClick through debouncing listeners. The required lookups fail when an id is missing
 * from the layout or has a different view type. unbind nulls the target's fields and removes the
 * four listeners, and it may be called only once.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.pickview.LoopView;

public class NormalPopWin_ViewBinding<T extends NormalPopWin> implements Unbinder {
    protected T target;

    /**
     * Kept separately from the target's fields so unbind can still reach these views to remove
     * their listeners after clearing those fields.
     */
    private View viewBtnCancel;
    private View viewBtnConfirm;
    private View viewLlContentView;
    private View viewContainerToolbar;

    @UiThread
    public NormalPopWin_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewBtnCancel = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, which prevents double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // container_toolbar is given the shared click handler, but NormalPopWin.onClick has no
        // case for its id, so its clicks take no action.
        view = Utils.findRequiredView(source, R.id.container_toolbar, "field 'containerToolbar' and method 'onClick'");
        target.containerToolbar = Utils.castView(view, R.id.container_toolbar, "field 'containerToolbar'", RelativeLayout.class);
        viewContainerToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", LoopView.class);
        target.containerPicker = Utils.findRequiredViewAsType(source, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_contentView, "field 'llContentView' and method 'onClick'");
        target.llContentView = Utils.castView(view, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
        viewLlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears target last, so a second call hits the null check and throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnCancel = null;
        target.btnConfirm = null;
        target.tvTitle = null;
        target.containerToolbar = null;
        target.lvTitle = null;
        target.containerPicker = null;
        target.llContentView = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewContainerToolbar.setOnClickListener(null);
        viewContainerToolbar = null;
        viewLlContentView.setOnClickListener(null);
        viewLlContentView = null;

        this.target = null;
    }
}
