/*
 * Shows one group order. It reads a group id from the launching intent, asks the server for the
 * details with "HatJoinOrderDetail", and fills both the list adapter and the header views from the
 * first returned record. The "again" text opens a confirmation dialog; on OK it sends
 * "HatJoinOrderAgain" and then opens the shopping-cart list. Both requests share the params map.
 * loadDetail puts the groupid into it, so the again request sends the same groupid, as long as
 * loadDetail has already run.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.OrderDetailRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.HatJoinOrderDetailAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    /**
     * Read from the "groupid" intent extra; if the extra is absent this stays null and a null
     * value is put into params.
     */
    private String groupId;

    public HatJoinOrderDetailAdapter adapter;
    /**
     * This map is shared by the detail request and the again request, and it keeps the groupid key
     * between them.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_hat_join_order_detail_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // title is not declared in this class; it comes from BaseActivity and its binding.
        title.setText("订单详情");
        groupId = getIntent().getStringExtra("groupid");
        adapter = new HatJoinOrderDetailAdapter(activityContext);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(activityContext));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(activityContext, 1, 0));
        recyclerViewList.setAdapter(adapter);
        // loadDetail runs before the again listener exists, so params already holds the groupid
        // before any click can send it.
        loadDetail();
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialogBuilder(activityContext).createDialog()
                        .setMessage(R.string.hint_for_dialog_check_order_again)
                        .setMessageGravity(Gravity.CENTER)
                        .setNegativeButton(R.string.hint_for_dialog_cancel, null)
                        .setPositiveButton(R.string.hint_for_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The loading dialog is dismissed in the success callback, just
                                // before the navigation.
                                LoadingDialog.getInstance().show();
                                new NetworkRequestUtils().simpleNetworkRequest("HatJoinOrderAgain", params, new MyCallback() {
                                    @Override
                                    public void loadingDataSuccess(Object data) {
                                        LoadingDialog.getInstance().dismiss();
                                        startActivity(new Intent(activityContext, ShopCarListActivity.class).putExtra("fromAgain", true));
                                    }
                                });
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Public so it can be called again; each call puts groupid into params again, overwriting the
     * same key.
     */
    public void loadDetail() {
        LoadingDialog.getInstance().show();
        params.put("groupid", groupId);
        new NetworkRequestUtils().simpleNetworkRequest("HatJoinOrderDetail", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                // Unchecked cast; it holds only if the network layer delivers a BaseRes wrapping a
                // list of OrderDetailRes for this request name.
                BaseRes<List<OrderDetailRes>> res = (BaseRes<List<OrderDetailRes>>) data;
                List<OrderDetailRes> result = res.getResult();
                // The adapter gets the result even when it is null or empty, before the size check
                // below.
                adapter.setDetails(result).notifyDataSetChanged();
                // With no records, the header views keep whatever text and visibility they already
                // had.
                if (result != null && result.size() > 0) {
                    // All three views are hidden first and only cases 2 and 3 show them again. For
                    // example, status 1 or 4 leaves the time fields and the again button hidden.
                    tvStarttime.setVisibility(View.GONE);
                    tvEndtime.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    // Order status: 1 in progress, 2 settled in, 3 expired, 4 closed
                    switch (result.get(0).getOstatus()) {
                        case 1:
                            tvStatus.setText("受理中");
                            break;
                        case 2:
                            tvStatus.setText("已入驻");
                            tvStarttime.setVisibility(View.VISIBLE);
                            tvEndtime.setVisibility(View.VISIBLE);
                            tvAgain.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvStatus.setText("已过期");
                            tvStarttime.setVisibility(View.VISIBLE);
                            tvEndtime.setVisibility(View.VISIBLE);
                            tvAgain.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            tvStatus.setText("已关闭");
                            break;
                        // An unknown status clears the status text and leaves the three extra
                        // views hidden.
                        default:
                            tvStatus.setText("");
                            break;
                    }
                    // The header uses only the first record, although the list shows every record.
                    tvOrderid.setText("订单编号："+result.get(0).getGroupid());
                    tvTime.setText(result.get(0).getCreatetime());
                    // The times are written even when their views are hidden, so they are already
                    // filled if a later reload shows them.
                    tvStarttime.setText("入驻开始："+result.get(0).getStarttime());
                    tvEndtime.setText("入驻结束："+result.get(0).getEndtime());
                }
            }
        });
    }
}
