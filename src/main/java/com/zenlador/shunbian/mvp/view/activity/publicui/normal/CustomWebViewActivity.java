/*
 * Shows the page from the "url" extra in a WebView, with the "title" extra in the header or else
 * the page's own title. initWebView shows the loading dialog, starts the load with a random query
 * value appended and then installs the clients. Links load in the same WebView, and the dialog is
 * dismissed once progress passes 70. Back steps through the WebView history before leaving the
 * screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.view.LoadingDialog;

public class CustomWebViewActivity extends BaseActivity {

    @BindView(R.id.custom_webview)
    WebView customWebview;

    private String url;
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_webview_layout);
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        initWebView();
    }

    @Override
    public void onBackPressed() {
        if (customWebview.canGoBack()) {
            customWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView() {
        title.setText("");
        LoadingDialog.getInstance().show();
        // Only the electronic contract page gets a right button, which opens this same activity on
        // the help page.
        if (ApiUrls.electronicContractUrl.equals(url)) {
            setRightButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.htlcHelpUrl));
                }
            });
        }
        if (!TextUtils.isEmpty(pageTitle)) {
            title.setText(pageTitle);
        }
        if (url != null) {
            // Appends Math.random() as a query value so each visit uses a new URL, e.g. "a?x=1"
            // becomes "a?x=1&0.42" and "a" becomes "a?0.42"; this works together with
            // LOAD_NO_CACHE below.
            customWebview.loadUrl(url + (url.contains("?") ? "&" : "?") + Math.random());
        }
        WebSettings webSettings = customWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        customWebview.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This and onReceivedTitle fill the header only when no title was passed in, so a
                // passed title is never replaced.
                if (TextUtils.isEmpty(pageTitle)) {
                    title.setText(view.getTitle());
                }
            }
        });
        customWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(TextUtils.isEmpty(pageTitle)) {
                    CustomWebViewActivity.this.title.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog closes once progress passes 70, so it can disappear before the page
                // has fully loaded.
                if (newProgress > 70) {
                    LoadingDialog.getInstance().dismiss();
                }
            }
        });
    }
}
