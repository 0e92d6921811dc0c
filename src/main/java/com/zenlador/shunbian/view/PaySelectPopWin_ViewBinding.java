/*
 * Wires PaySelectPopWin's annotated fields to the views with matching ids in its layout. Clicks on
 * tv_quit, bt_confirm, container_picker and ll_contentView go to target.onViewClicked through
 * debouncing listeners. The radio buttons and the RadioGroup are only looked up, because the popup
 * sets the RadioGroup listener itself. unbind nulls the target's fields and removes the four click
 * listeners, and it may run only once.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class PaySelectPopWin_ViewBinding<T extends PaySelectPopWin> implements Unbinder {
    protected T target;

    /**
     * References to the clickable views, held so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View viewTvQuit;
    private View viewBtConfirm;
    private View viewContainerPicker;
    private View viewLlContentView;

    @UiThread
    public PaySelectPopWin_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
        target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", ImageView.class);
        viewTvQuit = view;
        // Each click is debounced, so a double tap on confirm sends only one payment request as
        // long as the second tap arrives before the first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rbWeixin and rbAlipay must be HandyTextView instances in the layout, or the typed lookup
        // fails.
        target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", HandyTextView.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", HandyTextView.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // container_picker gets a click listener, so a tap on the sheet's background dismisses the
        // popup through onViewClicked.
        view = Utils.findRequiredView(source, R.id.container_picker, "field 'containerPicker' and method 'onViewClicked'");
        target.containerPicker = Utils.castView(view, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
        viewContainerPicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contentView, "field 'llContentView' and method 'onViewClicked'");
        target.llContentView = Utils.castView(view, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
        viewLlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * this.target is nulled last, so a second unbind finds it null and throws
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvQuit = null;
        target.rbWeixin = null;
        target.rbAlipay = null;
        target.rgType = null;
        target.btConfirm = null;
        target.containerPicker = null;
        target.llContentView = null;

        viewTvQuit.setOnClickListener(null);
        viewTvQuit = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
        viewContainerPicker.setOnClickListener(null);
        viewContainerPicker = null;
        viewLlContentView.setOnClickListener(null);
        viewLlContentView = null;

        this.target = null;
    }
}
