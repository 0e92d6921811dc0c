/*
 * Hosts a WebView that loads the URL passed in the IntentKeys.URL extra with JavaScript on and
 * caching off. It attaches a bridge object built from the web view, this activity and
 * "PluginConfig.json". The WebViewClient routes navigation: about: URLs are swallowed, ldjsbridge
 * URLs go to the bridge, tel: links open the dialer, other-server pages open externally, and only
 * same-server pages load in place. A pageStarted flag shared between onPageStarted and
 * onPageFinished makes the bridge calls run only after a load that actually started. The
 * WebChromeClient hides the loading dialog and copies the page title into the header.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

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
import android.widget.TextView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.netease.JSBridge.a;
import com.netease.JSBridge.h;

public class JS2AndroidWebViewActivity extends BaseActivity implements a {
    @BindView(R.id.custom_webview)
    WebView detailWebView;

    @BindView(R.id.ll_content)
    FrameLayout llContent;
    /**
     * Created once in initWebView, and only if it is still null; the client callbacks below
     * dereference it.
     */
    protected h bridge;
    protected WebViewClient webViewClient;
    protected WebChromeClient webChromeClient;
    private TextView titleView;
    /**
     * Set true in onPageStarted and cleared at the end of every onPageFinished, so a finish
     * without a matching start skips the bridge calls.
     */
    private boolean pageStarted = false;

    String url = "http://app.example/wap/activities/cs";
    String[] options = new String[]{"最小", "较小", "中等", "较大", "特大"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_web_view);
        url = getIntent().getStringExtra(IntentKeys.URL);
        initWebView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each time the window regains focus, e.g. after returning from the dialer or the browser,
        // the page is reloaded.
        if (hasFocus) {
            detailWebView.reload();
        }
    }

    @Override
    public Activity c() {
        return this;
    }

    @Override
    public Context d() {
        return getApplicationContext();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and closes the activity only when there is no
        // earlier page.
        if (detailWebView.canGoBack()) {
            detailWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The container's children are removed before the web view is destroyed. Any exception is
        // only printed, so super.onDestroy() still runs.
        try {
            if (llContent != null) {
                llContent.removeAllViews();
            }
            detailWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {

        // Keeps the base activity's title view in a field so the chrome client callback can update
        // it.
        titleView = title;

        LoadingDialog.getInstance().show();
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageStarted = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageStarted) {
                    bridge.a();
                    bridge.a("LDJSBridgeServiceReady");
                }
                pageStarted = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = true;
                // about: URLs return true, so the WebView neither loads them nor opens anything
                // else.
                if (url.startsWith("about:")) {
                    return true;
                }
                if(url.startsWith("ldjsbridge")){
                    bridge.b(url);
                    return true;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    // After the number is handed to the dialer the current page reloads; ret stays
                    // true, so the tel: URL itself is not loaded.
                    view.reload();
                }else if (!url.startsWith(ViewUtils.getBaseUrl())) {
                    // pages off the app's own server open in the browser, away from the bridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else{
                    // Only URLs that start with the app's base URL return false and load inside
                    // this WebView.
                    ret = false;
                }
                return ret;
            }
        };
        detailWebView.setWebViewClient(webViewClient);

        webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog is dismissed as soon as progress passes 70, e.g. at 71, without
                // waiting for 100; later progress events call dismiss again.
                if (newProgress > 70) {
                    LoadingDialog.getInstance().dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText("" + title);
                // A 12-character title becomes its first 10 characters plus "...", replacing the
                // full text set just above. A null title shows as "null" because of the string
                // concatenation.
                if (title != null && title.length() > 10) {
                    titleView.setText(title.substring(0, 10) + "...");
                }
            }
        };
        detailWebView.setWebChromeClient(webChromeClient);


        if (bridge == null) {
            // 启动桥接器，配置信息来自 PluginConfig.json
            bridge = new h(detailWebView, this, "PluginConfig.json");
        }

        if (!TextUtils.isEmpty(url)) {
            detailWebView.loadUrl(url);
        }

        // The optional "right" extra adds a header action that opens the activity named by the
        // "className" extra and passes "xid" (0 when absent). An unknown class name is only
        // printed and nothing opens.
        String right = getIntent().getStringExtra("right");
        if (!TextUtils.isEmpty(right)) {
            setRightAction(right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(context, Class.forName(getIntent().getStringExtra("className"))).putExtra("xid", getIntent().getIntExtra("xid", 0)));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
