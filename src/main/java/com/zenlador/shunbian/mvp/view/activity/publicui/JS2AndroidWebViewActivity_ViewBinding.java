/*
 * Binds the web view activity's container and WebView fields by id from the inflated layout and
 * nulls both on unbind, after the base activity's bindings.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class JS2AndroidWebViewActivity_ViewBinding<T extends JS2AndroidWebViewActivity> extends BaseActivity_ViewBinding<T> {
    public JS2AndroidWebViewActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
        target.detailWebView = Utils.findRequiredViewAsType(source, R.id.custom_webview, "field 'detailWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken before super.unbind() so the fields can still be cleared after it.
        T target = this.target;
        super.unbind();

        target.llContent = null;
        target.detailWebView = null;
    }
}
