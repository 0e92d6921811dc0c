/*
 * Hosts a web page in the inherited WebView and routes its navigation. The URL comes from the
 * launching Intent; pages under ViewUtils.getBaseUrl() load in place, "ldjsbridge" URLs go to
 * jsBridge, tel: links open the dialer, and any other link opens in an external app. initWebView
 * runs once from onCreate: it sets up both clients, creates jsBridge and starts the load. Each
 * page that both starts and finishes ends with two jsBridge calls. A loading dialog shown before
 * the load is closed by progress updates, and an optional right-hand button opens an activity
 * named by the Intent.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseH5Activity;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.netease.JSBridge.a;
import com.netease.JSBridge.h;

public class JS2AndroidWebViewActivity extends BaseH5Activity implements a {

    @BindView(R.id.ll_content)
    FrameLayout llContent;

    /**
     * Created once in initWebView from the WebView, this activity and "PluginConfig.json". It
     * exists before loadUrl is called, which matters because the WebViewClient callbacks call it
     * directly.
     */
    private h jsBridge;
    /**
     * Set by onPageStarted and cleared by onPageFinished, so the bridge calls run only for a
     * finish that follows a start. A second finish with no new start does nothing.
     */
    private boolean pageStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_web_view);

        // Left null when the extra is absent, and initWebView then loads nothing.
        webUrl = getIntent().getStringExtra(AppConfig.detailUriKey);
        final String share = getIntent().getStringExtra("share");
        getIntent().getStringExtra("shareContent");
        TextUtils.isEmpty(share);

        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llContent != null) {
            llContent.removeAllViews();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reloads the page every time the window regains focus, for example when the user returns
        // from the dialer opened for a tel: link.
        if (hasFocus) {
            web.reload();
        }
    }

    /**
     * Returns the application context, not the activity, for interface a; h() below returns the
     * activity itself.
     */
    @Override
    public Context i() {
        return getApplicationContext();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initWebView() {

        // Shown before any load starts; onProgressChanged dismisses it.
        LoadingDialog.getInstance().show();

        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, each load and each focus-triggered reload fetches from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageStarted = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageStarted) {
                    jsBridge.a();
                    jsBridge.a("LDJSBridgeServiceReady");
                }
                pageStarted = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The checks run in this order because about:, bridge and tel: URLs never start
                // with the base URL, so the last check would otherwise send them to an external
                // app. Returning true stops the WebView loading a URL itself, and about: URLs are
                // dropped. Only URLs that begin with the base URL reach the final false and load
                // inside the WebView.
                if (url.startsWith("about:")) {
                    return true;
                }

                if (url.startsWith("ldjsbridge")) {
                    jsBridge.b(url);
                    return true;
                }

                //在webview中打开电话
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    webView.reload();

                    return true;
                }

                // pages off the app's own server open in the browser, away from the bridge
                if (!url.startsWith(ViewUtils.getBaseUrl())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

                return false;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Fires on every progress step above 70, so dismiss can run several times in one
                // load, for example at 80 and again at 100.
                if (newProgress > 70) {
                    LoadingDialog.getInstance().dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles containing "http", such as a URL shown as the title, are ignored. A
                // 15-character title keeps its first 10 characters plus "...", 13 characters in
                // all.
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                    JS2AndroidWebViewActivity.this.title.setText(title);
                }
            }
        });
        // The null check keeps a single bridge if initWebView runs again.
        if (jsBridge == null) {
            jsBridge = new h(web, this, "PluginConfig.json");
        }
        if (!TextUtils.isEmpty(webUrl)) {
            web.loadUrl(webUrl);
        }
        String info = getIntent().getStringExtra("right");
        if (!TextUtils.isEmpty(info)) {
            // The button appears only when "right" is given. Its click starts the class named by
            // the "className" extra and passes "xid" (0 when absent); a class that cannot be found
            // is only printed.
            setRightText(info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 目标界面的类名由启动方通过 "className" 传入
                        startActivity(new Intent(context, Class.forName(getIntent().getStringExtra("className")))
                                .putExtra("xid", getIntent().getIntExtra("xid", 0)));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns this activity for interface a, alongside the application context from i().
     */
    @Override
    public Activity h() {
        return this;
    }

}
