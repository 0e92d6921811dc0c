/*
 * Shows the review state of one certificate or achievement entry: submit time, status text and
 * icon, hint, rejection reason and follow-up buttons. Values arrive as intent extras. Each
 * onResume asks the server again, by authid through "getAuthDetail" when an id is known, otherwise
 * by user and card type through "getProfession". A reply overwrites the fields, and
 * refreshStatusView redraws from them. The reload and update buttons open the editor matching
 * cardType under request code 0, and a RESULT_OK return reloads the details.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertProfessionActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;

import java.util.HashMap;
import java.util.Map;

public class CertStatusActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.tv_reload)
    TextView tvReload;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.company_status)
    LinearLayout companyStatus;

    @BindView(R.id.tv_hint_top)
    TextView tvHint;

    @BindView(R.id.bt_phone)
    Button btPhone;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.more_action)
    LinearLayout moreAction;

    @BindView(R.id.bt_update)
    Button btUpdate;

    /**
     * Review states are 1 passed, 2 rejected and 3 in review, as switched on in refreshStatusView.
     */
    private String remark;// 审核不通过的原因
    private String createTime;// 提交时间
    private int status;

    private int cardType;

    /**
     * Defaults to 0 when the extra is missing, which makes loadCertStatus query by user and card
     * type instead of by id.
     */
    private int authId;

    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cert_status);
        remark = getIntent().getStringExtra("remark");
        createTime = getIntent().getStringExtra("createTime");
        pageTitle = getIntent().getStringExtra("title");
        status = getIntent().getIntExtra("status", 0);
        cardType = getIntent().getIntExtra("cardType", 0);
        authId = getIntent().getIntExtra("authid", 0);

        // A missing or empty title shows as an empty string.
        title.setText(!TextUtils.isEmpty(pageTitle)? pageTitle:"");
    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up changes made in the editor screens.
        super.onResume();
        // 重新获取一次最新的认证信息
        loadCertStatus();
    }

    private void loadCertStatus() {
        Map<String, Object> params = new HashMap<>();
        String networkApiName = "getAuthDetail";
        // With a known id, the view is first drawn from the intent values, so the screen is filled
        // before the reply arrives.
        if (authId > 0) {
            params.put("authid", authId);
            refreshStatusView();
        } else {
            params.put("userid", userId);
            params.put("cardType", cardType);
            networkApiName = "getProfession";
        }

        new NetworkRequestUtils().simpleNetworkRequest(networkApiName, params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                // The untyped callback result is cast to the detail response.
                handleResult((BaseRes<CertDetailRes>) result);
            }

            public void handleResult(BaseRes<CertDetailRes> res) {
                CertDetailRes result = res.getResult();
                // A null result keeps the current values, and the screen is still redrawn through
                // finalCallBack.
                if (result != null) {
                    remark = result.getRemark();
                    createTime = result.getCreateTime();
                    status = result.getStatus();
                    cardType = result.getCardType();
                }
                finalCallBack();
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                refreshStatusView();
            }
        });
    }

    private void refreshStatusView() {
        // Keeps only the text before the first space, so "D T" becomes "D". The trimmed value is
        // written back, so later redraws give the same text.
        if (!TextUtils.isEmpty(createTime)) {
            if (createTime.split(" ").length > 0) {
                createTime = createTime.split(" ")[0];
            }
            tvTime.setText("提交时间：" + createTime);
        }
        // The call row and update button are hidden on every redraw; only the status cases below
        // show them again.
        llCall.setVisibility(View.GONE);
        btUpdate.setVisibility(View.GONE);
        tvHint.setText(R.string.hint_for_cert_personal);
        int passIcon = R.mipmap.icon_certificates_pass;
        int failedIcon = R.mipmap.icon_certificates_failed;
        int waitIcon = R.mipmap.icon_certificates_wait;

        // Card type 0 and card type 5 each have their own icon set; every other type uses the
        // certificate icons. Case 5 runs into default, which only breaks.
        switch (cardType) {
            case 0:
                passIcon = R.mipmap.icon_cert_pass;
                failedIcon = R.mipmap.icon_cert_failed;
                waitIcon = R.mipmap.icon_cert_wait;
                break;
            case 5:
                passIcon = R.mipmap.icon_education_pass;
                failedIcon = R.mipmap.icon_education_failed;
                waitIcon = R.mipmap.icon_education_wait;
            default:
                break;
        }

        // Status values other than 1 to 3 leave the status text and icon as they were.
        switch (status) {
            case 1:// 通过
                tvStatus.setText("审核已通过");
                ivStatus.setImageResource(passIcon);
                tvHint.setText(R.string.hint_for_cert_normal);
                moreAction.setVisibility(View.INVISIBLE);
                // Only passed entries of card type 3 or 5 offer the update button.
                if (cardType == 3 || cardType == 5) {
                    btUpdate.setVisibility(View.VISIBLE);
                }
                break;
            case 2:// 未通过
                tvStatus.setText("审核未通过");
                ivStatus.setImageResource(failedIcon);
                moreAction.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                break;
            case 3:// 审核中
                tvStatus.setText("审核中");
                ivStatus.setImageResource(waitIcon);
                moreAction.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // The reason line is set on every redraw, whatever the status.
        tvWhy.setText("审核未通过原因：" + remark);
    }

    @OnClick({R.id.tv_reload, R.id.bt_phone, R.id.bt_update})
    public void onViewClicked(View view) {
        // Reload and update share one path. Card type 0 opens the personal form, types 1 to 8 open
        // the profession form with a display name, and 10 to 16 switch the class to the matching
        // editor. Other types open the profession form without a name. The entry id is passed as
        // "zhi_id".
        switch (view.getId()) {
            case R.id.tv_reload:
            case R.id.bt_update:
                Intent intent = new Intent(this, CertProfessionActivity.class)
                        .putExtra("zhi_id", authId)
                        .putExtra("cardType", cardType);
                switch (cardType) {
                    case 0:// 个人信息
                        Intent intentPersonal = new Intent(this, CertPersonalActivity.class);
                        startActivityForResult(intentPersonal,0);
                        return;
                    case 1:// 资格能力
                        intent.putExtra("name", "资格/能力证书");
                        break;
                    case 2:// 社保卡cardType=2
                        intent.putExtra("name", "社保卡");
                        break;
                    case 3:// 驾驶证
                        intent.putExtra("name", "驾驶证");
                        break;
                    case 4:// 健康证
                        intent.putExtra("name", "健康证");
                        break;
                    case 5:// 学历学籍
                        intent.putExtra("name", "学历学籍");
                        break;
                    case 6:// 社保
                        intent.putExtra("name", "社会保险登记证");
                        break;
                    case 7:// 开户许可证
                        intent.putExtra("name", "开户许可证");
                        break;
                    case 8:// 卫生许可证
                        intent.putExtra("name", "卫生许可证");
                        break;
                    case 10:
                        intent.setClass(this, EditPublishingWorksActivity.class);
                        break;
                    case 11:
                        intent.setClass(this, EditInventionPatentActivity.class);
                        break;
                    case 12:
                        intent.setClass(this, EditHonorActivity.class);
                        break;
                    case 13:
                        intent.setClass(this, EditYuYanLevelActivity.class);
                        break;
                    case 14:
                        intent.setClass(this, EditJoinTeamActivity.class);
                        break;
                    case 15:
                    case 16:
                        intent.setClass(this, EditAuthorizationActivity.class);
                        break;
                    default:
                        break;
                }
                // Request code 0 brings the result back to onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_phone:
                callPhone(getString(R.string.customer_service_tel));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to RESULT_OK on request code 0. The returned status (3 when absent) is what
        // the first redraw shows when authId is positive, until the server reply replaces it.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if(data != null) {
                    status = data.getIntExtra("status", 3)	;
                }
                loadCertStatus();
            }
        }
    }
}
