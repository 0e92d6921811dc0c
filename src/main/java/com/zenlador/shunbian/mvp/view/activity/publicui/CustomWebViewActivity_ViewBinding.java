/*
 * Binds the custom_webview view from the layout into CustomWebViewActivity.customWebview and
 * clears that field again in unbind(), so the field is non-null only between construction and
 * unbind.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CustomWebViewActivity_ViewBinding<T extends CustomWebViewActivity> extends BaseActivity_ViewBinding<T> {
    public CustomWebViewActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.customWebview = Utils.findRequiredViewAsType(source, R.id.custom_webview, "field 'customWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.customWebview = null;
    }
}
