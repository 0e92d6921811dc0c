/*
 * Binds a SearchActivity to its layout: the constructor finds each required view by id, casts it
 * into the target's fields and routes clicks on three views to target.onClick. unbind reverses
 * this by clearing the fields and listeners, and may run only once per binding.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Views that hold listeners, kept so unbind can detach them; left_layout is stored only here,
     * not on the target.
     */
    private View cancelView;
    private View rightView;
    private View leftView;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field when the id is absent from source
        // or the view has another type.
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
        View search_cancel = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
        target.searchCancel = Utils.castView(search_cancel, R.id.search_cancel, "field 'searchCancel'", ImageView.class);
        cancelView = search_cancel;
        // The debouncing listener ignores a click that arrives before its posted reset runs, so a
        // quick double tap calls onClick once.
        search_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
        target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
        View right_tv = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(right_tv, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightView = right_tv;
        right_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View left_layout = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
        leftView = left_layout;
        left_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A nulled target marks a finished unbind, so a repeat call fails here rather than on the
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchContent = null;
        target.searchCancel = null;
        target.recyclerViewList = null;
        target.tvNothing = null;
        target.rightTv = null;

        // Detaching the listeners releases the anonymous classes that hold the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        leftView.setOnClickListener(null);
        leftView = null;

        this.target = null;
    }
}
