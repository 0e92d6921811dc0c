/*
 * Shows the current user's browse log as a paged list, requesting "browseList" 20 entries at a
 * time. onResume and pull-to-refresh reset page to 1, load-more advances it, and loadData sends
 * that page. The response handler drops replies for a page that is no longer current, replaces the
 * adapter's list on page 1, and appends on later pages. Tapping a row opens DetailsDataActivity
 * for that entry's user.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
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

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.personal.DetailsDataActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.UserUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseLogActivity extends BaseActivity {

    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.ll_data_nothing)
    LinearLayout llDataNothing;
    private LogAdapter adapter;
    /**
     * Page number of the latest request, counted from 1; the resume hook, the loading listener and
     * the response handler all read or write it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_xrecyclerview_layout);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A request runs on every resume, starting again from page 1.
        page = 1;
        loadData();
    }

    private void initViews() {
        title.setText("浏览记录");
        adapter = new LogAdapter();
        recyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1));
        recyclerViewList.setAdapter(adapter);
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // page is advanced first so that loadData reads the new value when it builds the
                // request.
                page++;
                loadData();
            }
        });
        View emptyView = new EmptyView(context)
                .setIconResource(R.drawable.ic_nothing_no_customer)
                .setMessage("暂无浏览记录")
                .getView();
        recyclerViewList.setEmptyView(emptyView);
    }


    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        // Snapshot of the page this request asked for. Example: load-more sets page to 2, then a
        // refresh sets it back to 1 before the page-2 reply arrives; that reply sees 2 != 1 and is
        // ignored, so it cannot be appended onto the refreshed list.
        final int requestPage = page;
        params.put("page", page);
        // The page size here must stay equal to the 20 passed to setLoadResult below.
        params.put("pagesize", 20);
        new NetworkRequestUtils()
                .simpleNetworkRequest("browseList", params, new RequestCallback() {
                    @Override
                    public void loadingDataSuccess(Object entity) {
                        handleResult((BaseRes<List<UserBeanRes>>) entity);
                    }

                    private void handleResult(BaseRes<List<UserBeanRes>> entity) {
                        if (requestPage != page) {
                            return;
                        }
                        // Page 1 replaces the whole list. Later pages append to it, which relies
                        // on an earlier page-1 reply having set the list.
                        if (page == 1) {
                            adapter.setItems(entity.getResult()).notifyDataSetChanged();
                        } else {
                            adapter.addItems(entity.getResult()).notifyDataSetChanged();
                        }
                        // Passes the page, the page size, the rows now shown and the server's
                        // total count; for example, page 2 gives 2, 20, 40 and the total.
                        recyclerViewList.setLoadResult(page, 20, adapter.getItemCount(), entity.getCount());
                    }
                });
    }


    /**
     * Holds the list handed to setItems by reference, and addItems appends into that same list.
     */
    class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<UserBeanRes> items;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_browse_log_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Final so that the click listener below opens the entry bound at this moment.
            final UserBeanRes userBean = items.get(position);
            ImageLoader.loadImage(userBean.getAvatar(), viewHolder.avatar);
            viewHolder.username.setText(userBean.getUsername());
            viewHolder.jobTitle.setText(userBean.getJobtitle());
            viewHolder.cname.setText(userBean.getCompanyname());
            // The label is set only when getAuthorized() returns 1. Any other value writes an
            // empty string, so a recycled row does not keep an earlier row's label.
            viewHolder.auth.setText(userBean.getAuthorized() == 1 ? "已实名" : "");
            viewHolder.createTime.setText(userBean.getShowtime());
            // Each bind sets a new listener, which replaces the one left on a recycled row.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DetailsDataActivity.class).putExtra("carduserid", userBean.getUserid()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first reply the list is null, which gives 0 rows.
            return items == null ? 0 : items.size();
        }


        public LogAdapter setItems(List<UserBeanRes> items) {
            this.items = items;
            return this;
        }

        /**
         * Needs setItems to have run first, because it adds to the list stored there.
         */
        public LogAdapter addItems(List<UserBeanRes> items) {
            this.items.addAll(items);
            return this;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.job_title)
        TextView jobTitle;
        @BindView(R.id.cname)
        TextView cname;
        @BindView(R.id.auth)
        TextView auth;
        @BindView(R.id.create_time)
        TextView createTime;
        /**
         * The inflated row itself, kept so that a tap anywhere on the row opens the details
         * screen.
         */
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
