/*
 * Shows a paged list of exhibition entries for the user whose id arrives in the "userid" extra,
 * fetched 20 at a time through the "getExampleList" request. onCreate builds the list once, and
 * onResume resets to page 1 and reloads, so the list is fetched again each time the screen comes
 * back into view. Pull-to-refresh and load-more change the shared page counter before calling
 * loadData. The result callback reads that same counter to decide whether to replace or append.
 * Only the owner of the list gets an add button, and an empty first page closes the screen.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.ExhibitionAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitionListActivity extends BaseActivity {
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    private ExhibitionAdapter adapter;
    /**
     * One-based page index shared by the listeners and the result callback; the callback reads it
     * when the response arrives, not when the request was sent.
     */
    private int page;
    private String ownerId;

    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_xrecyclerview_layout);
        ownerId = getIntent().getStringExtra("userid");
        page = 1;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, restarts from page 1, so edits
        // made on another screen show up on return.
        page = 1;
        loadData();
    }

    private void initView() {
        // The title depends on whether the viewed id is the logged-in user's own id; the same test
        // gates the add button below.
        title.setText(UserUtils.getUserId().equals(ownerId) ? "我的展示" : "更多展示");
        adapter = new ExhibitionAdapter(this,3);
        adapter.setMaxLines(2);
        adapter.setShowDivider(true);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1, false));
        recyclerViewList.setAdapter(adapter);
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Going from page 1 to 2 asks for the second block of 20, i.e. items 21 to 40.
                page++;
                loadData();
            }
        });
        View emptyView = new EmptyView(context).getView();
        recyclerViewList.setEmptyView(emptyView);
        // 只有当前用户的展示列表中才有添加按钮
        if (UserUtils.getUserId().equals(ownerId)) {
            setRightButton("添加", v -> {
                // The number of items already loaded is passed on to the edit screen as "count".
                startActivity(new Intent(context, EditExhibitionActivity.class)
                        .putExtra("count", adapter.getItemCount()));
            });
        }
    }
    
    public void loadData(){
        LoadingDialog.getInstance().show();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size of 20 must stay equal to the 20 given to setPagination below.
        params.put("pagesize", 20);
        params.put("userid", ownerId);
        new NetworkRequestUtils().simpleNetworkRequest("getExampleList", params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object model) {
                handleResult((BaseRes<List<DynamicRes>>) model);
            }

            public void handleResult(BaseRes<List<DynamicRes>> res) {
                LoadingDialog.getInstance().dismiss();
                List<DynamicRes> result = res.getResult();
                // Page 1 replaces the adapter's data (refresh or resume); any later page is
                // appended to it.
                if (page == 1) {
                    adapter.setData(result).notifyDataSetChanged();
                } else {
                    adapter.addData(result).notifyDataSetChanged();
                }
                // The page, the page size, the number of items now held and the server's total
                // count are passed to the list for its paging state.
                recyclerViewList.setPagination(page, 20, adapter.getItemCount(), res.getCount());
                // 首页没有数据时关闭页面
                if (page == 1 && result.size() <= 0) {
                    finish();
                }
            }
        });
    }
}
