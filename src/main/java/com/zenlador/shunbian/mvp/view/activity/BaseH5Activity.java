package com.zenlador.shunbian.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.zenlador.shunbian.R;

/**
 * Base for web pages. The subclass sets a layout holding R.id.web, fills webUrl and sets up the
 * web view in initWebView. h and i hand the page's activity and context to the JS bridge.
 */
public abstract class BaseH5Activity extends BaseActivity {

    @BindView(R.id.web)
    public WebView web;

    protected String webUrl;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public abstract void initWebView();

    public abstract Activity h();

    public abstract Context i();

    // 设置右侧文字按钮
    public void setRightText(String text, View.OnClickListener event) {
        setRightButton(text, event);
    }
}
