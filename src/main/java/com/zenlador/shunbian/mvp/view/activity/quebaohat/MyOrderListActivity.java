/*
 * Shows the user's orders as a paged list, 20 per page, loaded with "HatJoinOrderlist" for the
 * current userid. Pull to refresh resets page to 1 and replaces the list; load-more increments
 * page and appends the new rows. A failed load moves page back one step, so the next load-more
 * asks for the same page again. When a page has rows, the right button is set to contact customer
 * service by phone.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.OrderListRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.HatJoinOrderAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;

    public HatJoinOrderAdapter adapter;

    /**
     * A 1-based page counter. It is moved before each request and moved back on error, so it
     * always names the last page requested.
     */
    private int page = 1;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_xrecyclerview_layout);
        ButterKnife.bind(this);
        initView();
        // The first load runs after initView, so the adapter and the loading listener already
        // exist when results arrive.
        loadOrders(page);
    }

    private void initView() {
        title.setText("我的订单");
        adapter = new HatJoinOrderAdapter(activityContext);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(activityContext));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(activityContext, 1, 10));
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadOrders(page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request is sent. If the request fails,
                // loadingDataError decrements it again.
                page++;
                loadOrders(page);
            }
        });
        recyclerViewList.setAdapter(adapter);
        // This view is handed to the list as its empty view.
        emptyView = new EmptyView(this).setIconResource(R.drawable.ic_nothing_empty_currency).setMessage("暂未添加入驻");
        recyclerViewList.setEmptyView(emptyView.getView());
    }

    /**
     * The page parameter shadows the field. The callback decides between replace and append using
     * this parameter, which stays fixed even if the field changes while the request is running.
     */
    public void loadOrders(final int page) {
        LoadingDialog.getInstance().show();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // 20 has to match the page size that checkLoadMore receives below, or the load-more
        // decision is computed wrongly.
        params.put("pagesize", 20);
        params.put("userid", userId);
        new NetworkRequestUtils().simpleNetworkRequest("HatJoinOrderlist", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                BaseRes<List<OrderListRes>> res = (BaseRes<List<OrderListRes>>) data;
                List<OrderListRes> result = res.getResult();
                // Page 1 replaces the rows and later pages append. For example, if page 2 returns
                // 20 rows on top of 20 existing ones, the item count becomes 40 and checkLoadMore
                // compares it with res.getCount().
                if (page == 1)
                    adapter.setOrders(result).notifyDataSetChanged();
                else
                    adapter.appendOrders(result).notifyDataSetChanged();
                // page, page size, loaded items, total count
                recyclerViewList.checkLoadMore(page, 20, adapter.getItemCount(), res.getCount());
                // The button is set again on every non-empty load; pages with no rows leave it as
                // it was.
                if (result != null && result.size() > 0) {
                    setRightButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // While a video chat is active, a toast is shown instead of placing
                            // the call.
                            if (App.getInstance().videoChatActive)
                                ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                            else
                                MyOrderListActivity.this.callPhone(getString(R.string.customer_service_tel));
                        }
                    });
                }
            }

            @Override
            public void emptyData() {
                // Resets the adapter to no orders, whichever page was being loaded.
                super.emptyData();
                adapter.setOrders(null).notifyDataSetChanged();
            }

            @Override
            public void loadingDataError(Throwable e) {
                super.loadingDataError(e);
                // This uses the field, not the parameter. The guard keeps page at 1 or above, so a
                // failed refresh leaves it at 1.
                if (MyOrderListActivity.this.page > 1) MyOrderListActivity.this.page--;
            }

            @Override
            public void finalCallBack() {
                // Both indicators are ended because this one callback serves refresh and load-more
                // alike.
                super.finalCallBack();
                recyclerViewList.refreshComplete();
                recyclerViewList.loadMoreComplete();
            }
        });
    }
}
