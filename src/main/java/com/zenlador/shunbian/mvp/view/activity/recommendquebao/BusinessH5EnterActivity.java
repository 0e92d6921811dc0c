/*
 * Shows the web page passed in the starting Intent under IntentKeys.URL, using the same layout as
 * BusinessH5Activity, and relabels the two bottom buttons in code. The call button hands the
 * customer-service number from resources to the inherited callPhone. The evaluate button opens
 * EvaluateBusinessActivity. Loading, title handling, reloading on focus, back navigation and
 * teardown follow the same rules as in BusinessH5Activity, but the share action points at
 * WebUrls.ENTER_URL.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaohat.EvaluateBusinessActivity;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.LoadingDialog;

public class BusinessH5EnterActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.call_btn)
    LinearLayout callBtn;
    @BindView(R.id.evaluate_btn)
    LinearLayout evaluateBtn;
    @BindView(R.id.bottom_bn_layout)
    LinearLayout bottomBnLayout;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with BusinessH5Activity, and the texts set at the end of onCreate
        // are what change the buttons' labels on this screen.
        setContentView(R.layout.activity_business_h5_layout);

        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.loadUrl(getIntent().getStringExtra(IntentKeys.URL));

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress past 70, for example 71, closes the shared loading dialog, while lower
                // values leave it showing.
                if (newProgress > 70) {
                    LoadingDialog.getInstance().dismiss();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title shows as "null". An 11-character title becomes its first ten
                // characters plus "...", and ten or fewer are shown whole.
                BusinessH5EnterActivity.this.title.setText("" + title);
                if (title != null && title.length() > 10) {
                    BusinessH5EnterActivity.this.title.setText(title.substring(0, 10) + "...");
                }
            }
        });

        setRightButton("分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareContentBean bean = new ShareContentBean();
                bean.setTitle("星桥超级门店");
                bean.setText("这个渠道不错！我跟他们合作后效果挺好，应该也符合你们公司的业务，推荐给你看看~");
                // The shared link is the enter page with share=1 appended, independent of where
                // the WebView has navigated since.
                String url = WebUrls.ENTER_URL + "?share=1";
                bean.setTitleUrl(url);
                bean.setUrl(url);
                bean.setImageUrl("http://img1.storefront.example/1_1515065399990.jpg");
                ShareUtil.showShare(context, bean);
            }
        });

        // The newline splits the first label over two lines.
        tvText1.setText("联系客服\n入驻星桥超级门店");
        tvText2.setText("评价/投诉商务代表");
    }

    @OnClick({R.id.call_btn, R.id.evaluate_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_btn:
                // The number is read from string resources, and the dialing itself is left to the
                // base class method.
                callPhone(getString(R.string.customer_service_tel));
                break;
            case R.id.evaluate_btn:
                startActivity(new Intent(context, EvaluateBusinessActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This reloads on every regain of focus, for example when returning from
        // EvaluateBusinessActivity.
        if (hasFocus) {
            web.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // History inside the WebView is consumed before the activity is allowed to close.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // An exception from destroy is printed and swallowed so super.onDestroy() always runs.
        try {
            web.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
