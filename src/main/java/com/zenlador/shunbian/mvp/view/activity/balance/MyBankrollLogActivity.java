/*
 * Lists the user's account movements page by page, filtered by movement type and date range.
 * Paging, refresh and the two dropdown filters all end in loadAccountLogs. It records the page it
 * was given, sends the current userId, the filter fields and a page size of 20 to the
 * getAccountLogs request, then replaces the adapter's rows for page 1 or appends them for later
 * pages. The page, actionType, beginTime and endTime fields are the state every request reads, so
 * a filter change takes effect on the next load. A failed load-more steps page back so the same
 * page is asked for again.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.AccountLog;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.AccountLogAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.view.AccountLogDialogFragment;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.MenuDropdownPopWin;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBankrollLogActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_during)
    ImageView ivDuring;
    @BindView(R.id.tv_during)
    TextView tvDuring;
    @BindView(R.id.ll_during)
    LinearLayout llDuring;
    @BindView(R.id.ll_mybalance_select)
    LinearLayout llMybalanceSelect;
    private AccountLogAdapter adapter;

    /**
     * -1 requests every type. The type dropdown sets it to 101 or 102, and any label its switch
     * does not match leaves the previous value in place.
     */
    private int actionType = -1;
    /**
     * One-based page of the last request, rolled back by one when a load-more fails.
     */
    private int page = 1;
    /**
     * The default range runs from one month ago to today, the same dates the "近一个月" choice sets.
     */
    private String beginTime = DateUtils.getDateAfterMonths(-1);
    private String endTime = DateUtils.getToday();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankroll_log_layout);
        ButterKnife.bind(this);
        title.setText("资金明细");
        llMybalanceSelect.setVisibility(View.VISIBLE);
        ivNothing.setImageResource(R.drawable.ic_nothing_balance);
        tvNothing.setText("暂无资金明细");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, 1, false));
        // The activity itself receives the list's refresh and load-more callbacks.
        recyclerViewList.setLoadingListener(this);

        adapter = new AccountLogAdapter(this);
        recyclerViewList.setAdapter(adapter);
        // The first load uses page 1 with the default filters.
        loadAccountLogs(page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If the request fails, loadingDataError steps it
        // back: from page 2, a failed load leaves page at 2, and the next load-more asks for 3
        // again.
        page++;
        loadAccountLogs(page);
    }

    @Override
    public void onRefresh() {
        page = 1;   //刷新，重置页码
        loadAccountLogs(page);
    }

    @OnClick({R.id.ll_type, R.id.ll_during})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // Highlights the type selector and resets the date selector before the menu opens,
                // so only the tapped filter looks active.
                tvType.setTextColor(getResources().getColor(R.color.text_import));
                ivType.setImageResource(R.mipmap.ic_mybalance_enter_blue);
                tvDuring.setTextColor(getResources().getColor(R.color.text_title));
                ivDuring.setImageResource(R.mipmap.ic_mybalance_enter);

                new MenuDropdownPopWin.Builder(this, new MenuDropdownPopWin.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(String menuItem) {
                        tvType.setText(menuItem);
                        switch (menuItem) {
                            case "全部类型":
                                actionType = -1;
                                break;
                            case "提现":
                                actionType = 101;
                                break;
                            case "邀请得佣金":
                                actionType = 102;
                                break;
                        }
                        // A new filter always restarts from page 1, which replaces the list
                        // instead of appending to it.
                        loadAccountLogs(1);
                    }
                }).setAnchorView(llMybalanceSelect)
                        .setItems(Arrays.asList("全部类型", "提现", "邀请得佣金"))
                        .setSelectedItem(tvType.getText().toString())
                        .setTitleView(tvType)
                        .setArrowView(ivType)
                        .build()
                        .show(this);

                break;
            case R.id.ll_during:
                tvType.setTextColor(getResources().getColor(R.color.text_title));
                ivType.setImageResource(R.mipmap.ic_mybalance_enter);
                tvDuring.setTextColor(getResources().getColor(R.color.text_import));
                ivDuring.setImageResource(R.mipmap.ic_mybalance_enter_blue);

                new MenuDropdownPopWin.Builder(this, new MenuDropdownPopWin.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(String menuItem) {
                        tvDuring.setText(menuItem);

                        switch (menuItem) {
                            case "全部":
                                beginTime = endTime = "";
                                break;
                            case "近一个月":
                                endTime = DateUtils.getToday();
                                // Each range ends today and starts the given number of months
                                // back, for example -3 for the last three months. Both ends are
                                // recomputed on each choice.
                                beginTime = DateUtils.getDateAfterMonths(-1);
                                break;
                            case "近三个月":
                                endTime = DateUtils.getToday();
                                beginTime = DateUtils.getDateAfterMonths(-3);
                                break;
                            case "近六个月":
                                endTime = DateUtils.getToday();
                                beginTime = DateUtils.getDateAfterMonths(-6);
                                break;
                        }
                        loadAccountLogs(1);
                    }
                }).setAnchorView(llMybalanceSelect)
                        .setItems(Arrays.asList("近一个月", "近三个月", "近六个月"))
                        .setSelectedItem(tvDuring.getText().toString())
                        .setTitleView(tvDuring)
                        .setArrowView(ivDuring)
                        .build()
                        .show(this);
                break;
        }
    }

    private void loadAccountLogs(int page) {
        // Stored because the callback reads this field rather than the parameter, both to choose
        // between replacing and appending and to know which page to undo on error.
        this.page = page;
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", userId);
        maps.put("beginTime", beginTime);
        maps.put("endTime", endTime);
        maps.put("action", actionType); //-1全部、101提现、102佣金
        maps.put("page", this.page);
        // This page size must match the 20 passed along with the page counts to the list below.
        maps.put("pagesize", 20);

        new NetworkRequestUtils().simpleNetworkRequest("getAccountLogs", maps, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object response) {
                onAccountLogsLoaded((BaseRes<List<AccountLog>>) response);
            }

            public void onAccountLogsLoaded(BaseRes<List<AccountLog>> response) {
                LoadingDialog.getInstance().dismiss();
                // A null or empty result hides the list and shows the empty-state view.
                if (response.getResult() != null && response.getResult().size() > 0) {
                    llDataNothing.setVisibility(View.GONE);
                    recyclerViewList.setVisibility(View.VISIBLE);

                    // Page 1 replaces the rows, so a refresh or filter change discards earlier
                    // pages; later pages are appended.
                    if (MyBankrollLogActivity.this.page == 1)
                        adapter.setAccountLogs(response.getResult()).notifyDataSetChanged();
                    else adapter.addAccountLogs(response.getResult()).notifyDataSetChanged();
                    // Receives the current page, the page size, the number of rows now held and
                    // the total count from the response.
                    recyclerViewList.a(MyBankrollLogActivity.this.page, 20, adapter.getItemCount(), response.getCount());
                } else {
                    llDataNothing.setVisibility(View.VISIBLE);
                    recyclerViewList.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadingDataError(Throwable e) {
                // A failed later page is undone and the load-more indicator is ended, while the
                // rows already shown stay visible. A failed first page shows the empty-state view
                // instead.
                if (MyBankrollLogActivity.this.page > 1) {
                    MyBankrollLogActivity.this.page--;
                    recyclerViewList.loadMoreComplete();
                    return;
                }
                recyclerViewList.setVisibility(View.GONE);
                llDataNothing.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Needs at least four values and an account_detail_item array of at least four titles. Each of
     * the first four titles is paired with the value at the same index, and fewer entries throw
     * ArrayIndexOutOfBoundsException.
     */
    public void showDetailDialog(String... items) {
        String[] itemTitles = getResources().getStringArray(R.array.account_detail_item);
        List<String[]> items1 = new ArrayList<>();
        items1.add(new String[]{itemTitles[0], items[0]});
        items1.add(new String[]{itemTitles[1], items[1]});
        items1.add(new String[]{itemTitles[2], items[2]});
        items1.add(new String[]{itemTitles[3], items[3]});

        AccountLogDialogFragment
                .newInstance(2, items1, 0)
                .show(getSupportFragmentManager(), "dialog");
    }
}
