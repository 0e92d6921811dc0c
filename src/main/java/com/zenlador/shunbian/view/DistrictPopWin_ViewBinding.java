/*
 * Binds DistrictPopWin's views from its inflated layout by id, storing each one in the target's
 * field; Utils fails with an error when a required view is missing or has the wrong type. The
 * cancel, confirm, toolbar and picker views also get a DebouncingOnClickListener that forwards
 * clicks to the target's onClick. The four clickable views are kept so unbind can clear their
 * listeners along with all eight target fields. Unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.zenlador.shunbian.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.wheelview.WheelView;

/**
 * 类描述：地区选择器布局文件绑定
 */
public class DistrictPopWin_ViewBinding<T extends DistrictPopWin> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View cancelView;
    private View confirmView;
    private View toolbarView;
    private View pickerView;

    @UiThread
    public DistrictPopWin_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string is used in the error message when the id is absent.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        // The debouncing listener ignores further clicks until the main thread has run the reset
        // it posts, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_toolbar, "field 'containerToolbar' and method 'onClick'");
        target.containerToolbar = Utils.castView(view, R.id.container_toolbar, "field 'containerToolbar'", RelativeLayout.class);
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The wheels and llContentView are only assigned to fields and get no click listener.
        target.wvFirst = Utils.findRequiredViewAsType(source, R.id.wv_first, "field 'wvFirst'", WheelView.class);
        target.wvSecond = Utils.findRequiredViewAsType(source, R.id.wv_second, "field 'wvSecond'", WheelView.class);
        target.wvThird = Utils.findRequiredViewAsType(source, R.id.wv_third, "field 'wvThird'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.container_picker, "field 'containerPicker' and method 'onClick'");
        target.containerPicker = Utils.castView(view, R.id.container_picker, "field 'containerPicker'", LinearLayout.class);
        pickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'llContentView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnCancel = null;
        target.btnConfirm = null;
        target.containerToolbar = null;
        target.wvFirst = null;
        target.wvSecond = null;
        target.wvThird = null;
        target.containerPicker = null;
        target.llContentView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        pickerView.setOnClickListener(null);
        pickerView = null;

        // Clearing the target marks this binding as used up.
        this.target = null;
    }
}
