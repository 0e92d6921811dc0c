/*
 * Shows the signed-in user's purchase records as a paged list filtered by a date range, loading 20
 * records per page through the purchaseHistory request. Creation, pull-to-refresh, load-more and a
 * choice in the period dropdown all lead into loadData, which reads the shared pageNumber,
 * beginTime and endTime fields at the moment it is called. Refresh and a new period reset
 * pageNumber to 1, so the reply replaces the adapter's rows. Load-more raises pageNumber first, so
 * the reply is appended. A request sequence counter lets only the newest request's reply change
 * the list.
 */
package com.zenlador.shunbian.mvp.view.activity.balance;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.request.BuyWhenLongLogRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.MenuDropdownPopWin;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买记录列表
 */

public class BuyLogActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_during)
    TextView tvDuring;
    @BindView(R.id.ll_mybalance_select)
    LinearLayout llMybalanceSelect;
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    @BindView(R.id.iv_during)
    ImageView ivDuring;

    /**
     * Page to ask for next; 1 means the reply replaces the list, and any higher page means it is
     * appended.
     */
    private int pageNumber = 1;
    /**
     * Raised by every loadData call; a reply is applied only while its captured value still equals
     * this field, so late replies from replaced requests are dropped.
     */
    private int requestSeq = 0;
    private BuyLogAdapter adapter;

    /**
     * Starts with the same bounds that the last-month menu entry sets; the period menu below can
     * overwrite both.
     */
    private String beginTime = DateUtils.getDateBefore(-1);//近一个月
    private String endTime = DateUtils.getToday();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_log_layout);
        ButterKnife.bind(this);
        title.setText("购买记录");

        llMybalanceSelect.setVisibility(View.VISIBLE);

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, 1, false));
        // The activity itself receives the list's refresh and load-more callbacks.
        recyclerViewList.setLoadingListener(this);
        adapter = new BuyLogAdapter(this);
        recyclerViewList.setAdapter(adapter);

        // Handed to the list as its empty-state view, with the no-purchase-record message and
        // icon.
        View emptyView = new EmptyView(this).setIconResource(R.drawable.ic_nothing_balance).setMessage("暂无购买记录").getView();
        recyclerViewList.setEmptyView(emptyView);

        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advance before loading so the request asks for the following page, e.g. with page 2
        // shown, load-more sends page 3 and its rows are appended.
        pageNumber++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadData();
    }

    @OnClick(R.id.ll_during)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_during:
                // Highlight the period selector while the dropdown is open; the builder also gets
                // the same text and icon views.
                tvDuring.setTextColor(getResources().getColor(R.color.text_import));
                ivDuring.setImageResource(R.mipmap.ic_mybalance_enter_blue);
                MenuDropdownPopWin.Builder builder = new MenuDropdownPopWin.Builder(this, new MenuDropdownPopWin.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String menuName) {
                        // Each known label sets both bounds: 全部 sets them to empty strings, and
                        // the others end today and start 1, 3 or 6 steps back through
                        // getDateBefore, matching the one, three and six month labels; an unknown
                        // label keeps the old bounds but still reloads.
                        tvDuring.setText(menuName);
                        switch (menuName) {
                            case "全部":
                                beginTime = "";
                                endTime = "";
                                break;
                            case "近一个月":
                                endTime = DateUtils.getToday();
                                beginTime = DateUtils.getDateBefore(-1);
                                break;
                            case "近三个月":
                                endTime = DateUtils.getToday();
                                beginTime = DateUtils.getDateBefore(-3);
                                break;
                            case "近六个月":
                                endTime = DateUtils.getToday();
                                beginTime = DateUtils.getDateBefore(-6);
                                break;
                            default:
                                break;
                        }
                        // A new period always restarts at page 1, so the old period's rows are
                        // replaced rather than extended.
                        pageNumber = 1;
                        loadData();
                    }
                });
                // The label currently shown in tvDuring is passed as the selected item.
                builder.setAnchor(llMybalanceSelect)
                        .setItems(Arrays.asList("全部", "近一个月", "近三个月", "近六个月"))
                        .setSelected(tvDuring.getText().toString())
                        .setTextView(tvDuring)
                        .setIconView(ivDuring)
                        .build()
                        .show(this);
                break;
        }
    }

    private void loadData() {
        // Snapshot the page and sequence now, because the fields can change before the reply
        // arrives, e.g. when a refresh is issued while page 3 is loading.
        final int requestPage = pageNumber;
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("page", pageNumber);
        // Page size 20 must stay equal to the 20 passed to finishLoading below.
        map.put("pagesize", 20);
        new NetworkRequestUtils().simpleNetworkRequest("purchaseHistory", map, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                handleResponse((BaseRes<List<BuyWhenLongLogRes>>) result);
            }

            public void handleResponse(BaseRes<List<BuyWhenLongLogRes>> res) {
                // The dialog is dismissed before the staleness check, so even a dropped reply
                // closes it.
                LoadingDialog.getInstance().dismiss();
                // Example: load-more sends seq 4, then the period changes and seq 5 is sent; if
                // reply 4 arrives late, 4 != 5 and it is ignored, so old-period rows are never
                // appended to the new list.
                if (seq != requestSeq) {
                    return;
                }
                // Replace or append is decided from the captured page, not from the current field.
                if (requestPage == 1) {
                    adapter.setItems(res.getResult()).notifyDataSetChanged();
                } else {
                    adapter.addItems(res.getResult()).notifyDataSetChanged();
                }
                // Reports the page number, page size, rows now held and the server's total count
                // to the list.
                recyclerViewList.finishLoading(requestPage, 20, adapter.getItemCount(), res.getCount());
            }
        });
    }

    /**
     * Holds the rows for the list; setItems swaps in the given list itself, and addItems appends
     * to whichever list is currently held, so the first page's list grows with later pages.
     */
    class BuyLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<BuyWhenLongLogRes> items = new ArrayList<>();

        private Activity context;

        public BuyLogAdapter(Activity context) {
            this.context = context;
        }

        public BuyLogAdapter setItems(List<BuyWhenLongLogRes> items) {
            this.items = items;
            return this;
        }

        public BuyLogAdapter addItems(List<BuyWhenLongLogRes> items) {
            this.items.addAll(items);
            return this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter_buy_log_layout, parent, false);
            return new BuyLogViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BuyWhenLongLogRes item = items.get(position);
            if (holder instanceof BuyLogViewHolder) {
                BuyLogViewHolder viewHolder = (BuyLogViewHolder) holder;
                viewHolder.timeView.setText(item.getCreatetime());
                // Each row shows creation time, purchase count and price as composed strings.
                viewHolder.eventView.setText("购买雀保" + item.getTimes() + "次");
                viewHolder.moneyView.setText("支付" + item.getPrice() + "元");
            }
        }

        @Override
        public int getItemCount() {
            // A null list handed to setItems counts as zero rows.
            return items == null ? 0 : items.size();
        }

        class BuyLogViewHolder extends RecyclerView.ViewHolder {
            private TextView timeView;
            private TextView eventView;
            private TextView moneyView;
            private View lineView;

            BuyLogViewHolder(View itemView) {
                super(itemView);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                eventView = (TextView) itemView.findViewById(R.id.txt_event);
                moneyView = (TextView) itemView.findViewById(R.id.txt_money);

                lineView = itemView.findViewById(R.id.view_hr);
            }
        }
    }
}
