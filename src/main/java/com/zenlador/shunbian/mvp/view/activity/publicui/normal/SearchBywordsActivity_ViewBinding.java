/*
 * Binds a SearchBywordsActivity to its layout: the constructor looks up six views by id and stores
 * them in the target's fields, and gives four views debounced click listeners that all forward to
 * target.onViewClicked, which tells them apart by id. unbind clears those fields, detaches the
 * listeners and drops the target, and a second call throws.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.view.XRecyclerView;
import com.zenlador.shunbian.view.tag.TagFlowLayout;

public class SearchBywordsActivity_ViewBinding<T extends SearchBywordsActivity> implements Unbinder {
    protected T target;

    /**
     * References kept only so unbind can detach the listeners; left_layout and right_tv have no
     * field on the target.
     */
    private View cancelView;
    private View llDeleteView;
    private View leftView;
    private View rightView;

    @UiThread
    public SearchBywordsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view has a different type, so the layout must contain all of these ids.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
        target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
        View cancel_words = Utils.findRequiredView(source, R.id.cancel_words, "field 'cancelWords' and method 'onViewClicked'");
        target.cancelWords = Utils.castView(cancel_words, R.id.cancel_words, "field 'cancelWords'", ImageView.class);
        cancelView = cancel_words;
        cancel_words.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ll_delete = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(ll_delete, R.id.ll_delete, "field 'llDelete'", FrameLayout.class);
        llDeleteView = ll_delete;
        ll_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flowRecyclerView = Utils.findRequiredViewAsType(source, R.id.flow_recycler_view, "field 'flowRecyclerView'", TagFlowLayout.class);
        target.llHintHistory = Utils.findRequiredViewAsType(source, R.id.ll_hint_history, "field 'llHintHistory'", LinearLayout.class);
        // left_layout is looked up only for its click handler.
        View left_layout = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
        leftView = left_layout;
        left_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View right_tv = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
        rightView = right_tv;
        // Debounced like the other listeners, so a rapid double tap on this view runs one search
        // in onViewClicked rather than two.
        right_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A nulled target means unbind already ran; failing here avoids touching the cleared view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewList = null;
        target.etWords = null;
        target.cancelWords = null;
        target.llDelete = null;
        target.flowRecyclerView = null;
        target.llHintHistory = null;

        // Detaching the listeners releases the anonymous classes that hold the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}
