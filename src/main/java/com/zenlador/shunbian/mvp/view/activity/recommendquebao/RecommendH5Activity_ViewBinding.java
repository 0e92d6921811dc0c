/*
 * Attaches RecommendH5Activity's web, tvFocus and bottomBnLayout fields to views in a source view.
 * Clicks on tv_focus and call_btn both go to the activity's single onClick, which tells them apart
 * by id. unbind nulls the fields and removes both click listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class RecommendH5Activity_ViewBinding<T extends RecommendH5Activity> extends BaseActivity_ViewBinding<T> {
    private View tvFocusView;
    /**
     * call_btn has no field on the activity; this reference exists only so unbind can remove its
     * listener.
     */
    private View callBtnView;

    public RecommendH5Activity_ViewBinding(final T target, View source) {
        super(target, source);

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field or method in the message.
        view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
        target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        tvFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bottomBnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bn_layout, "field 'bottomBnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.call_btn, "method 'onClick'");
        callBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so the fields are cleared on this same instance.
        T target = this.target;
        super.unbind();

        target.web = null;
        target.tvFocus = null;
        target.bottomBnLayout = null;

        tvFocusView.setOnClickListener(null);
        tvFocusView = null;
        callBtnView.setOnClickListener(null);
        callBtnView = null;
    }
}
