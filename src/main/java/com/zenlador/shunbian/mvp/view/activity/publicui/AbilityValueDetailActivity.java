/*
 * Shows a user's energy value with a row of four grade markers, an icon placed along a scale, and
 * a list of detail records fetched by the presenter. onCreate reads the "userid" and "energy"
 * extras and builds the list with its empty view. It hides the update button unless the shown user
 * is the signed-in one. Each onResume reloads the records; on success the callback fills the
 * grade, the value label and the list, then registers a pre-draw listener that places the icon
 * once the bar has been measured. The energy string from the intent, not the response, drives the
 * grade, label and icon.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.AbilityValueDetailRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.ability.Presenter;
import com.zenlador.shunbian.mvp.presenter.ability.impl.AbilityValuePresenter;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.PromoteEnergyValueActivity;
import com.zenlador.shunbian.mvp.view.adapter.AbilityValueListAdapter;
import com.zenlador.shunbian.utils.IntentKeys;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.utils.WebUrls;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 征能值明细
 */
public class AbilityValueDetailActivity extends BaseActivity {

    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.energe_grade_1)
    TextView energeGrade1;
    @BindView(R.id.energe_grade_2)
    TextView energeGrade2;
    @BindView(R.id.energe_grade_3)
    TextView energeGrade3;
    @BindView(R.id.energe_grade_4)
    TextView energeGrade4;
    @BindView(R.id.energe_grade)
    TextView energeGrade;
    @BindView(R.id.energe_icon)
    RelativeLayout energeIcon;
    @BindView(R.id.energe_toolbar)
    FrameLayout energeToolbar;
    @BindView(R.id.recycler_view_list)
    XRecyclerView lists;
    @BindView(R.id.bt_energy_update)
    Button btEnergyUpdate;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    /**
     * Id of the user whose records are shown; sent as the "userid" request parameter and compared
     * with the signed-in id.
     */
    private String userId;
    /**
     * Numeric text from the launching intent, forwarded to the promotion screen. Float.valueOf and
     * Double.valueOf parse it, so a null or non-numeric value throws when the records load or the
     * icon is placed.
     */
    private String energy;
    private AbilityValueListAdapter adapter;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abilityvalue_detail_layout);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userid");
        energy = getIntent().getStringExtra("energy");
        presenter = new AbilityValuePresenter(this);
        title.setText("");
        adapter = new AbilityValueListAdapter(this);
        lists.setLayoutManager(new LinearLayoutManager(this));
        lists.a(new DividerItemDecoration(this, 1, 1));
        lists.setAdapter(adapter);
        lists.setLoadingMoreEnabled(false);
        // Both paging gestures are off, so the list only changes through loadAbilityValue.
        lists.setPullRefreshEnabled(false);

        View emptyView = new EmptyView(context)
                .setIconResource(R.drawable.ic_nothing_empty_znz)
                .setMessage("征能值暂未更新")
                .getView();
        lists.setEmptyView(emptyView);

        // A missing userid never equals the signed-in id, so in that case the button is hidden
        // too.
        if (!UserUtils.getUserId().equals(userId)) {
            btEnergyUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Reloading here means the list is fetched again after returning from the promotion or
        // about screens.
        super.onResume();
        loadAbilityValue();
    }


    @OnClick({R.id.bt_energy_update, R.id.bt_energy_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_energy_update:
                // The promotion screen opens only when the real-name dialog helper returns true;
                // otherwise the tap ends here.
                if (InputFilterUtils.showRealNameDialog(context, "实名认证通过后，\n才能提升征能值，是否去认证")) {
                    startActivity(new Intent(context, PromoteEnergyValueActivity.class).putExtra("energy", energy));
                }
                break;
            case R.id.bt_energy_about:
                startActivity(new Intent(context, JS2AndroidWebViewActivity.class)
                        .putExtra(IntentKeys.url, WebUrls.energyAbout));
                break;
        }
    }

    /**
     * Runs before each frame is drawn, when the toolbar and icon already have the measured widths
     * that setEnergyIconPosition needs. At 200 or more it shows and places the icon, then removes
     * itself so the placement happens once. Below 200 it stays registered and keeps the icon
     * invisible, though the icon still takes up its space. Returning true lets the frame draw.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (Float.valueOf(energy) >= 200) {
            energeIcon.setVisibility(View.VISIBLE);
            setEnergyIconPosition(Float.valueOf(energy).intValue());
            energeIcon.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        } else {
            energeIcon.setVisibility(View.INVISIBLE);
        }
        return true;
    };

    /**
     * 加载我的征能值
     */
    public void loadAbilityValue() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        presenter.loadData(params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                // The response is cast without a check, so the presenter must deliver an
                // AbilityValueDetailRes.
                bindAbilityValue((AbilityValueDetailRes) response);
            }

            public void bindAbilityValue(AbilityValueDetailRes response) {
                // The markers and the value label come from the intent's energy; only the list
                // content comes from the response.
                energeGrade.setText(updateEnergyGrade(Double.valueOf(energy)));
                tvEnergy.setText(energy +"");
                adapter.setData(response.getResult());
                adapter.refresh();
                // Registered after the data is bound, so placement waits for the next layout pass;
                // each successful load adds the listener again.
                energeGrade.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        });
    }

    /**
     * 更新征能等级
     *
     * @param currEnergy 当前征能值
     * @return 当前等级名称
     */
    private String updateEnergyGrade(double currEnergy) {
        // Every marker is made visible first, so a marker hidden by an earlier call comes back.
        // Then the marker for the value's band is hidden: 200 up to 400 hides the first, 400 up to
        // 600 the second, 600 up to 800 the third, 800 and above the fourth. Below 200 all four
        // stay visible. For 450, only the second marker is hidden.
        energeGrade1.setVisibility(View.VISIBLE);
        energeGrade2.setVisibility(View.VISIBLE);
        energeGrade3.setVisibility(View.VISIBLE);
        energeGrade4.setVisibility(View.VISIBLE);
        String grade = "";
        if (currEnergy >= 200 && currEnergy < 400) {
            grade = "";
            energeGrade1.setVisibility(View.INVISIBLE);
        } else if (currEnergy >= 400 && currEnergy < 600) {
            grade = "";
            energeGrade2.setVisibility(View.INVISIBLE);
        } else if (currEnergy >= 600 && currEnergy < 800) {
            grade = "";
            energeGrade3.setVisibility(View.INVISIBLE);
        } else if (currEnergy >= 800) {
            grade = "";
            energeGrade4.setVisibility(View.INVISIBLE);
        }
        return grade;
    }

    /**
     * 设置征能值图标位置
     *
     * @param num 需要显示的值
     */
    private void setEnergyIconPosition(int num) {
        // Values from 0 to 1000 map linearly onto the usable part of the bar. Example: a 600 px
        // bar leaves 600 - 100 = 500 px, and a value of 450 lands at 500 / 1000 * 450 = 225. A 40
        // px icon then gets a left margin of 225 - 20 = 205. Values above 1000 land past the
        // usable width.
        float totalPro = 1000;
        float tp = energeToolbar.getMeasuredWidth(); //总长度
        //留出最右边的距离,让征能值小图标全部显示出来
        float lpW = tp - (int) tp / 6;
        int _x = (int) (lpW / totalPro * num); //指定的位置
        //因为要放在征能值标题的位置，所以需要减去图标宽度的一半
        _x -= energeIcon.getMeasuredWidth() / 2;
        // New params replace the icon's existing ones, so the left margin set here alone positions
        // it inside the FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(_x, 0, 0, 0);
        energeIcon.setLayoutParams(params);
    }


}
