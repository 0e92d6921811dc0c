/*
 * Shows one partner's profile card: avatar, name, category, gender, follower count, district,
 * score, honors and the latest showcased post. It offers actions to call, follow, share, report
 * and open the full showcase list. The card id arrives as the carduserid extra, and every onResume
 * calls loadDetails, whose reply is stored in detailsData and drawn by bindData. The click
 * handlers read detailsData and do nothing until the first reply has arrived. Following sends
 * addFocus and then reloads the card, and leaving with back returns the collected flag to the
 * caller.
 */
package com.zenlador.shunbian.mvp.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareUtil;
import cn.sharesdk.onekeyshare.bean.ShareContentBean;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.ReportActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.ExhibitionListActivity;
import com.zenlador.shunbian.mvp.view.adapter.EnergyAdapter;
import com.zenlador.shunbian.mvp.view.adapter.ExhibitionAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.ActionMenuPopup;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 合作伙伴详情页面
 */

public class DetailsDataActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.recycler_view_list_energy)
    RecyclerView recyclerViewListEnergy;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    @BindView(R.id.tv_energy_detail)
    TextView tvEnergyDetail;
    @BindView(R.id.energy_detail)
    LinearLayout energyDetail;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_workyear)
    TextView tvWorkyear;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ll_other_res)
    LinearLayout llOtherRes;
    @BindView(R.id.bottom_bn_layout)
    LinearLayout bottomBnLayout;
    @BindView(R.id.tv_jump)
    TextView tvJump;

    /**
     * Id of the profile being shown, from the carduserid extra; it is -1 when the extra is absent,
     * and that value is sent as is.
     */
    private int cardUserId;//个人名片id

    private EnergyAdapter energyAdapter;
    private ExhibitionAdapter exhibitionAdapter;
    /**
     * Last loaded profile; null until the first reply, and the handlers check it before use.
     */
    private DetailsDataRes detailsData;
    private IntentRes intentRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_data_layout);
        ButterKnife.bind(this);
        cardUserId = getIntent().getIntExtra("carduserid", -1);
        intentRes = getIntent().getParcelableExtra("intent");
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the follow state and content after returning from
        // screens such as the report or showcase list.
        loadDetails();
    }

    private void initViews() {
        title.setText("合作伙伴详情");

        energyAdapter = new EnergyAdapter(this);
        recyclerViewListEnergy.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewListEnergy.addItemDecoration(new com.zenlador.shunbian.view.DividerItemDecoration(context, 1, false));
        recyclerViewListEnergy.setAdapter(energyAdapter);


        exhibitionAdapter = new ExhibitionAdapter(this);
        exhibitionAdapter.setShowDivider(false);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new com.zenlador.shunbian.view.DividerItemDecoration(context, 1, false));
        recyclerViewList.setAdapter(exhibitionAdapter);

    }


    private void bindData() {

        if (detailsData != null) {
            // The More button is wired again on every bind; its menu lists share only, and adds
            // report when the viewer's id differs from the profile's user id.
            setRightButton("更多", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[][] items = {
                            {1, "分享"}
                    };

                    // The ids are compared as strings, so the numeric user id is joined to an
                    // empty string to convert it.
                    if (!UserUtils.getUserId().equals("" + detailsData.getUserInfo().getUserid())) {
                        items = new Object[][]{
                                {1, "分享"},
                                {2, "举报"}
                        };
                    }

                    new ActionMenuPopup(context, items)
                            .setOffsetX(-8)
                            .setOffsetY(-15)
                            .setOnItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Matched against the first element of each menu row above: 1
                                    // shares and 2 reports.
                                    switch (v.getId()) {
                                        case 1:
                                            ShareContentBean shareContentBean = new ShareContentBean();
                                            shareContentBean.setTitle("发现您需要的合作伙伴");
                                            shareContentBean.setText("刚才我在雀保APP发现了一个非常不错的合作伙伴，快去看看TA是你需要的合作伙伴吗？");
                                            // The shared link carries the partner's user id as a
                                            // query parameter.
                                            String shareUrl = "https://api.share-app.example/c/v1/user/share?userid=" + detailsData.getUserInfo().getUserid();
                                            shareContentBean.setTitleUrl(shareUrl);
                                            shareContentBean.setUrl(shareUrl);
                                            shareContentBean.setImageUrl("http://img.share-app.example/1_1515065399990.jpg");
                                            ShareUtil.showShare(context, shareContentBean);

                                            break;
                                        case 2:
                                            // A second self-check before the report screen opens,
                                            // this time against the inherited userId.
                                            if (userId.equals("" + detailsData.getUserInfo().getUserid())) {
                                                ToastUtils.show("您不能举报自己");
                                            } else {
                                                // The report screen receives the partner's id as
                                                // both dealid and userid, plus a fixed keytype of 5.
                                                context.startActivity(new Intent(context, ReportActivity.class)
                                                        .putExtra("dealid", String.valueOf(detailsData.getUserInfo().getUserid()))
                                                        .putExtra("userid", String.valueOf(detailsData.getUserInfo().getUserid()))
                                                        .putExtra("keytype", "5")
                                                );
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }).show(v);
                }
            });
        }

        // Nothing below runs without data, so the views keep whatever they showed before.
        if (detailsData == null) {
            return;
        }

        // Copy the partner flag from the reply's root onto the user info object.
        detailsData.getUserInfo().setIsPartner(detailsData.getIsPartner());
        // An empty or null category hides the label instead of showing a blank one.
        if (TextUtils.isEmpty(detailsData.getUserInfo().getCategoryName())) {
            tvCategory.setVisibility(View.GONE);
        } else {
            tvCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(detailsData.getUserInfo().getCategoryName());
        }
        tvAge.setText(detailsData.getUserInfo().getAgedesc());
        ImageLoader.setGenderIcon(detailsData.getUserInfo().getGender(), ivAuth);
        ImageLoader.loadAvatar(detailsData.getUserInfo().getAvatar(), ivHeadimg);
        // tvWorkyear shows the follower count, e.g. a count of 12 becomes 被12人关注.
        tvWorkyear.setText("被" + detailsData.getUserInfo().getAddTimes() + "人关注");
        tvDistrict.setText(detailsData.getUserInfo().getDistrict().getDistrictdesc());
        tvEnergyDetail.setText(detailsData.getUserInfo().getEnergy().toString() + "分");

        // An empty or null honor list leaves the adapter's earlier data in place.
        List<DetailsDataRes.Honor> honors = detailsData.getHonorList();
        if (honors != null && honors.size() > 0) {
            energyAdapter.setData(honors).notifyDataSetChanged();
        }

        // Only the single latest post is shown; the more link appears only when feedCount is above
        // 1, e.g. 3 posts give one card plus the link.
        if (detailsData.getFeed() != null) {
            List<DynamicRes> list = new ArrayList<>();
            list.add(detailsData.getFeed());
            exhibitionAdapter.setData(list).notifyDataSetChanged();
            llMore.setVisibility(detailsData.getFeedCount() > 1 ? View.VISIBLE : View.GONE);
            ((View) llMore.getParent().getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) llMore.getParent().getParent()).setVisibility(View.GONE);
        }


        // The shared empty-state block is set up with this page's no-showcase icon and message.
        ivNothing.setImageResource(R.drawable.ic_nothing_empty_currency);
        tvNothing.setText("暂无展示");
        llDataNothing.setBackgroundResource(R.color.background3);

        // The empty block and the other-content block swap on the showcase section's visibility: a
        // null feed hides the section, so the empty block shows and llOtherRes hides.
        if (((View) llMore.getParent().getParent()).getVisibility() == View.GONE) {
            llDataNothing.setVisibility(View.VISIBLE);
            llOtherRes.setVisibility(View.GONE);
        } else {
            llDataNothing.setVisibility(View.GONE);
            llOtherRes.setVisibility(View.VISIBLE);
        }

        String realname = detailsData.getUserInfo().getRealname();
        String username = detailsData.getUserInfo().getUsername();
        tvUsername.setText(username);
        //是否已经收藏
        if (detailsData.getIsCollected() == 1) {
            // An isCollected of 1 means already followed, so the label stops taking clicks; any
            // other value keeps it clickable.
            tvFocus.setText("已关注");
            tvFocus.setClickable(false);
        } else {
            tvFocus.setText("＋关注");
            tvFocus.setClickable(true);
        }

        // On the viewer's own card the bottom action bar is hidden; on any other card the right
        // title button is made visible.
        if (userId.equals(detailsData.getUserInfo().getUserid().toString())) {
            bottomBnLayout.setVisibility(View.GONE);
        } else {
            rightTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (detailsData != null) {
            intent.putExtra("collected", detailsData.getIsCollected());
        }
        // Result code 10 carries the latest collected flag, or no extra when the profile never
        // loaded.
        setResult(10, intent);
        super.onBackPressed();
    }

    /**
     * Shows the loading dialog, requests the card with both the card id and the viewer's id, then
     * stores the reply and binds it.
     */
    public void loadDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("carduserid", cardUserId);
        map.put("myuserid", userId);
        LoadingDialog.getInstance().show();

        new NetworkRequestUtils().simpleNetworkRequest("getDetailsData", map, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                handleResponse((BaseRes<DetailsDataRes>) result);
            }

            public void handleResponse(BaseRes<DetailsDataRes> res) {
                detailsData = res.getResult();
                bindData();
            }
        });

        // The viewer's own info is refreshed alongside the card request, with no callback.
        UserUtils.refreshUserInfo((RequestCallback) null);
    }

    @OnClick({R.id.call_btn, R.id.ll_more, R.id.tv_focus, R.id.tv_jump})
    public void onClick(View view) {
        // Every button is ignored until the first profile has loaded.
        if (detailsData != null) {
            switch (view.getId()) {
                case R.id.call_btn:
                    // Passes the partner's id, mobile, getFrom and getYyUserMobile values and the
                    // order-id flag to InputFilterUtils, which runs the call flow.
                    InputFilterUtils.callUser(this, detailsData.getUserInfo().getUserid(), detailsData.getUserInfo().getMobile(), detailsData.getUserInfo().getFrom(), detailsData.getUserInfo().getYyUserMobile(), detailsData.isNeedOrderid());
                    break;
                case R.id.ll_more:
                    // Opens the full showcase list for this partner, with the id passed as a
                    // string.
                    startActivity(new Intent(context, ExhibitionListActivity.class).putExtra("userid", "" + detailsData.getUserInfo().getUserid()));
                    break;
                case R.id.tv_focus:
                    Map<String, Object> map = new HashMap<>();
                    map.put("fromuserid", userId);
                    map.put("touserid", detailsData.getUserInfo().getUserid());
                    // After a successful follow, reloading the card redraws the label as 已关注 and
                    // stops it taking clicks.
                    new NetworkRequestUtils().simpleNetworkRequest("addFocus", map, new RequestCallback() {
                        @Override
                        public void loadingDataSuccess(Object result) {
                            handleResponse((BaseRes<String>) result);
                        }

                        public void handleResponse(BaseRes<String> res) {
                            ToastUtils.show("关注成功");
                            loadDetails();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
