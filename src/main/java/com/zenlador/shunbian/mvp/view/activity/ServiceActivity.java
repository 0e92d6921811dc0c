/*
 * Shows assistant messages as a pull-to-refresh list whose first item is a header bean holding a
 * service count, greetings and notices. Each load chains three requests: the message head and
 * notice list fill headerBean, then a page of orders is appended. A first-page load rebuilds the
 * list with the header on top and zeroes the stored user's order count. Refresh resets the page
 * and load-more advances it. Rows call back into this activity for complaints and calls, and a
 * successful complaint result reloads from page 1.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.request.NoticeBean;
import com.zenlador.shunbian.mvp.view.activity.publicui.SendVideoChatActivity2;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.ComplainActivity;
import com.zenlador.shunbian.mvp.view.adapter.ServiceDillAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.MessageHeadBean;
import com.zenlador.shunbian.ormlite.bean.ServiceDillBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceActivity extends BaseActivity implements ServiceDillAdapter.ServiceCallback {

    @BindView(R.id.lv_service)
    XRecyclerView lv_service;
    private ServiceDillAdapter adapter;
    /**
     * 1-based page, raised before each load-more request and not lowered again if that request
     * fails.
     */
    public int pageIndex = 1;
    /**
     * Given to the adapter in setupRecyclerView; every change here is followed by
     * notifyDataSetChanged.
     */
    private List<ServiceDillBean> serviceDills = new ArrayList<>();
    /**
     * A single instance reused across loads, with its fields overwritten on every reload.
     */
    private ServiceDillBean headerBean = new ServiceDillBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);

        setupToolbar();
        setupRecyclerView();
        loadServiceData();
    }

    private void setupToolbar() {
        // title, bar and leftImg are not declared here and come from BaseActivity.
        title.setText("助手消息");
        bar.setBackgroundColor(Color.parseColor("#FF1D1E37"));
        ViewUtils.setStatusBarColor(this, 0xff1d1e37);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        leftImg.setImageResource(R.drawable.icon_white_back);
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.doNothing();
    }

    private void setupRecyclerView() {
        adapter = new ServiceDillAdapter(this, serviceDills);
        adapter.setCallback(this);
        lv_service.setLayoutManager(new LinearLayoutManager(this));

        lv_service.addItemDecoration(new DividerItemDecoration(this, 1, false));
        lv_service.setAdapter(adapter);
        lv_service.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onOrderListLoaded clear the list and put the header back on
                // top.
                pageIndex = 1;
                loadServiceData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadServiceData();
            }
        });
        lv_service.setHeaderTextColor(Color.WHITE);
        lv_service.setFootTextColor(Color.WHITE);
        lv_service.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    }

    public void loadServiceData() {
        Map<String, Object> loadIndata = new HashMap<>();
        loadIndata.put("userid", SessionManager.getUserId());
        // Order of requests: messageHead, then noticeList, then sprovideOrder. Each request's
        // error handler ends the refresh indicator.
        new NetworkRequestUtils().simpleNetworkRequest("messageHead", loadIndata, new MyCallback<BaseRes<MessageHeadBean>>() {
            @Override
            public void loadingDataSuccess(BaseRes<MessageHeadBean> response) {
                onMessageHeadLoaded(response);
            }

            @Override
            public void loadingDataError(Throwable e) {
                super.loadingDataError(e);
                lv_service.refreshComplete();
                lv_service.loadMoreComplete();
            }

            private void onMessageHeadLoaded(BaseRes<MessageHeadBean> baseRes) {
                // Header fields are set before the order request, so a first-page load shows the
                // latest count and greetings.
                headerBean.setServiceCount(baseRes.getResult().getCnt());
                headerBean.setWenhouYu(baseRes.getResult().getGreetings());
                Map<String, Object> noticeMap = new HashMap<>();
                noticeMap.put("userid", SessionManager.getUserId());
                new NetworkRequestUtils().simpleNetworkRequest("noticeList", noticeMap, new MyCallback<BaseRes<List<NoticeBean>>>() {
                    @Override
                    public void loadingDataSuccess(BaseRes<List<NoticeBean>> response) {
                        onNoticeListLoaded(response);
                    }

                    @Override
                    public void loadingDataError(Throwable e) {
                        super.loadingDataError(e);
                        lv_service.refreshComplete();
                        lv_service.loadMoreComplete();
                    }
                    private void onNoticeListLoaded(BaseRes<List<NoticeBean>> listBaseRes) {
                       // The notice list is replaced only when the new one is non-empty, so an
                       // empty reply keeps the notices from the previous load.
                       if (listBaseRes.getResult()!=null&&listBaseRes.getResult().size()!=0){
                           // The cast needs the result to be an ArrayList at runtime.
                           headerBean.setNoticeBeanArrayList((ArrayList<NoticeBean>) listBaseRes.getResult());
                       }
                        Map<String, Object> loadIndata = new HashMap<>();
                        loadIndata.put("pagesize", 20);
                        // pageIndex is read when this request is built, after the two earlier
                        // requests have finished.
                        loadIndata.put("page", pageIndex);
                        loadIndata.put("phone", SessionManager.getMobile());
                        new NetworkRequestUtils().simpleNetworkRequest("sprovideOrder", loadIndata, new MyCallback<BaseRes<List<ServiceDillBean>>>() {
                            @Override
                            public void loadingDataSuccess(BaseRes<List<ServiceDillBean>> response) {
                                onOrderListLoaded(response);
                            }

                            @Override
                            public void loadingDataError(Throwable e) {
                                super.loadingDataError(e);
                                lv_service.refreshComplete();
                                lv_service.loadMoreComplete();
                            }

                            private void onOrderListLoaded(BaseRes<List<ServiceDillBean>> listBaseRes) {
                                // Page 1 rebuilds the list from scratch, with headerBean as item
                                // 0, and sets the stored user's order count to 0.
                                if (pageIndex == 1) {
                                    serviceDills.clear();
                                    serviceDills.add(headerBean);
                                    lv_service.reset();
                                    UserBeanRes userBeanRes = SessionManager.getUserInfo();
                                    userBeanRes.setOrderCount(0);
                                    SessionManager.saveUserInfo(userBeanRes);
                                }
                                serviceDills.addAll(listBaseRes.getResult());
                                adapter.notifyDataSetChanged();
                                lv_service.refreshComplete();
                                lv_service.loadMoreComplete();
                                // At most the header plus two orders: load-more is switched off.
                                if (serviceDills.size() <= 3) {
                                    lv_service.setLoadingMoreEnabled(false);
                                }
                                // The +1 accounts for headerBean. With a count of 25, a page of 20
                                // and then a page of 5 give 26 items, which ends paging. A total
                                // of 2 or fewer turns load-more off, and a larger total shows the
                                // no-more state instead.
                                if (listBaseRes.getCount() == 0 || adapter.getItemCount() == listBaseRes.getCount() + 1) {
                                    if (listBaseRes.getCount()<=2){
                                        lv_service.setLoadingMoreEnabled(false);
                                    }else {
                                        lv_service.noMoreLoading();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 设置监听事件：评价按钮或者投诉按钮
     *
     * @param view
     * @param oid
     */
    @Override
    public void onEvaluateClick(View view, String oid) {
        // Request code 1 is the one onActivityResult checks before reloading.
        startActivityForResult(new Intent(this, ComplainActivity.class).putExtra("oid", oid), 1);
    }

    @Override
    public void onCallClick() {
        startActivity(new Intent(this, SendVideoChatActivity2.class));
    }

    /**
     * 请求码==1且结果为RESULT_OK时刷新。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode != RESULT_OK) return;
            pageIndex = 1;
            loadServiceData();
        }
    }
}
