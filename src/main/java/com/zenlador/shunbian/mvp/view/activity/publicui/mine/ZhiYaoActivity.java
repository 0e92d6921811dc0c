/*
 * Shows a web page from WebUrls.SERVICE_URL with caching turned off. A buy button opens
 * BuyZhiYaoActivity, and a title-bar button opens BuyLogActivity. The page reloads whenever the
 * window regains focus, and the back key walks the page's history before leaving. The WebView is
 * destroyed before the activity finishes tearing down.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.BuyLogActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.BuyZhiYaoActivity;
import com.zenlador.shunbian.utils.WebUrls;

/**
 * 客服协助
 */
public class ZhiYaoActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_yaolayout);
        // Binding has to follow setContentView, since it looks the views up in the inflated
        // layout, and initViews relies on web being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText("客服协助");
        setRightButton("购买记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, BuyLogActivity.class));
            }
        });
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.loadUrl(WebUrls.SERVICE_URL);
    }

    @OnClick(R.id.tv_buy)
    public void onClick() {
        startActivity(new Intent(context, BuyZhiYaoActivity.class));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This fires on every regain of focus, such as returning from the purchase screen or
        // closing a dialog, so the page is fetched again each time.
        if (hasFocus) {
            web.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A failure here is only printed, so super.onDestroy() still runs.
        try {
            web.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
