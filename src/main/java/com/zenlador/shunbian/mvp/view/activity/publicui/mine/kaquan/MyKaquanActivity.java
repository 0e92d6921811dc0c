/*
 * Shows the user's coupons in two tabbed, paged lists, one for unused and one for expired items,
 * each filled by the same remote query with type 0 or 1. On creation, on every tab selection and
 * on any return with request code 100, both lists are reset to page 1 and reloaded.
 * Pull-to-refresh and load-more on one list reset or advance only that list's page counter. Every
 * response carries both totals, so whichever list answered rewrites both tab titles. Tab tag 1 or
 * 2 selects tabType 0 or 1, which matches the request type.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.kaquan.KaquanBean;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.KaquanAdapter;
import com.zenlador.shunbian.mvp.view.adapter.KaquanExpireAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyKaquanActivity extends BaseActivity {

    @BindView(R.id.tb_tag)
    TabLayout tbTag;
    @BindView(R.id.ll_kaquan)
    LinearLayout ll_kaquan;//有可用卡券布局，只在显示未使用的时显示
    /**
     * Counterpart of ll_kaquan: visible only on the expired tab, and set INVISIBLE rather than
     * GONE otherwise, so it keeps its layout space.
     */
    @BindView(R.id.ll_expired)
    LinearLayout ll_expired;
    @BindView(R.id.unused_list)
    XRecyclerView unusedList;
    @BindView(R.id.expired_list)
    XRecyclerView expiredList;

    private KaquanAdapter unusedAdapter;
    private KaquanExpireAdapter expiredAdapter;
    /**
     * Page counters are 1-based: page 1 replaces an adapter's items and any higher page appends to
     * them, so a counter must go back to 1 before a full reload.
     */
    private int unusedPage = 1;
    private int expiredPage = 1;
    /**
     * Totals from the most recent response of either type; they drive the tab titles and are
     * passed to finishLoad.
     */
    public int unusedCount, expiredCount;
    /**
     * Written only by the tab listener, so it stays 0 until a tab is selected.
     */
    public int tabType;//0=未使用，1=已失效


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaquan_layout);
        ButterKnife.bind(this);
        initViews();
        // Both types are fetched at once so both lists and both tab counts are filled before the
        // user switches tabs.
        loadKaquanList(unusedPage, 0);
        loadKaquanList(expiredPage, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 100, whatever the result code, reloads both lists from page
        // 1.
        if (requestCode == 100) {
            unusedPage = 1;
            expiredPage = 1;
            loadKaquanList(unusedPage, 0);
            loadKaquanList(expiredPage, 1);
        }
    }

    private void initViews() {
        title.setText("我的卡券");
        // Titles start at count 0 and are later rewritten by position (0 and 1) in loadKaquanList,
        // so the order of these two tabs must stay as added; tags 1 and 2 are what the listener
        // tests.
        tbTag.addTab(tbTag.newTab().setText("未使用(0)").setTag(1));
        tbTag.addTab(tbTag.newTab().setText("已失效(0)").setTag(2));
        tbTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The lists' parent containers are toggled, not the lists themselves, so each list
                // and whatever shares its container switch together; tag 1 gives tabType 0, tag 2
                // gives tabType 1.
                if (tab.getTag() != null && (int) tab.getTag() == 1) {
                    ((View) unusedList.getParent()).setVisibility(View.VISIBLE);
                    ((View) expiredList.getParent()).setVisibility(View.GONE);
                    tabType = 0;
                    ll_kaquan.setVisibility(View.VISIBLE);
                    ll_expired.setVisibility(View.INVISIBLE);
                } else if (tab.getTag() != null && (int) tab.getTag() == 2) {
                    ((View) unusedList.getParent()).setVisibility(View.GONE);
                    ((View) expiredList.getParent()).setVisibility(View.VISIBLE);
                    tabType = 1;
                    ll_kaquan.setVisibility(View.INVISIBLE);
                    ll_expired.setVisibility(View.VISIBLE);
                }
                // Whichever tab is chosen, both lists reload from page 1, which also refreshes
                // both tab counts.
                unusedPage = 1;
                expiredPage = 1;
                loadKaquanList(unusedPage, 0);
                loadKaquanList(expiredPage, 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        unusedList.setLayoutManager(new LinearLayoutManager(activityContext));
        unusedList.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
        // Refresh sets this list back to page 1; load-more moves it forward by one, e.g. from 1 to
        // 2, and that response is appended.
        unusedList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                unusedPage = 1;
                loadKaquanList(unusedPage, 0);
            }

            @Override
            public void onLoadMore() {
                unusedPage += 1;
                loadKaquanList(unusedPage, 0);
            }
        });
        unusedAdapter = new KaquanAdapter(activityContext);
        unusedList.setAdapter(unusedAdapter);
        EmptyView emptyView = new EmptyView(MyKaquanActivity.this)
                .setIconResource(R.drawable.ic_nothing_empty_kaquan)
                .setMessage(getString(R.string.hint_for_nothing_kaquan_unused));
        unusedList.setEmptyView(emptyView.getView());

        expiredList.setLayoutManager(new LinearLayoutManager(activityContext));
        expiredList.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
        expiredList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                expiredPage = 1;
                loadKaquanList(expiredPage, 1);
            }

            @Override
            public void onLoadMore() {
                expiredPage += 1;
                loadKaquanList(expiredPage, 1);
            }
        });
        expiredAdapter = new KaquanExpireAdapter(activityContext);
        expiredList.setAdapter(expiredAdapter);
        // The expired list gets its own EmptyView instance, built from the same icon and message
        // resources as the unused list.
        EmptyView emptyView2 = new EmptyView(MyKaquanActivity.this)
                .setIconResource(R.drawable.ic_nothing_empty_kaquan)
                .setMessage(getString(R.string.hint_for_nothing_kaquan_unused));
        expiredList.setEmptyView(emptyView2.getView());
    }

    /**
     * 加载卡券列表数据
     */
    public void loadKaquanList(int page, int type) {
        // Asks for one page of up to 100 items for the session user; type 0 is unused, 1 is
        // expired.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SessionManager.getUserId());
        params.put("type", type);
        params.put("pageNum", page);
        params.put("pageSize", 100);
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("getKaquanList", params, new MyCallback<BaseRes<KaquanBean>>() {
            @Override
            public void loadingDataSuccess(BaseRes<KaquanBean> response) {
                // type and page are captured from this call, so each response is applied to the
                // list it was requested for even when the other list's request answers first.
                XRecyclerView recyclerView;
                if (type == 0) {
                    recyclerView = unusedList;
                } else {
                    recyclerView = expiredList;
                }
                KaquanBean result = response.getResult();

                // Both counts arrive in every response, so an answer for either list updates both
                // tab titles.
                unusedCount = result.getCount0();
                expiredCount = result.getCount1();

                if (unusedCount > 0) {
                    // Counts above 99 are capped in the title: 150 gives "未使用(99+)", 42 gives
                    // "未使用(42)".
                    tbTag.getTabAt(0).setText("未使用(" + (unusedCount > 99 ? "99+" : unusedCount) + ")");
                } else {
                    tbTag.getTabAt(0).setText("未使用(0)");
                }
                if (expiredCount > 0) {
                    tbTag.getTabAt(1).setText("已失效(" + (expiredCount > 99 ? "99+" : expiredCount) + ")");
                } else {
                    tbTag.getTabAt(1).setText("已失效(0)");
                }

                List<KaquanBean.ListBean> beans = result.getList();
                // Page 1 replaces the adapter's items and later pages append through addBeans;
                // both calls return the adapter, so notifyDataSetChanged chains on it.
                if (page == 1) {
                    if (type == 0) {
                        unusedAdapter.setBeans(beans).notifyDataSetChanged();
                    } else {
                        expiredAdapter.setBeans(beans).notifyDataSetChanged();
                    }
                } else {
                    if (type == 0) {
                        unusedAdapter.addBeans(beans).notifyDataSetChanged();
                    } else {
                        expiredAdapter.addBeans(beans).notifyDataSetChanged();
                    }
                }
                // finishLoad on the list chosen by type receives the page, the value 20, the
                // adapter's item count after the update and that type's total.
                if (type == 0) {
                    recyclerView.finishLoad(page, 20, unusedAdapter.getItemCount(), unusedCount);
                } else {
                    recyclerView.finishLoad(page, 20, expiredAdapter.getItemCount(), expiredCount);
                }
            }
        });
    }
}
