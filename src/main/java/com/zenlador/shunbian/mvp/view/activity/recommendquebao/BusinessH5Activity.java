/*
 * Displays the web page whose address arrives in the starting Intent under IntentKeys.URL. It adds
 * a bottom bar with two buttons and a share action in the title bar. The WebChromeClient closes
 * the shared loading dialog once progress passes 70 and copies the page title into the activity
 * title. The evaluate button opens BusinessH5EnterActivity on WebUrls.ENTER_URL, which that
 * activity reads back through the same URL key. The call button opens JS2AndroidWebViewActivity on
 * WebUrls.CALL_URL.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.LoadingDialog;

public class BusinessH5Activity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.call_btn)
    LinearLayout callBtn;
    @BindView(R.id.evaluate_btn)
    LinearLayout evaluateBtn;
    @BindView(R.id.bottom_bn_layout)
    LinearLayout bottomBnLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_h5_layout);

        // With LOAD_NO_CACHE, both the first load and every later reload go to the network instead
        // of the cache.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.loadUrl(getIntent().getStringExtra(IntentKeys.URL));

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each callback above 70, for example 75, 90 and 100, calls dismiss again. Lower
                // values leave the dialog as it is.
                if (newProgress > 70) {
                    LoadingDialog.getInstance().dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Concatenating with "" turns a null title into the text "null". Titles longer
                // than ten characters are cut: a 14-character title shows its first 10 followed by
                // "...", 13 in all, while one of exactly 10 is shown whole.
                BusinessH5Activity.this.title.setText("" + title);
                if (title != null && title.length() > 10) {
                    BusinessH5Activity.this.title.setText(title.substring(0, 10) + "...");
                }
            }
        });

        setRightButton("分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareContentBean bean = new ShareContentBean();
                bean.setTitle("星桥超级门店");
                bean.setText("这个渠道不错！我跟他们合作后效果挺好，应该也符合你们公司的业务，推荐给你看看~");
                // The shared link is the fixed business page with share=1 appended, not whatever
                // page the WebView is currently showing.
                String url = WebUrls.BUSINESS_URL + "?share=1";
                bean.setTitleUrl(url);
                bean.setUrl(url);
                bean.setImageUrl("http://img1.storefront.example/1_1515065399990.jpg");
                ShareUtil.showShare(context, bean);
            }
        });
    }

    @OnClick({R.id.call_btn, R.id.evaluate_btn})
    public void onClick(View view) {
        // Both buttons reach this method through the binding, and the view id picks which screen
        // to open.
        switch (view.getId()) {
            case R.id.call_btn:
                context.startActivity(new Intent(context, JS2AndroidWebViewActivity.class)
                        .putExtra(IntentKeys.URL, WebUrls.CALL_URL)
                );
                break;
            case R.id.evaluate_btn:
                context.startActivity(new Intent(context, BusinessH5EnterActivity.class)
                        .putExtra(IntentKeys.URL, WebUrls.ENTER_URL)
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any regain of focus, such as returning from one of the screens opened below, reloads the
        // page without cache.
        if (hasFocus) {
            web.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history, and only leaves the activity once
        // there is nothing to go back to.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // An exception from destroy is printed and swallowed so super.onDestroy() still runs.
        try {
            web.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
