/*
 * Shows customer-service hours and a phone number fetched from the server, and lets the user copy
 * either of two contact handles to the clipboard or place a call. loadServiceInfo runs once in
 * onCreate and stores the result in serviceInfo. The click handler returns early until that field
 * is set, so taps before the response arrives do nothing.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CustomerServiceRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.HashMap;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_official_call)
    TextView tvOfficialCall;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_official_qq)
    TextView tvOfficialQq;
    @BindView(R.id.tv_official_wechat)
    TextView tvOfficialWechat;
    private CustomerServiceRes serviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);

        title.setText("联系蓝鲸");

        loadServiceInfo();
    }

    /**
     * All three images route here; with serviceInfo still null no copy, toast or call happens.
     */
    @OnClick({R.id.iv_call, R.id.iv_copyqq, R.id.iv_copywechat})
    public void copys(View view) {
        if (serviceInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_copyqq:
                copyToClipboard(serviceInfo.getQQ(), activityContext);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.iv_copywechat:
                copyToClipboard(serviceInfo.getWeChat(), activityContext);
                ToastUtils.showShort("复制成功");
                break;
            // The call is refused with a toast while the app-wide videoChatActive flag is set;
            // otherwise callPhone dials the service number.
            case R.id.iv_call:
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                } else {
                    callPhone(serviceInfo.getServiceTel());
                }
                break;
        }
    }

    /**
     * 将文本内容复制到剪贴板
     */
    public static void copyToClipboard(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    /**
     * 加载客服相关信息
     */
    private void loadServiceInfo() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("getServiceInfo", params, new MyCallback<BaseRes<CustomerServiceRes>>() {
            @Override
            public void loadingDataSuccess(BaseRes<CustomerServiceRes> response) {
                // Storing the result first makes the copy and call actions work from here on; only
                // the hours and phone number are written into text views.
                serviceInfo = response.getResult();
                tvServiceTime.setText("服务时间：" + serviceInfo.getServiceTime());
                tvOfficialCall.setText("蓝鲸团队电话：" + serviceInfo.getServiceTel());
            }

            // Only defers to MyCallback's default, so on failure serviceInfo stays null and the
            // click actions stay inert.
            @Override
            public void loadingDataError(Throwable errorMsg) {
                super.loadingDataError(errorMsg);
            }
        });
    }

}
