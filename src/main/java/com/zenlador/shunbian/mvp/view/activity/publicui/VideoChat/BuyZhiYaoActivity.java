/*
 * Shows a purchase screen whose plan depends on the user's recommend value, and turns a confirm
 * tap into a server order followed by a payment popup. onCreate fixes amount and smsTimes: one
 * plan for recommend 0, or a three-way radio choice for recommend 1. A WebView shows a page chosen
 * by that same value. Tapping confirm sends the current amount and smsTimes to "createOrder". The
 * returned order id, with the same two values, feeds PaySelectPopWin. The WebView is reloaded on
 * every focus gain, takes back presses while it has history, and is destroyed before the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.PaySelectPopWin;

import java.util.HashMap;
import java.util.Map;

public class BuyZhiYaoActivity extends BaseActivity {

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_hint_rule)
    TextView tvHintRule;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.web)
    WebView web;
    /**
     * Price and count of the selected plan, written only in onCreate and the radio listener and
     * read on confirm; if recommend is neither 0 nor 1 no branch assigns them and both stay 0.
     */
    private int amount, smsTimes;
    /**
     * Boxed so it is null until the first createOrder reply; each later order overwrites it.
     */
    private Integer orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_calltime_layout);
        ButterKnife.bind(this);
        title.setText("购买客服协助");
        // With caching off, each loadUrl and each reload in onWindowFocusChanged fetches the page
        // again.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Recommend 0 gets one fixed plan (amount 8, smsTimes 1) and never makes rgType visible or
        // attaches a listener to it.
        if (UserUtils.getUserInfo().getRecommend() == 0) {
            tvFree.setText(R.string.tv_buy_calltime_smstimes_normal_1);
            tvTotal.setText(R.string.tv_buy_calltime_amount_normal_1);
            amount = 8;
            smsTimes = 1;
        } else if (UserUtils.getUserInfo().getRecommend() == 1) {//电商
            rgType.setVisibility(View.VISIBLE);
            rb1.setText(Html.fromHtml(getString(R.string.tv_buy_calltime_rb11)));
            rb2.setText(Html.fromHtml(getString(R.string.tv_buy_calltime_rb22)));
            rb3.setText(Html.fromHtml(getString(R.string.tv_buy_calltime_rb33)));
            // Each radio id maps to its own texts and price pair; for example checking rb_2 sets
            // amount 188 and smsTimes 220, which the next confirm tap sends.
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                    switch (checkId) {
                        case R.id.rb_1:
                            tvFree.setText(R.string.tv_buy_calltime_smstimes_seller_1);
                            tvTotal.setText(R.string.tv_buy_calltime_amount_seller_1);
                            amount = 98;
                            smsTimes = 100;
                            break;
                        case R.id.rb_2:
                            tvFree.setText(R.string.tv_buy_calltime_smstimes_seller_2);
                            tvTotal.setText(R.string.tv_buy_calltime_amount_seller_2);
                            amount = 188;
                            smsTimes = 220;
                            break;
                        case R.id.rb_3:
                            tvFree.setText(R.string.tv_buy_calltime_smstimes_seller_3);
                            tvTotal.setText(R.string.tv_buy_calltime_amount_seller_3);
                            amount = 278;
                            smsTimes = 340;
                            break;
                    }
                }
            });

            // Nothing is checked programmatically, so the listener has not fired yet; these lines
            // repeat the rb_1 values by hand and must change together with the rb_1 case.
            tvFree.setText(R.string.tv_buy_calltime_smstimes_seller_1);
            tvTotal.setText(R.string.tv_buy_calltime_amount_seller_1);
            amount = 98;
            smsTimes = 100;
        }
        // The recommend value is appended to the base URL, so recommend 1 loads BUY_CALLTIME_URL
        // followed by "1".
        web.loadUrl(WebUrls.BUY_CALLTIME_URL + UserUtils.getUserInfo().getRecommend());
        tvHintRule.setText(Html.fromHtml(getString(R.string.tv_buy_calltime_rule)));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reloads each time the window regains focus, for example when the user comes back from
        // the rule page started below.
        if (hasFocus) {
            web.reload();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_hint_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://购买呼叫时长
                // The keys are the server's field names; userId is not declared in this class and
                // comes from BaseActivity.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("amount", amount);
                params.put("smstimes", smsTimes);
                params.put("userid", userId);
                new NetworkRequestUtils().simpleNetworkRequest("createOrder", params, new RequestCallback() {

                    @Override
                    public void loadingDataSuccess(Object result) {
                        // The reply is assumed to be a BaseRes whose result is the new order id.
                        handleOrderCreated((BaseRes<Integer>) result);
                    }

                    public void handleOrderCreated(BaseRes<Integer> result) {
                        orderId = result.getResult();
                        // The popup gets the same amount and smsTimes that were sent to
                        // createOrder, so a plan change between the request and the reply would
                        // pass the newer values here.
                        new PaySelectPopWin(context).setOrderInfo(amount, smsTimes, orderId).setPayCallback(new RequestCallback() {
                            @Override
                            public void loadingDataSuccess(Object result) {
                                handlePayResult((Integer) result);
                            }

                            public void handlePayResult(Integer status) {
                            }
                        }).show(BuyZhiYaoActivity.this);
                    }
                });
                break;
            case R.id.tv_hint_rule://查看购买规则
                startActivity(new Intent(context, JS2AndroidWebViewActivity.class).putExtra(IntentKeys.WEB_URL, WebUrls.BUY_RULE_URL));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when there is none does the activity itself
        // close.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView is wrapped so that an exception cannot stop super.onDestroy()
        // from running.
        try {
            web.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
