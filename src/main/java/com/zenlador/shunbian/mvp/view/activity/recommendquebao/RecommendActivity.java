/*
 * Shows recommendation tags in a two-column grid, filled by a getRecommend request that sends an
 * empty parameter map. The list reloads on every resume, with the loading dialog shown before the
 * request and dismissed in its success callback. A right-side title button opens
 * JoinRecommendActivity with "type" set to 1.
 */
package com.zenlador.shunbian.mvp.view.activity.recommendquebao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.modle.RecomdlistRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.RecommendTagAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.SpacingItemDecoration;

import java.util.HashMap;
import java.util.List;

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    /**
     * Receives the whole result list on each load through setRecommends, which returns the adapter
     * so notifyDataSetChanged can be chained.
     */
    private RecommendTagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_recyclerview_layout);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRecommendList();
    }

    private void setupViews() {
        title.setText("雀保专区");
        tagAdapter = new RecommendTagAdapter(this);
        // Two columns per row, so items are placed left then right and wrap every two.
        recyclerViewList.setLayoutManager(new GridLayoutManager(context, 2));
        // Spacing of 10 dp, converted to pixels and truncated to int for the decoration.
        recyclerViewList.addItemDecoration(new SpacingItemDecoration((int) InputFilterUtils.dp2px(10.0f)));
        recyclerViewList.setAdapter(tagAdapter);
        setRightButton("我要加入", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "type" extra of 1 tells JoinRecommendActivity which join flow to open.
                startActivity(new Intent(context, JoinRecommendActivity.class).putExtra("type", 1));
            }
        });
    }

    public void loadRecommendList() {
        // Shown before the request starts and dismissed only in the success callback below.
        LoadingDialog.getInstance().show();
        // No parameters are sent; the same list is requested for every user.
        HashMap<String, Object> param = new HashMap<String, Object>();
        new NetworkRequestUtils().simpleNetworkRequest("getRecommend", param, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object dataResponse) {
                onRecommendLoaded((BaseRes<List<RecomdlistRes>>) dataResponse);
            }

            public void onRecommendLoaded(BaseRes<List<RecomdlistRes>> dataResponse) {
                LoadingDialog.getInstance().dismiss();
                List<RecomdlistRes> res = dataResponse.getResult();
                // The response list is passed as-is, replacing what the adapter showed before.
                tagAdapter.setRecommends(res).notifyDataSetChanged();
            }
        });
    }
}
