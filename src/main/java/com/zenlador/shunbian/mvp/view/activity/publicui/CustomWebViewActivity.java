/*
 * Shows a web page chosen by the caller: onCreate reads the "url" and "title" intent extras, and
 * initWebView loads the page and installs the clients. The title label shows the passed title when
 * it is non-empty, and otherwise follows the page's own title as the web view reports it. Links
 * tapped inside the page load in this same view, and the back key walks the page history before it
 * closes the screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

/**
 * 自定义web界面（显示URL）
 */
public class CustomWebViewActivity extends BaseActivity {

    @BindView(R.id.custom_webview)
    WebView customWebview;
    /**
     * Read once from the intent; a null url means no page is loaded at all.
     */
    private String url;
    /**
     * When this is null or empty, both the page-finished and title-received callbacks copy the
     * page's title into the label.
     */
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_webview_layout);
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        initWebView();
    }

    private void initWebView() {
        // Cleared first so the label stays blank until either the passed title or the page's title
        // arrives.
        title.setText("");
        if (!TextUtils.isEmpty(pageTitle)) {
            title.setText(pageTitle);
        }
        // A random number is appended as a query parameter so each open requests a distinct address, in line
        // with the no-cache mode below. For example, "page" becomes something like "page?0.4213".
        if (url != null) {
            customWebview.loadUrl(url + (url.contains("?") ? "&" : "?") + Math.random());
        }
        WebSettings setting = customWebview.getSettings();
        //设置JS内容是否能打开
        setting.setJavaScriptEnabled(true);
        //设置不使用缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebViewClient
        customWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            //页面加载完成时的回调
            @Override
            public void onPageFinished(WebView view, String url) {
                // When any page finishes, its document title replaces the label, unless one was passed
                // in through the intent.
                if (TextUtils.isEmpty(pageTitle)) {
                    title.setText(view.getTitle());
                }
            }
        });
        //设置WebChromeClient
        customWebview.setWebChromeClient(new WebChromeClient() {
            //这里返回的title值
            @Override
            public void onReceivedTitle(WebView view, String returnTitle) {
                super.onReceivedTitle(view, returnTitle);
                //如果App端不对title进行设置，就会取<title></title>标签内的文字
                if (TextUtils.isEmpty(pageTitle)) {
                    title.setText(returnTitle);
                }
            }

            //加载进度的回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                switch (newProgress) {
                    case 0:
                        break;
                    case 100:
                        break;
                }
            }
        });
    }


    //网页可后退时，返回键先让网页后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history the back key is consumed here and steps back one page; otherwise it
        // goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && customWebview.canGoBack()) {
            customWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //网页可后退时先后退，否则关闭页面
    @Override
    public void onBackPressed() {
        if (!customWebview.canGoBack()) {
            super.onBackPressed();
        } else {
            customWebview.goBack();
        }
    }
}
