/*
 * Finds the back, help and manual-entry controls and gives each one a debouncing click listener
 * that forwards to target.onClick. Each view is kept in a field so that unbind can remove its
 * listener. unbind throws if called a second time, then detaches the three listeners and drops
 * every reference.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class CaptureActivity__ViewBinding<T extends CaptureActivity_> implements Unbinder {
    protected T target;

    private View backLayoutView;
    private View helpLayoutView;
    private View manualAddServiceLayoutView;

    public CaptureActivity__ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // view is reused as a scratch variable for each lookup. The quoted text describes this
        // binding in the error raised when the id is missing.
        backLayoutView=view= Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
        // The debouncing listener filters rapid repeated taps before doClick forwards the tapped
        // view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        helpLayoutView =view= Utils.findRequiredView(source, R.id.help_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        manualAddServiceLayoutView =view= Utils.findRequiredView(source, R.id.manual_add_service_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is not copied here. The null check alone stops a second unbind from reaching
        // view fields that are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        backLayoutView.setOnClickListener(null);
        backLayoutView=null;

        helpLayoutView.setOnClickListener(null);
        helpLayoutView=null;

        manualAddServiceLayoutView.setOnClickListener(null);
        manualAddServiceLayoutView=null;

        this.target = null;
    }
}
