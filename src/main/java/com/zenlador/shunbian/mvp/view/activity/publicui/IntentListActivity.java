/*
 * Shows a paged list of cooperation intents for the user whose id arrives in the "userid" extra,
 * fetched twenty at a time through the "getIntentList" request. The page field is shared by
 * onResume, the refresh and load-more listener, and the response handler. Each caller resets or
 * increments page before calling loadIntentList, and the handler reads it again to decide whether
 * to replace or append the adapter's data. When the viewer is that same user, an add button opens
 * InputUserCodeActivity once two profile checks pass.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.InputUserCodeActivity;
import com.zenlador.shunbian.mvp.view.adapter.IntentAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合作意向
 */
public class IntentListActivity extends BaseActivity {
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;

    private IntentAdapter intentAdapter;
    private String userId;
    /**
     * Current 1-based page. It is set before each loadIntentList call and read again when the
     * response arrives to choose between replacing and appending.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_xrecyclerview_layout);
        userId = getIntent().getStringExtra("userid");
        page = 1;
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume, not only in onCreate, means the list also
        // refreshes after returning from InputUserCodeActivity.
        page = 1;
        loadIntentList();
    }

    private void initViews() {
        title.setText("合作意向");

        intentAdapter = new IntentAdapter(this, true);
        intentAdapter.setEditable(true);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1, false));
        recyclerViewList.setAdapter(intentAdapter);
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts again from page 1, so the handler replaces the list
                // instead of appending to it.
                page = 1;
                loadIntentList();
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page, e.g. page 2 after a first page of 20, and the
                // handler then appends those rows.
                page++;
                loadIntentList();
            }
        });
        View emptyView = new EmptyView(context).getView();
        recyclerViewList.setEmptyView(emptyView);

        // 只有查看自己的列表时才能添加
        if (UserUtils.getUserId().equals(userId)) {
            setRightButton("添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both checks must return true, the profile check first and the real-name
                    // check second. A false from either stops here without opening the input
                    // screen.
                    if (InputFilterUtils.checkProfileComplete(context, "完善基本资料，才能添加展示，\n是否去完善")) {
                        if (InputFilterUtils.checkRealNameVerified(context, "实名认证通过后，才能添加展示，\n是否提交实名认证")) {
                            Intent intent = new Intent(context, InputUserCodeActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    /**
     * 加载合作意向列表
     */
    public void loadIntentList() {
        LoadingDialog.getInstance().show();
        Map<String, Object> params = new HashMap<>();
        // The page number and the fixed page size of 20 go with the user id in the request
        // parameters.
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("userid", userId);
        NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
        networkRequestUtils.simpleNetworkRequest("getIntentList", params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                BaseRes<List<IntentRes>> res = (BaseRes<List<IntentRes>>) result;
                handleResult(res);
            }

            public void handleResult(BaseRes<List<IntentRes>> res) {
                List<IntentRes> resultList = res.getResult();
                if (page == 1) {
                    intentAdapter.setIntentList(resultList).notifyDataSetChanged();
                } else {
                    intentAdapter.addIntentList(resultList).notifyDataSetChanged();
                }
                // The 20 passed here is the same page size sent as "pagesize" above. It goes
                // together with the number of items now shown and the server total from
                // res.getCount().
                recyclerViewList.loadFinished(page, 20, intentAdapter.getItemCount(), res.getCount());
                // 首页没有数据时关闭页面
                if (page == 1 && resultList.size() <= 0) {
                    finish();
                }
            }
        });
    }
}
