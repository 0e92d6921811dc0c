/*
 * Shows one user's card details, chosen by the "carduserid" extra. On every resume it sends
 * getDetailsData with that id and the current user's id as "myuserid". The response fills the
 * company header, the intro section, at most one exhibition feed item, the honor list and the
 * seller list. Each section is shown or hidden by whether it has data, and a placeholder appears
 * when nothing else is shown. The "more" link opens the full exhibition list for that user, using
 * the data stored by the last load.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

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

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.entity.extendsentity.FacetofaceRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.ExhibitionListActivity;
import com.zenlador.shunbian.mvp.view.adapter.ExhibitionAdapter;
import com.zenlador.shunbian.mvp.view.adapter.HonorAdapter;
import com.zenlador.shunbian.mvp.view.adapter.SellerAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.ListDividerDecoration;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.iv_auth_personal)
    ImageView ivAuthPersonal;
    @BindView(R.id.iv_auth_company)
    ImageView ivAuthCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_major_business_name)
    TextView tvMajorBusinessName;
    @BindView(R.id.tv_major_business)
    TextView tvMajorBusiness;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.recycler_view_list_honor)
    RecyclerView recyclerViewListHonor;
    @BindView(R.id.recycler_view_list_seller)
    RecyclerView recyclerViewListSeller;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.ll_intent)
    LinearLayout llIntent;
    @BindView(R.id.ll_honor)
    LinearLayout llHonor;
    @BindView(R.id.ll_other_res)
    LinearLayout llOtherRes;
    private ExhibitionAdapter exhibitionAdapter;
    private DetailsDataRes detailsData;
    private HonorAdapter honorAdapter;
    private SellerAdapter sellerAdapter;
    /**
     * Taken from the "carduserid" extra, -1 when absent, and sent as "carduserid".
     */
    private int cardUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_detail_layout);
        ButterKnife.bind(this);
        // The id must be read before onResume, because loadDetailData sends it.
        cardUserId = getIntent().getIntExtra("carduserid", -1);
        setupAdapters();
        title.setText("推荐详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetailData();
    }

    /**
     * detailsData is set only by the details callback, so this handler uses the card user from the
     * most recent successful load.
     */
    @OnClick({R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                // The user id is sent as a String extra by appending "".
                startActivity(new Intent(context, ExhibitionListActivity.class).putExtra("userid", detailsData.getUserInfo().getUserid() + ""));
                break;
        }
    }

    /**
     * The three lists are set up the same way: vertical linear layout, the same divider, then
     * their adapter.
     */
    private void setupAdapters() {
        honorAdapter = new HonorAdapter(this);
        recyclerViewListHonor.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewListHonor.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, false));
        recyclerViewListHonor.setAdapter(honorAdapter);
        exhibitionAdapter = new ExhibitionAdapter(this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.setAdapter(exhibitionAdapter);
        sellerAdapter = new SellerAdapter(this);
        recyclerViewListSeller.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewListSeller.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, false));
        recyclerViewListSeller.setAdapter(sellerAdapter);
    }

    public void loadDetailData() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("carduserid", cardUserId);
        data.put("myuserid", userId);
        // Shown here and not dismissed in the shown callback.
        LoadingDialog.getInstance().show();
        new NetworkRequestUtils().simpleNetworkRequest("getDetailsData", data, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object dataResponse) {
                onDetailLoaded((BaseRes<DetailsDataRes>) dataResponse);
            }

            public void onDetailLoaded(BaseRes<DetailsDataRes> dataResponse) {
                detailsData = dataResponse.getResult();
                // Copies the response-level partner flag into the user info object, so code that
                // reads the user info sees the same value.
                detailsData.getUserInfo().setIsPartner(detailsData.getIsPartner());
                tvCompanyName.setText(detailsData.getUserInfo().getCompanyname());
                tvDistrict.setText(detailsData.getUserInfo().getDistrict().getDistrictdesc());
                String companyDesc = detailsData.getUserInfo().getDescription();
                // A null or empty description hides the intent section but still writes
                // placeholder text into tvMajorBusiness.
                if (!TextUtils.isEmpty(companyDesc)) {
                    llIntent.setVisibility(View.VISIBLE);
                    tvMajorBusiness.setText(companyDesc);
                } else {
                    llIntent.setVisibility(View.GONE);
                    tvMajorBusiness.setText("暂未发布相关信息");
                }
                // Only the single feed item from the response is shown. The more link appears only
                // when feedCount is above 1: a count of 3 shows it, 1 hides it. The feed section's
                // visibility is set on llMore's grandparent view.
                if (detailsData.getFeed() != null) {
                    List feedList = new ArrayList<>();
                    feedList.add(detailsData.getFeed());
                    exhibitionAdapter.setData(feedList).notifyDataSetChanged();
                    llMore.setVisibility(detailsData.getFeedCount() > 1 ? View.VISIBLE : View.GONE);
                    ((View) llMore.getParent().getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) llMore.getParent().getParent()).setVisibility(View.GONE);
                }
                List<DetailsDataRes.Honor> honorList = detailsData.getHonorList();
                // Null and empty honor lists both hide the honor section.
                if (honorList != null && honorList.size() > 0) {
                    honorAdapter.setData(honorList).notifyDataSetChanged();
                    llHonor.setVisibility(View.VISIBLE);
                } else {
                    llHonor.setVisibility(View.GONE);
                }
                List<FacetofaceRes> facetoface = detailsData.getUserInfoList();
                // The seller section is toggled here, but it is not part of the empty-state check
                // below.
                if (facetoface != null && facetoface.size() > 0) {
                    sellerAdapter.setData(facetoface).notifyDataSetChanged();
                    llSeller.setVisibility(View.VISIBLE);
                } else {
                    llSeller.setVisibility(View.GONE);
                }
                // Placeholder image and text are set on every load, before deciding whether the
                // placeholder is shown.
                ivNothing.setImageResource(R.drawable.ic_nothing_partner_dynamic);
                tvNothing.setText("TA暂时还未添加更多信息");
                // Placeholder appears only when the honor, intent and feed sections are all hidden
                // and fromnum is 0. Example: no description, no feed, no honors and fromnum 0 show
                // the placeholder and hide llOtherRes. Any one of these present, or a nonzero
                // fromnum, shows llOtherRes instead.
                if (llHonor.getVisibility() == View.GONE &&
                        llIntent.getVisibility() == View.GONE &&
                        ((View) llMore.getParent().getParent()).getVisibility() == View.GONE &&
                        detailsData.getFromnum() == 0) {
                    llDataNothing.setVisibility(View.VISIBLE);
                    llOtherRes.setVisibility(View.GONE);
                } else {
                    llDataNothing.setVisibility(View.GONE);
                    llOtherRes.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
