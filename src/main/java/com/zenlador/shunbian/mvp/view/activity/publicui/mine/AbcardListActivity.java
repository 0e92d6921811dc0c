/*
 * Shows the user's two collected lists, shows and jobs, each in its own paged XRecyclerView, with
 * a TabLayout choosing which list's container is visible. onCreate binds the views, sets up the
 * adapters and the refresh and load-more listeners in initViews, then requests page 1 of both
 * lists. Each list keeps its own page counter in a field. The listeners reset or raise that
 * counter before calling loadFeeds or loadEmploys, and the response callbacks read the same field
 * to decide whether to replace or append items. onActivityResult changes the icon of a résumé view
 * that the job adapter recorded as pending.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.entity.maoting.EmployRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.AdapterMarker;
import com.zenlador.shunbian.mvp.view.adapter.CooperationAdapter;
import com.zenlador.shunbian.mvp.view.adapter.EmployAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的展示和职位列表
 */
public class AbcardListActivity extends BaseActivity {
    /**
     * Left non-private because the binding class assigns these fields directly.
     */
    @BindView(R.id.feed_list)
    XRecyclerView feedList;
    @BindView(R.id.employ_list)
    XRecyclerView employList;
    @BindView(R.id.tb_tag)
    TabLayout tbTag;

    /**
     * Replaced by a new instance each time page 1 of the feeds loads, so the instance created in
     * initViews lasts only until the first response.
     */
    private CooperationAdapter feedAdapter; //展示列表适配器
    private EmployAdapter employAdapter;

    /**
     * 1-based current page of each list; set to 1 on pull-to-refresh, raised by one on load-more,
     * and read later by the response callbacks.
     */
    private int feedPage = 1;
    private int employPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abcard_layout);
        // Must follow setContentView so the bound ids exist in the inflated layout, and precede
        // initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        // Both lists are requested at start, whichever tab is shown.
        loadFeeds();
        loadEmploys();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码 32 时把待更新的简历图标换成已投递
        if (resultCode == 32) {
            // Null when the adapter has no pending view recorded, in which case the result changes
            // nothing.
            if (employAdapter.getPendingResumeView() != null) {
                employAdapter.getPendingResumeView().setImageResource(R.mipmap.sended_resume);
            }
        }
    }

    /**
     * 初始化views
     */
    private void initViews() {
        title.setText(R.string.tv_myfocus_title);

        feedAdapter = new CooperationAdapter(activityContext);
        feedAdapter.setItemClickListener(new AdapterMarker() {
        });

        employAdapter = new EmployAdapter(activityContext);
        employAdapter.setClickListener(new AdapterMarker() {
        });
        feedList.setLayoutManager(new LinearLayoutManager(activityContext));
        feedList.addItemDecoration(new DividerItemDecoration(activityContext, 1, 1));
        feedList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                feedPage = 1;
                loadFeeds();
            }

            @Override
            public void onLoadMore() {
                feedPage += 1;
                loadFeeds();
            }
        });

        // The adapter attached here is swapped out once page 1 returns, because onFeedsLoaded sets
        // a new one.
        feedList.setAdapter(feedAdapter);

        EmptyView feedEmptyView = new EmptyView(this)
                .setIconResource(R.drawable.ic_nothing_empty_currency)
                .setMessage("暂无收藏的展示");
        // The empty-state message is added as a list header, not swapped in for the list.
        feedList.addHeaderView(feedEmptyView.getView());

        employList.setLayoutManager(new LinearLayoutManager(activityContext));
        employList.addItemDecoration(new DividerItemDecoration(activityContext, 1, 1));
        employList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                employPage = 1;
                loadEmploys();
            }

            @Override
            public void onLoadMore() {
                employPage += 1;
                loadEmploys();
            }
        });

        employList.setAdapter(employAdapter);

        EmptyView employEmptyView = new EmptyView(this)
                .setIconResource(R.drawable.ic_nothing_empty_currency)
                .setMessage("暂无收藏的职位");
        employList.addHeaderView(employEmptyView.getView());

        // Tabs are matched on their visible text, so a label other than these two leaves
        // visibility as it was.
        tbTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Visibility is set on each list's parent, so the layout must give each list its
                // own container.
                switch (tab.getText().toString()) {
                    case "展示":
                        ((View) feedList.getParent()).setVisibility(View.VISIBLE);
                        ((View) employList.getParent()).setVisibility(View.GONE);
                        break;
                    case "职位":
                        ((View) employList.getParent()).setVisibility(View.VISIBLE);
                        ((View) feedList.getParent()).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ViewUtils.setTabIndicator(tbTag, 14, 2, 0xFF0B4988);
    }


    /**
     * 获取收藏的展示
     */
    public void loadFeeds() {
        String methodStr = "getCollectList";
        LoadingDialog.getInstance().show();
        Map<String, Object> map = new HashMap<>();
        map.put("page", feedPage);
        // This page size must stay equal to the 20 passed to updateLoadState in the callback.
        map.put("pagesize", 20);
        map.put("userid", userId);
        LoadingDialog.getInstance().show();
        // The untyped result is cast to BaseRes, so a response of another class fails in the
        // callback.
        new NetworkRequestUtils().simpleNetworkRequest(methodStr, map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                BaseRes<List<IndexRes>> res = (BaseRes<List<IndexRes>>) object;
                onFeedsLoaded(res);
            }

            /**
             * 加载到展示列表
             */
            public void onFeedsLoaded(BaseRes<List<IndexRes>> res) {
                List<IndexRes> list = res.getResult();
                // Page 1, from the first load or a refresh, builds a fresh adapter and attaches
                // it, dropping the earlier items; later pages append to the current one. For
                // example, refresh sets feedPage to 1 and replaces the list, then load-more sets 2
                // and adds the second batch.
                if (feedPage == 1) {
                    feedAdapter = new CooperationAdapter(activityContext);
                    feedAdapter.setItemClickListener(new AdapterMarker() {
                    });
                    feedAdapter.setItems(list).notifyDataSetChanged();
                    feedList.setAdapter(feedAdapter);
                } else {
                    feedAdapter.addItems(list).notifyDataSetChanged();
                }
                // Passes the page, the page size of 20, the number of items now held and the
                // server's total count, from which the list sets its loading state.
                feedList.updateLoadState(feedPage, 20, feedAdapter.getItemCount(), res.getCount());
            }
        });
    }


    /**
     * 获取收藏的职位
     */
    public void loadEmploys() {
        String methodStr = "employCollected";
        LoadingDialog.getInstance().show();
        Map<String, Object> map = new HashMap<>();
        map.put("page", employPage);
        map.put("pagesize", 20);
        map.put("userid", userId);
        new NetworkRequestUtils().simpleNetworkRequest(methodStr, map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                BaseRes<List<EmployRes>> res = (BaseRes<List<EmployRes>>) object;
                onEmploysLoaded(res);
            }

            /**
             * 加载到招聘列表
             */
            public void onEmploysLoaded(BaseRes<List<EmployRes>> res) {
                List<EmployRes> list = res.getResult();
                // Unlike the feed list, page 1 keeps the same adapter and only replaces its data.
                if (employPage == 1) {
                    employAdapter.setData(list).notifyDataSetChanged();
                } else {
                    employAdapter.addData(list).notifyDataSetChanged();
                }
                // Uses the same page size of 20 as the request, together with the item count after
                // the change.
                employList.updateLoadState(employPage, 20, employAdapter.getItemCount(), res.getCount());
            }
        });
    }


}
