/*
 * Shows a partner detail page in a WebView and offers call and follow actions for the card's user.
 * onCreate loads the page from the intent URL, reads the card user id, hides the bottom action bar
 * on one's own card, and calls loadDetails. The details response is stored in detailsData, and
 * onClick needs it before either action runs. A successful follow calls loadDetails again, so the
 * follow label is refreshed from the returned state.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.mvp.LoadingDataCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.Constants;
import com.zenlador.shunbian.utils.PhoneCallUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 合作伙伴H5详情
 *
 */
public class RecommendH5Activity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.bottom_bn_layout)
    LinearLayout bottomBnLayout;

    /**
     * The card owner's id from the "userid" extra, or 0 when the extra is absent.
     */
    private int userId;
    /**
     * Null until the first details response arrives, and onClick ignores taps until then.
     */
    private DetailsDataRes detailsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_h5_layout);
        ButterKnife.bind(this);
        title.setText("合作伙伴详情");
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.loadUrl(getIntent().getStringExtra(Constants.URL));
        userId = getIntent().getIntExtra("userid", 0);
        // Compares as text: a userId of 42 matches only a current user id equal to "42", and in
        // that case the call and follow buttons are hidden.
        if (UserUtils.getUserId().equals(userId + "")) {
            bottomBnLayout.setVisibility(View.GONE);
        }
        loadDetails();
    }

    /**
     * 加载详情
     */
    public void loadDetails() {
        LoadingDialog.getInstance().show();
        Map<String, Object> params = new HashMap<>();
        // Sends the card owner and the current user; the reply's isCollected flag drives the
        // follow button.
        params.put("carduserid", userId);
        params.put("myuserid", UserUtils.getUserId());
        LoadingDialog.getInstance().show();
        new NetworkRequestUtils().simpleNetworkRequest("getDetailsData", params, new LoadingDataCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                onDetailsLoaded((BaseRes<DetailsDataRes>) data);
            }

            /**
             * 详情
             * @param data
             */
            public void onDetailsLoaded(BaseRes<DetailsDataRes> data) {
                detailsData = data.getResult();
                // An isCollected of 1 shows the followed label and makes the view unclickable, so
                // no further addFocus is sent. Any other value restores the clickable follow
                // label.
                if (detailsData.getIsCollected() == 1) {
                    tvFocus.setText("已关注");
                    tvFocus.setClickable(false);
                } else {
                    tvFocus.setText("＋关注");
                    tvFocus.setClickable(true);
                }
            }
        });

    }

    @OnClick({R.id.call_btn, R.id.tv_focus})
    public void onClick(View view) {
        if (detailsData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.call_btn: {
                // Dials through PhoneCallUtils with the card user's id, mobile, from value, the
                // other mobile field and the order flag from the details. activityContext must be
                // a KmsActivity, or the cast throws.
                PhoneCallUtils.call((KmsActivity) activityContext, detailsData.getUserInfo().getUserid(), detailsData.getUserInfo().getMobile(), detailsData.getUserInfo().getFrom(), detailsData.getUserInfo().getYyUserMobile(), detailsData.isNeedOrderid());
                break;
            }
            case R.id.tv_focus: {
                Map<String, Object> params = new HashMap<>();
                // Sends a follow request from the current user to the card's user. On success the
                // details are fetched again rather than the label being updated locally.
                params.put("fromuserid", UserUtils.getUserId());
                params.put("touserid", detailsData.getUserInfo().getUserid());
                new NetworkRequestUtils().simpleNetworkRequest("addFocus", params, new LoadingDataCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        onFocusAdded((BaseRes<String>) data);
                    }

                    public void onFocusAdded(BaseRes<String> data) {
                        loadDetails();
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reloads the page each time the window regains focus, for example after a dialog closes
        // or the user returns from another screen.
        if (hasFocus) {
            web.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and leaves the activity only when there
        // is none.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy is wrapped so that an exception from the WebView still lets super.onDestroy run.
        try {
            web.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
