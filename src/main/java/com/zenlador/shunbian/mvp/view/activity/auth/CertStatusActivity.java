/*
 * Shows the review state of one certification (passed, rejected or pending) and lets the user
 * resubmit it or call support. onCreate takes a first set of remark, time, status, cardType and
 * authid from the launching Intent. onResume calls loadCertDetail, which requests getAuthDetail by
 * authid or getProfession by user and cardType, copies the returned fields over that set, and then
 * has refreshView redraw. The resubmit controls open an editor chosen by cardType for a result. A
 * RESULT_OK return reloads the detail, so the page is redrawn after each resume and each
 * successful edit.
 */
package com.zenlador.shunbian.mvp.view.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.CertSchoolActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.EditHonorActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.EditJoinTeamActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.EditYuYanLevelActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.InventPatentActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.MyProfessionActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.ProveInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.PublishWorkActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证通用状态页，用户职业、学历
 */
public class CertStatusActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;//状态图片
    @BindView(R.id.tv_status)
    TextView tvStatus;//状态描述
    @BindView(R.id.tv_time)
    TextView tvTime;//提交时间
    @BindView(R.id.tv_why)
    TextView tvWhy;//拒绝理由
    @BindView(R.id.more_action)
    LinearLayout moreAction;//联系客服模块
    @BindView(R.id.bt_update)
    Button btUpdate;//重新提交
    @BindView(R.id.tv_reload)
    TextView tvReload;//重新提交
    @BindView(R.id.bt_phone)
    Button btPhone;//提交问题
    @BindView(R.id.ll_call)
    LinearLayout llCall;//联系客服
    @BindView(R.id.company_status)
    ScrollView companyStatus;
    @BindView(R.id.tv_hint_top)
    TextView tvHint;

    /**
     * Taken from the "title" extra; when it is absent the title bar is set to an empty string.
     */
    private String pageTitle;//标题栏内容


    private String remark;//拒绝理由
    private String createTime;//提交时间
    /**
     * Starts from the "status" extra with default 0, which matches no case in refreshView, so only
     * the time, hint and reason texts are set for it.
     */
    private int status;//审核状态：1 已审核通过 2 已审核未通过 3 审核中
    /**
     * Chooses the editor in onViewClicked and is overwritten by the server result; 0 routes to
     * CertPersonalActivity.
     */
    private int cardType;//认证类型
    /**
     * 0 when the "authid" extra is missing, which sends loadCertDetail down the getProfession
     * branch.
     */
    private int authId;//我的职业认证项目对应的id，大于0时按id获取认证详情
    /**
     * onActivityResult reacts only to this code, so every editor started from this page must use
     * it.
     */
    private static final int REQUEST_UPLOAD = 0;//重新提交模块自定义请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cert_status);
        remark = getIntent().getStringExtra("remark");
        createTime = getIntent().getStringExtra("createTime");
        pageTitle = getIntent().getStringExtra("title");
        status = getIntent().getIntExtra("status", 0);
        cardType = getIntent().getIntExtra("cardType", 0);
        authId = getIntent().getIntExtra("authid", 0);//我的职业认证项目对应的id
        title.setText(TextUtils.isEmpty(pageTitle) ? "" : pageTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate re-fetches the detail each time the page returns
        // to the foreground, including after an editor closes.
        loadCertDetail();
    }

    /**
     * 根据职业类型和id是否==0获取相应的职业认证详情
     */
    private void loadCertDetail() {
        Map<String, Object> map = new HashMap<>();
        String api;
        // A positive id asks for one specific item; otherwise the server is asked by user and
        // cardType, the path taken when no id was passed.
        if (authId > 0) {

            api = "getAuthDetail";
            map.put("authid", authId);
            // Draws the Intent values at once so the page is filled while the request runs; the
            // getProfession branch draws only after the response.
            refreshView();//刷新状态图标和内容显示
        } else {

            api = "getProfession";
            map.put("userid", userId);
            map.put("cardType", cardType);
        }
        new NetworkRequestUtils().simpleNetworkRequest(api, map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                // The cast expects the callback to deliver a BaseRes<CertDetailRes> for both
                // endpoints.
                applyResult((BaseRes<CertDetailRes>) result);
            }

            public void applyResult(BaseRes<CertDetailRes> res) {
                CertDetailRes entity = res.getResult();
                // A null result keeps the earlier values, yet finalCallBack still redraws with
                // them.
                if (entity != null) {
                    remark = entity.getRemark();
                    createTime = entity.getCreateTime();
                    status = entity.getStatus();
                    cardType = entity.getCardType();
                }
                finalCallBack();
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                refreshView();//刷新状态图标和内容显示
            }
        });
    }

    /**
     * 状态变更刷新show
     */
    private void refreshView() {
        // Only the text before the first space is kept, so "part1 part2" becomes "part1", and the
        // field itself is overwritten, so later redraws see the trimmed value. A string of only
        // spaces splits into an empty array, which the length check guards against.
        if (!TextUtils.isEmpty(createTime)) {
            if (createTime.split(" ").length > 0) {
                createTime = createTime.split(" ")[0];
            }
            tvTime.setText("提交时间：" + createTime);
        }
        // Both are hidden before the switch so a change between redraws, such as 2 to 3 after
        // resubmitting, does not leave the support row or the update button showing.
        llCall.setVisibility(View.GONE);
        btUpdate.setVisibility(View.GONE);
        // Default hint for statuses 2, 3 and unknown values; only case 1 replaces it.
        tvHint.setText(R.string.hint_for_cert_personal);

        switch (status) {
            case 1://1 已通过
                tvStatus.setText(R.string.tv_usercert_status_yes);
                ivStatus.setImageResource(R.mipmap.ic_cert_yes);
                tvHint.setText(R.string.hint_for_cert_normal);//已通过的不显示修改联系客服提示语
                moreAction.setVisibility(View.INVISIBLE);
                // Among passed items, only cardType 3 offers the update button.
                if (cardType == 3) {
                    btUpdate.setVisibility(View.VISIBLE);//如果是驾驶证可以重新上传时就显示
                }
                break;
            case 2://2 未通过
                tvStatus.setText(R.string.tv_usercert_status_no);
                ivStatus.setImageResource(R.mipmap.ic_cert_no);
                moreAction.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                break;
            case 3://3 待审核
                tvStatus.setText(R.string.tv_usercert_status_wait);
                ivStatus.setImageResource(R.mipmap.ic_cert_wait);
                moreAction.setVisibility(View.INVISIBLE);
                break;
        }
        // Set for every status, including passed and pending; this method does not change the
        // visibility of tvWhy.
        tvWhy.setText("审核未通过原因：" + remark);

    }

    @OnClick({R.id.tv_reload, R.id.bt_phone, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reload://认证详情重新提交
            case R.id.bt_update:
                // Built once with "zhi_id" and "cardType"; most types only add a "name" extra,
                // while others switch the target with setClass and keep those extras. Values not
                // listed below, such as 9, open MyProfessionActivity with no name.
                Intent intent = new Intent(this, MyProfessionActivity.class).putExtra("zhi_id", authId).putExtra("cardType", cardType);
                switch (cardType) {
                    case 0:
                        // Type 0 uses its own Intent without extras and returns, so the shared
                        // startActivityForResult below is skipped.
                        startActivityForResult(new Intent(this, CertPersonalActivity.class), REQUEST_UPLOAD);
                        return;
                    case 2:
                        intent.putExtra("name", "社保卡");
                        break;
                    case 6:
                        intent.putExtra("name", "社会保险登记证");
                        break;
                    case 1:
                        intent.putExtra("name", "资格/能力证书");
                        break;
                    case 5:
                        intent.setClass(this, CertSchoolActivity.class);
                        intent.putExtra("name", "学历学籍");
                        // CertSchoolActivity gets the id a second time under "authid", besides
                        // "zhi_id".
                        intent.putExtra("authid", authId);
                        break;
                    case 3:
                        intent.putExtra("name", "驾驶证");
                        break;
                    case 10:
                        intent.setClass(this, PublishWorkActivity.class);
                        break;
                    case 11:
                        intent.setClass(this, InventPatentActivity.class);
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
                        intent.setClass(this, ProveInfoActivity.class);
                        break;
                    case 4:
                        intent.putExtra("name", "健康证");
                        break;
                    case 7:
                        intent.putExtra("name", "开户许可证");
                        break;
                    case 8:
                        intent.putExtra("name", "卫生许可证");
                        break;
                }
                startActivityForResult(intent, REQUEST_UPLOAD);
                break;
            case R.id.bt_phone://联系客服
                // The call is refused while a video chat is active, and a toast asks the user to
                // try again later.
                if (App.getInstance().videoChatActive) {
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                callPhone(getString(R.string.customer_service_tel));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the page as it is; it still refreshes in
        // onResume.
        if (requestCode == REQUEST_UPLOAD && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                // Without the extra the status falls back to 3 (pending); with no data at all it
                // stays unchanged. In the authid branch refreshView draws this local value first,
                // then the server's value replaces it.
                status = data.getIntExtra("status", 3);//更新上传状态为等待审核
            }
            loadCertDetail();//重新获取认证详情
        }
    }
}
