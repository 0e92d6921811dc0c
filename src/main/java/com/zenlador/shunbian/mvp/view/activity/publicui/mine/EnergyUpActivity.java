/*
 * Shows the user's current energy value and a list of items fetched from the server, and sends a
 * tap on a row to the screen that matches that item. onStart asks CertPresenter.promoteEnergy for
 * the list with the user id and gives the result to the adapter, while onResume shows the energy
 * value held by SessionManager. onClick takes the tapped row's index from the view tag, picks that
 * entry from promoteEnergyList and routes on its cardType. Certificate types go through
 * openCertByStatus, which checks the personal certificate first and then opens either a status
 * page or an upload page, depending on the entry's status.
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
import com.zenlador.shunbian.mvp.contract.impl.CertPresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertCompanyActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.AchievementActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.AchievementListActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.achievement.MyProfessionActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.EditJobInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.ShowJobInfoActivity;
import com.zenlador.shunbian.mvp.view.adapter.EnergyUpAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.CertCheckUtils;
import com.zenlador.shunbian.utils.SessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnergyUpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.lists)
    RecyclerView lists;
    private EnergyUpAdapter adapter;
    /**
     * The last list received from the server. onClick indexes into it, and it is filled in the
     * same callback that fills the adapter, so every row on screen has a matching entry.
     */
    private List<PromoteEnergyRes> promoteEnergyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_energyvalue_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("提升征能值");
        // The activity is passed in twice. onClick below expects each clicked view's tag to hold
        // an Integer index into promoteEnergyList.
        adapter = new EnergyUpAdapter(this, this);
        lists.setAdapter(adapter);
        lists.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a value changed on another screen shows on return; the + ""
        // makes it a String, because TextView.setText(int) would treat the number as a resource
        // id.
        tvEnergy.setText(SessionManager.getEnergy() + "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate re-fetches the list each time the screen becomes
        // visible again, for example after coming back from a certificate page.
        loadEnergyData();
    }

    private void loadEnergyData() {
        Map<String, Object> map = new HashMap<>();
        // userId is an inherited field.
        map.put("userid", userId);
        new CertPresenter().promoteEnergy(map, new MyCallback<PromoteEnergyRes>() {
            @Override
            public void loadingDataSuccess(PromoteEnergyRes data) {
                handleEnergyList(data);
            }

            void handleEnergyList(PromoteEnergyRes res) {
                // The list is replaced as a whole, and the adapter and onClick share this same
                // reference.
                promoteEnergyList = res.getResult();
                adapter.setItems(promoteEnergyList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.bt_energy_about)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_energy_about:
                startActivity(new Intent(activityContext, CustomWebViewActivity.class).putExtra("url", ApiUrls.energyExplainUrl));
                break;
        }
    }

    @Override
    public void onClick(View view) {

        // The tag is the row index set for the clicked view; the chosen entry supplies every extra
        // built below.
        PromoteEnergyRes p = promoteEnergyList.get((Integer) view.getTag());
        // This intent is used only for status 4 in openCertByStatus; it carries the whole entry as
        // "p", so PromoteEnergyRes must be Parcelable or Serializable for putExtra to accept it.
        Intent i = new Intent(this, MyProfessionActivity.class).putExtra("cardType", p.getCardType());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("p", p);
        // Status-page intent carrying the entry's fields one by one; both intents are built before
        // the switch although at most one is started.
        Intent i2 = new Intent(this, CertStatusActivity.class).putExtra("ischange", p.getIschange()).
                putExtra("usertype", p.getUsertype()).
                putExtra("status", p.getStatus()).
                putExtra("createTime", p.getCreateTime()).
                putExtra("cardType", p.getCardType()).
                putExtra("authid", p.getAuthid()).
                putExtra("remark", p.getRemark());

        // 0 opens personal certification directly; 2 to 8 go through openCertByStatus with a
        // display name; 9, 200 and 300 are gated by checkCertWithDialog; 100 opens base info; 400
        // picks by resume state. Any other cardType starts nothing.
        switch (p.getCardType()) {
            case 0://个人信息
                startActivity(new Intent(this, CertPersonalActivity.class));
                break;
            case 2://社保
                openCertByStatus(p.getStatus(), i2, i, "社保卡");
                break;
            case 3://驾驶证
                openCertByStatus(p.getStatus(), i2, i, "驾驶证");
                break;
            case 4://健康证
                openCertByStatus(p.getStatus(), i2, i, "健康证");
                break;
            case 5://学历学籍
                openCertByStatus(p.getStatus(), i2, i, "学历学籍");
                break;
            case 6://社会保险证
                openCertByStatus(p.getStatus(), i2, i, "社会保险登记证");
                break;
            case 7://开户许可证
                openCertByStatus(p.getStatus(), i2, i, "开户许可证");
                break;
            case 8://卫生证
                openCertByStatus(p.getStatus(), i2, i, "卫生许可证");
                break;
            case 9:
                // Opens the next page only when the check returns true; the dialog text is the
                // personal-certification hint, the same one used for 200 and 300.
                if (CertCheckUtils.checkCertWithDialog(activityContext, getString(R.string.hint_for_dialog_achievement_cert_personal))) {
                    startActivity(new Intent(this, CertCompanyActivity.class));
                }
                break;
            case 100://基础信息
                startActivity(new Intent(this, EditBaseInfoActivity.class));
                break;
            case 200://履历
                if (CertCheckUtils.checkCertWithDialog(activityContext, getString(R.string.hint_for_dialog_achievement_cert_personal))) {
                    startActivity(new Intent(this, AchievementActivity.class).putExtra("p", p));
                }
                break;
            case 300:
                if (CertCheckUtils.checkCertWithDialog(activityContext, getString(R.string.hint_for_dialog_achievement_cert_personal))) {
                    // A fixed title and cardType 300 are sent together with the entry's total as
                    // "num".
                    startActivity(new Intent(this, AchievementListActivity.class)
                            .putExtra("title", "项目合作/授权证明")
                            .putExtra("num", p.getTotal())
                            .putExtra("cardType", 300));
                }
                break;
            case 400://简历
                // A complete resume opens the read-only view for this user; otherwise the editor
                // opens.
                if (SessionManager.isResumeOk()) {
                    startActivity(new Intent(activityContext, ShowJobInfoActivity.class).putExtra("userid", Integer.valueOf(userId)));
                } else {
                    startActivity(new Intent(activityContext, EditJobInfoActivity.class));
                }
                break;
        }
    }

    /**
     * Example: cardType 3 with status 2 passes the personal check, then opens CertStatusActivity
     * with name as its title. Status 4 opens MyProfessionActivity with the name instead, and any
     * status other than 1 to 4 does nothing.
     */
    private void openCertByStatus(int status, Intent i2, Intent i, String name) {
        if (CertCheckUtils.checkPersonalCert(activityContext)) {
            switch (status) {
                case 1:
                case 2:
                case 3:
                    i2.putExtra("title", name);
                    startActivity(i2);
                    break;
                case 4:
                    i.putExtra("name", name);
                    // On return, the reload in onStart refreshes the list.
                    startActivityForResult(i, 666);
                    break;
            }
        }
    }
}
