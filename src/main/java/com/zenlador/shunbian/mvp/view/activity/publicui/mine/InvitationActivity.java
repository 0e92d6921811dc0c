/*
 * Runs the commission-invitation screen: a web page loaded with caching turned off, the user's
 * balance, a withdraw button and an invite button that opens a share popup. The balance is read
 * from UserUtils in onCreate. It is read again each time loadBalance's refresh callback runs, and
 * onResume calls loadBalance every time the screen resumes. The page reloads whenever the window
 * gains focus. Back steps through the page's history before it closes the screen. The share popup
 * dims the activity window, and its dismiss listener restores full brightness.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.MyBankrollLogActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.MyWithdrawActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.ContactsActivity_;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.PermissionUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.ImageUtils;

import java.math.BigDecimal;

/**
 * 邀请得佣金
 */

public class InvitationActivity extends BaseActivity {

    /**
     * ButterKnife fills this field from the layout. It stays null until bind runs in onCreate, and
     * onDestroy destroys the WebView.
     */
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Holds the last value read from UserUtils, and is null when none is stored. The withdraw
     * check reads this field, so it is only as fresh as the last onCreate or refresh callback.
     */
    private BigDecimal balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_layout);
        // Must follow setContentView because the bindings look up views in the inflated layout.
        // Until this call, web and tvCount are null.
        ButterKnife.bind(this);
        title.setText("邀请得佣金");
        setRightButton("资金明细", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MyBankrollLogActivity.class));
            }
        });

        balance = UserUtils.getBalance();
        // A null balance, or one whose string form is exactly "0", is shown as "0.00". Any other
        // value keeps its own scale, so 12.5 shows "12.5" and 0.0 shows "0.0".
        tvCount.setText(balance != null ? balance.toString().equals("0") ? "0.00" : balance.toString() : "0.00");
        // With no cache, every load and every reload fetches the page from the network.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式，不走缓存
        web.loadUrl(WebUrls.INVITE_URL);
    }

    /**
     * The generated binding sends clicks on both views here through debouncing listeners, and the
     * view id picks the branch.
     */
    @OnClick({R.id.tv_withdraw, R.id.invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:  //提现
                // Withdrawal continues only when checkRealName returns true. The text passed asks
                // the user to complete real-name verification.
                if (InputFilterUtils.checkRealName(context, "实名认证通过后，才能申请提现，\n是否去认证")) {
                    // The full value is compared, so 10.01 is allowed and exactly 10 is refused.
                    // Only a balance above 10 opens the withdraw screen, and a null balance is
                    // refused.
                    if (balance != null && balance.compareTo(BigDecimal.TEN) > 0) {
                        startActivity(new Intent(context, MyWithdrawActivity.class));
                    } else {
                        ToastUtils.show("账户余额大于10元才可提现");
                    }
                }
                break;
            case R.id.invite:  //邀请
                // Both checks must pass. Because && short-circuits, the real-name check runs only
                // after the basic-info check succeeds, so the user sees at most one prompt per
                // tap.
                if (InputFilterUtils.checkBasicInfo(context, "完善基本资料后，才能邀请得佣金，\n是否去完善基本资料")
                        && InputFilterUtils.checkRealName(context, "实名认证通过后，才能邀请得佣金，\n是否去认证")) {
                    showSharePopup();
                }
                break;
        }
    }

    /**
     * Shows a full-screen popup built from pop_win_invitation. The activity window is dimmed to
     * alpha 0.5, and only the dismiss listener puts it back to 1.0, so every exit path calls
     * window.dismiss(). The QR-code tap does not dismiss, so the popup stays open after saving.
     */
    public void showSharePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_win_invitation, null);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive the back key, and outside-touchable lets outside
        // touches dismiss it. Because the popup fills the screen, the "blank" view's handler also
        // acts as the outside tap.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The same params object is changed here and in the dismiss listener. That is why it is
        // final and can be captured.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // The popup is shown at the bottom with zero offsets. Since it is MATCH_PARENT in both
        // directions, it covers the whole window.
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        view.findViewById(R.id.blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        view.findViewById(R.id.qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped qr_code view itself to ImageUtils.saveView, together with the
                // launcher icon resource.
                ImageUtils.saveView(v, R.mipmap.ic_launcher);
            }
        });
        view.findViewById(R.id.address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 9. Only the granted callback is overridden, so the contacts
                // screen opens and the popup closes only after permission is granted. Otherwise
                // the popup stays open.
                PermissionUtils.requestPermission(InvitationActivity.this, 9, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int... requestCode) {
                        startActivity(new Intent(context, ContactsActivity_.class));
                        window.dismiss();
                    }
                });
            }
        });
        view.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareContentBean bean = new ShareContentBean();
                bean.setTitle("用雀保 合作好");
                bean.setText("我正在参加雀保APP佣金大战，请点击注册帮我助战！");
                // The registration link carries the current user id as the refid query parameter.
                // It is used as both the title link and the content link.
                String url = "https://api.invite-app.example//c/v1/user/toreg?refid=" + UserUtils.getUserId();
                bean.setTitleUrl(url);
                bean.setUrl(url);
                bean.setImageUrl("http://img.invite-app.example/1_1515065399990.jpg");
                // The popup is dismissed right after the share call, which also restores the
                // window's alpha.
                ShareUtil.shareWechat(context, bean, 1);
                window.dismiss();
            }
        });
        view.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same content as the WeChat branch; only the ShareUtil target differs.
                // Keep the two branches in step when changing text or links.
                ShareContentBean bean = new ShareContentBean();
                bean.setTitle("用雀保 合作好");
                bean.setText("我正在参加雀保APP佣金大战，请点击注册帮我助战！");
                String url = "https://api.invite-app.example//c/v1/user/toreg?refid=" + UserUtils.getUserId();
                bean.setTitleUrl(url);
                bean.setUrl(url);
                bean.setImageUrl("http://img.invite-app.example/1_1515065399990.jpg");
                ShareUtil.shareQQ(context, bean, 1);
                window.dismiss();
            }
        });

    }

    /**
     * Asks UserUtils to refresh the user. On success the callback goes through onBalanceLoaded to
     * finalCallBack, which reads the balance again from UserUtils. The response object's own
     * fields are never read.
     */
    private void loadBalance() {
        UserUtils.refreshUser(new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object obj) {
                // This cast expects refreshUser to deliver a BaseRes. Any other object type throws
                // ClassCastException here.
                onBalanceLoaded((BaseRes<UserBeanRes>) obj);
            }

            public void onBalanceLoaded(BaseRes<UserBeanRes> balanceRes) {
                finalCallBack();
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // Re-reads the balance and formats it the same way as onCreate, so the displayed
                // value and the withdraw check stay in sync.
                balance = UserUtils.getBalance();
                tvCount.setText(balance != null ? balance.toString().equals("0") ? "0.00" : balance.toString() : "0.00");
            }
        });
    }

    /**
     * Fires each time the window gains focus, for example when the user returns from another
     * screen. Combined with the no-cache setting, this fetches the page again each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            web.reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate, so the balance is refreshed once more on
        // entry and again after returning from the withdraw screen.
        loadBalance();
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
        // The destroy call is wrapped so an exception from the WebView cannot skip
        // super.onDestroy.
        try {
            web.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
