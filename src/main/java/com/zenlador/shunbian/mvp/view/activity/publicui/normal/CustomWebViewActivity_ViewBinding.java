/*
 * After the base binding, finds the WebView by id for CustomWebViewActivity and fails if the
 * layout lacks it or it has another type; unbind nulls the field after the base unbind, so the
 * activity drops the view.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;

public class CustomWebViewActivity_ViewBinding<T extends CustomWebViewActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public CustomWebViewActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.customWebview = Utils.findRequiredViewAsType(source, R.id.custom_webview, "field 'customWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        CustomWebViewActivity target = (CustomWebViewActivity) this.target;

        super.unbind();

        target.customWebview = null;
    }
}
