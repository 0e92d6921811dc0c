/*
 * Shows the user's energy score and a list of items that can raise it, and routes a tap on an item
 * to the matching certification or profile page. The score comes from the "energy" intent extra
 * and is shown once in initViews. The list is fetched from the server in onStart each time the
 * screen becomes visible, so it refreshes after the user returns from any page opened here.
 * showEnergyList keeps the fetched list in energyResList, and onClick indexes that same list by
 * the tapped view's tag, so the list must be loaded before an item can be handled.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.model.service.impl.PromoteEnergyRequest;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertCompanyActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.AbilityValueDetailActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.AchievementActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.AchievementListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.MyProfessionActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.adapter.PromoteEnergyValueAdapter;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提升能力值界面
 */

public class PromoteEnergyValueActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lists)
    RecyclerView lists;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    /**
     * Last list received from the server. onClick looks items up in it by position, so it stays
     * null until the first response arrives and must match what the adapter shows.
     */
    private List<PromoteEnergyRes> energyResList;
    private PromoteEnergyValueAdapter energyAdapter;
    /**
     * Score string from the launching intent, passed on unchanged to the detail page.
     */
    private String energyValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_energyvalue_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initViews relies on lists and tvEnergy being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText("提升征能值");
        // The activity is passed twice and implements View.OnClickListener. Its onClick expects
        // each item view's tag to be that item's Integer position in energyResList.
        energyAdapter = new PromoteEnergyValueAdapter(this, this);
        lists.setAdapter(energyAdapter);
        lists.setLayoutManager(new LinearLayoutManager(this));
        // getStringExtra returns null when the extra is absent, and string concatenation then
        // displays "null分".
        energyValue = getIntent().getStringExtra("energy");
        tvEnergy.setText(energyValue + "分");
    }
    private void showEnergyList(List<PromoteEnergyRes> bean) {
        // Stored before being handed to the adapter so the click handler reads the same items the
        // list shows.
        energyResList = bean;
        energyAdapter.setEnergyList(energyResList);
        energyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate repeats the request whenever the activity returns
        // to the foreground, for example after a certification page closes.
        loadEnergyList();
    }

    /**
     * 加载征能值列表
     */
    private void loadEnergyList() {
        Map<String, Object> requestParamsMap = new HashMap<>();
        // userId is inherited from the base class and is sent under the key "userid".
        requestParamsMap.put("userid", userId);

        new PromoteEnergyRequest().getPromoteEnergyList(requestParamsMap, new RequestCallback() {

            @Override
            public void loadingDataSuccess(Object o) {
                handleResponse((PromoteEnergyRes) o);
            }

            public void handleResponse(PromoteEnergyRes result) {
                // The response wraps the list. getResult() is cast to a raw List and handed on, so
                // its elements are taken to be PromoteEnergyRes.
                showEnergyList((List) result.getResult());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.bt_energy_about, R.id.bt_energy_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_energy_about:
                startActivity(new Intent(context, JS2AndroidWebViewActivity.class).putExtra(IntentKeys.WEB_URL, WebUrls.ENERGY_INTRO));
                break;
            case R.id.bt_energy_update:
                // The update page gets the id from UserUtils rather than the inherited userId,
                // plus the score shown here.
                startActivity(new Intent(context, AbilityValueDetailActivity.class)
                        .putExtra("userid", UserUtils.getUserId())
                        .putExtra("energy", energyValue));
                break;
        }
    }

    /**
     * item的点击事件
     */
    @Override
    public void onClick(View v) {
        // The tag is unboxed from Integer, so a view without an Integer tag fails the cast, and a
        // position outside energyResList throws.
        PromoteEnergyRes bean = energyResList.get((Integer) v.getTag());
        // Both intents are built before the card type is checked. certIntent carries the whole
        // item as "p" and intent carries its status fields; only openCertPage uses them, for types
        // 2 to 8.
        Intent certIntent = new Intent(PromoteEnergyValueActivity.this, MyProfessionActivity.class)
                .putExtra("cardType",bean.getCardType());
        certIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        certIntent.putExtra("p",bean);
        Intent intent = new Intent(PromoteEnergyValueActivity.this, CertStatusActivity.class)
                .putExtra("ischange", bean.getIschange())
                .putExtra("usertype", bean.getUsertype())
                .putExtra("status", bean.getStatus())
                .putExtra("createTime", bean.getCreateTime())
                .putExtra("cardType", bean.getCardType())
                .putExtra("authid", bean.getAuthid())
                .putExtra("remark", bean.getRemark());
        // Types 2 to 8 share one routing rule in openCertPage, while the others apply their own
        // checks. Types not listed, such as 1, do nothing.
        switch (bean.getCardType()) {
            //个人身份证
            case 0:
                // Only base info is checked here, whereas types 2 to 9 also require real-name
                // authentication.
                if (InputFilterUtils.checkBaseInfo(context, "完善基本资料后，才能进行实名认证，\n是否去完善基本资料")){
                    startActivity(new Intent(this, CertPersonalActivity.class));
                }
                break;
            //社保卡
            case 2:
                openCertPage(bean.getStatus(), intent, certIntent, "社保卡");
                break;
            //驾驶证
            case 3:
                openCertPage(bean.getStatus(), intent, certIntent, "驾驶证");
                break;
            //健康证
            case 4:
                openCertPage(bean.getStatus(), intent, certIntent, "健康证");
                break;
            //学历学籍
            case 5:
                openCertPage(bean.getStatus(), intent, certIntent, "学历学籍");
                break;
            //社会保险登记证
            case 6:
                openCertPage(bean.getStatus(), intent, certIntent, "社会保险登记证");
                break;
            //开户许可证
            case 7:
                openCertPage(bean.getStatus(), intent, certIntent, "开户许可证");
                break;
            //卫生许可证
            case 8:
                openCertPage(bean.getStatus(), intent, certIntent, "卫生许可证");
                break;
            //企业认证
            case 9:
                // The checks run in order: real-name authentication is checked only once base info
                // passes, and each failing check shows its own prompt.
                if (InputFilterUtils.checkBaseInfo(context, "完善基本资料后，才能提交其他资料，\n是否去完善基本资料")) {
                    if (InputFilterUtils.checkRealNameAuth(context, "实名认证通过后，才能提交其他资料，\n是否提交实名认证")) {
                        startActivity(new Intent(this, CertCompanyActivity.class));
                    }
                }
                break;
            //基本资料
            case 100:
                // Opens with no precondition.
                startActivity(new Intent(this, EditBaseInfoActivity.class));
                break;
            case 200:
                // && short-circuits, so checkRealNameAuth runs only after base info passes. This
                // overload takes no custom message.
                if (InputFilterUtils.checkBaseInfo(context, "完善基本资料后，才能提交其他资料，\n是否去完善基本资料")
                        && InputFilterUtils.checkRealNameAuth(context)) {
                    startActivity(new Intent(this, AchievementActivity.class)
                            .putExtra("p", bean));
                }
                break;
            //项目合作/授权证明
            case 300:
                if (InputFilterUtils.checkBaseInfo(context, "完善基本资料后，才能提交其他资料，\n是否去完善基本资料")
                        && InputFilterUtils.checkRealNameAuth(context)) {
                    // The list page gets a fixed title, the item's total count and card type 300.
                    startActivity(new Intent(this, AchievementListActivity.class)
                            .putExtra("title", "项目合作/授权证明")
                            .putExtra("num", bean.getTotal())
                            .putExtra("cardType", 300));
                }
                break;

        }
    }

    /**
     * 证件对应的页面跳转工具
     */
    private void openCertPage(int status, Intent intent, Intent certIntent, String title) {
        // Nothing opens unless real-name authentication passes. Statuses outside 1 to 4 also open
        // nothing.
        if (InputFilterUtils.checkRealNameAuth(context)) {
            switch (status) {
                case 1:
                case 2:
                case 3:
                    // Statuses 1, 2 and 3 all open the status page, labelled with the certificate
                    // name, for example "驾驶证" for type 3.
                    intent.putExtra("title", title);
                    startActivity(intent);
                    break;
                case 4:
                    certIntent.putExtra("name", title);
                    // Status 4 opens the upload page with request code 666. onActivityResult only
                    // forwards to super, so the refreshed list comes from onStart instead.
                    startActivityForResult(certIntent, 666);
                    break;
            }
        }
    }
}
