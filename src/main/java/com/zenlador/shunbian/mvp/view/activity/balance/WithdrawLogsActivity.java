/*
 * Lists the user's withdrawal logs in a paged XRecyclerView, 20 per page. onResume and
 * pull-to-refresh reset page to 1, load-more advances it, and each of these paths calls loadLogs.
 * The loadLogs callback replaces the adapter's list when page is 1 and appends otherwise. Because
 * the callback reads page when the response arrives, that shared counter decides both what was
 * requested and how the result is merged. showDetailDialog pairs five titles from a string array
 * with five given details and shows them in AccountLogDialogFragment.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.WithdrawLog;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.WithdrawLogAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.AccountLogDialogFragment;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现日志详情 页面
 */
public class WithdrawLogsActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * 1-based page number, shared by the request builder and the response handler.
     */
    private int page = 1;
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    private WithdrawLogAdapter adapter;

    /**
     * One map reused for every request. loadLogs clears it first so that no key from an earlier
     * request survives.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_xrecyclerview_layout);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here makes each return to the screen reload the first page and replace the
        // list rather than append to it.
        page = 1;
        loadLogs();
    }

    private void loadLogs() {
        requestParams.clear();
        requestParams.put("userid", userId);
        requestParams.put("page", page);
        requestParams.put("pagesize", 20);
        new NetworkRequestUtils().simpleNetworkRequest("getWithdrawLogs", requestParams,
                new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object res) {
                        // The response is cast without a check, so a result of any other type
                        // throws ClassCastException here.
                        onLogsLoaded((BaseRes<List<WithdrawLog>>) res);
                    }

                    public void onLogsLoaded(BaseRes<List<WithdrawLog>> withdrawLogRes) {
                        if (page == 1) {
                            adapter.setWithdrawLogs(withdrawLogRes.getResult()).notifyDataSetChanged();
                        } else {
                            adapter.addWithdrawLogs(withdrawLogRes.getResult()).notifyDataSetChanged();
                        }
                        // Receives the page, the page size of 20, the adapter's item count after
                        // the merge, and the result's total count.
                        recyclerViewList.a(page, 20, adapter.getItemCount(), withdrawLogRes.getCount());
                    }
                });
    }


    /**
     * Needs at least five details and at least five titles in R.array.withdraw_detail_item. Fewer
     * throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public void showDetailDialog(String... details) {
        String[] titles = activityContext.getResources().getStringArray(R.array.withdraw_detail_item);
        List<String[]> items = new ArrayList<>();
        items.add(new String[]{titles[0], details[0]});
        items.add(new String[]{titles[1], details[1]});
        items.add(new String[]{titles[2], details[2]});
        items.add(new String[]{titles[3], details[3]});
        items.add(new String[]{titles[4], details[4]});
        AccountLogDialogFragment.newInstance(2, items, 1)
                .show(getSupportFragmentManager(), "dialog");
    }

    private void initView() {
        title.setText(R.string.activity_bill_detail_title);
        recyclerViewList.setLoadingListener(this);
        // The adapter receives this activity, and the load listener is this activity, so refresh
        // and load-more arrive at onRefresh and onLoadMore below.
        adapter = new WithdrawLogAdapter(this);
        recyclerViewList.setAdapter(adapter);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = new EmptyView(this)
                .setIconResource(R.drawable.ic_nothing_balance)
                .setMessage("暂无提现日志")
                .getView();
        recyclerViewList.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadLogs();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so for every page after the first the callback takes
        // the append branch.
        page++;
        loadLogs();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) button finishes the screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
