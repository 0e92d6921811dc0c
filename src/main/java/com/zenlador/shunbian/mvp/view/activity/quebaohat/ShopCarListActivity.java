/*
 * Shows the user's cart as a paged list, tracks goods the adapter reports as changed, and sends
 * them back to the server. onCreate wires the views, the adapter and its callbacks, then loads
 * page 1. The adapter's amount callback decides whether the confirm button is enabled. A confirm
 * click posts only the checked rows to shopCarConfirm and opens the result screen. Every request
 * reuses the one requestParams map, so each fills it only after clearing it. Leaving by back posts
 * the tracked goods to shopCarUpdate and does not wait for a reply.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.maoting.Goods;
import com.zenlador.shunbian.entity.maoting.ShopCarRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.ShopCarAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarListActivity extends BaseActivity {

    /**
     * Shared by the list, confirm and update requests; each clears it before filling it, so keys
     * from one request never reach the next.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    @BindView(R.id.list_hat)
    XRecyclerView listHat;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Goods the adapter reported, keyed by seqid as a string. Only these are sent on back press,
     * not the whole list.
     */
    private Map<String, Goods> selectedGoods = new HashMap<>();


    private String goodsJson;                                                               //  多结构提交用的json字符串
    private ShopCarAdapter shopCarAdapter;                                                  //  商品列表数据adapter

    /**
     * Page last requested; the list callback reads this field to choose between replacing and
     * appending rows.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quebao_hat_list_layout);
        ButterKnife.bind(this);

        title.setText("入驻详情");
        // The add button is shown only when the launching intent sets fromAgain to true. It asks
        // for permission before it opens the map screen.
        if (getIntent().getBooleanExtra("fromAgain", false)) {
            setRightButton("添加", (View.OnClickListener) view -> {

                PermissionUtils.requestPermission(activityContext, 5, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int... requestCode) {
                        activityContext.startActivity(new Intent(activityContext, MyBaiduMapActivity.class));

                    }
                });

            });
        }
        setLeftButtonWithIcon(R.mipmap.ic_back_all, "", (View.OnClickListener) view -> ShopCarListActivity.this.onBackPressed());

        tvConfirm.setOnClickListener(v -> {

            //只提交勾选的商品
            List<Goods> tempList = new ArrayList<>();
            // A new Goods is made for every row, but only rows with ischeck equal to 1 are copied
            // into it and kept. With three rows of which two are checked, two objects are
            // serialized.
            for (ShopCarRes res : shopCarAdapter.getShopCarList()) {
                Goods goods = new Goods();
                if (res.getIscheck() == 1) {
                    goods.setSeqid(res.getSeqid());
                    goods.setAmount(res.getAmount());
                    goods.setAreaid(res.getAreaid());
                    goods.setIscheck(res.getIscheck());
                    tempList.add(goods);
                }
            }
            goodsJson = new Gson().toJson(tempList);
            //开始提交订单数据
            requestParams.clear();
            requestParams.put("data", goodsJson);
            requestParams.put("userid", SessionManager.getUserId());
            // The JSON string is already in the map, so clearing the field does not change the
            // request.
            goodsJson = null;
            new NetworkRequestUtils().simpleNetworkRequest("shopCarConfirm", requestParams, new MyCallback() {
                @Override
                public void loadingDataSuccess(Object object) {
                    onConfirmResult((BaseRes<Map<String, Integer>>) object);
                }

                public void onConfirmResult(BaseRes<Map<String, Integer>> res) {
                    int showCount = 0;
                    // A null result leaves the count at 0.
                    if (res.getResult() != null) {
                        showCount = res.getResult().get("shopcartNum");
                    }
                    App.getInstance().setLastPushType(showCount);
                    // The list finishes after opening the result screen, so back from there does
                    // not return to the submitted cart.
                    startActivity(new Intent(activityContext, ShopCarResultActivity.class));

                    finish();
                }
            });
        });

        shopCarAdapter = new ShopCarAdapter(activityContext, new ShopCarAdapter.AmountChangeListener() {
            @Override
            public void onAmountChanged(int amount) {
                // The button is enabled only at 10 or more: 9 disables it and 10 enables it. The
                // label shows the current amount either way.
                tvConfirm.setEnabled(amount > 9);
                tvConfirm.setText("立即入驻（" + amount + "）");
            }
        });

        shopCarAdapter.setGoodsListener((Goods goods, boolean isDelete) -> {

            // An item already held is removed and put back with the new Goods unless it was
            // deleted. So a delete report drops it, and a first report always adds it.
            if (selectedGoods.containsKey("" + goods.getSeqid())) {
                selectedGoods.remove("" + goods.getSeqid());

                if (!isDelete) {
                    selectedGoods.put("" + goods.getSeqid(), goods);
                }
            } else {
                selectedGoods.put("" + goods.getSeqid(), goods);
            }
        });

        listHat.setLayoutManager(new LinearLayoutManager(activityContext));
        listHat.addItemDecoration(new DividerItemDecoration(activityContext, 1, 0));

        listHat.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, which replaces the adapter's rows instead of
                // appending to them.
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                // Pre-increments the field, so page moves 1, 2, 3 with each load-more; loadPage
                // then writes the same value back before the request.
                loadPage(++page);
            }
        });
        listHat.setPullRefreshEnabled(false);


        View emptyView = new EmptyView(this).setIconResource(R.drawable.ic_nothing_empty_currency)
                .setMessage("您还未选择入驻小区").getView();
        // The empty view is added as a list header rather than set as a separate empty view.
        listHat.addHeaderView(emptyView);


        listHat.setAdapter(shopCarAdapter);

        // Loads the first page, since page still holds its initial 1.
        loadShopCarList();
    }

    @Override
    public void onBackPressed() {
        // The update is posted after super.onBackPressed with a null callback, so its reply is not
        // handled.
        super.onBackPressed();

        //  完成，保存采购车结构
        if (selectedGoods.size() > 0) {
            List<Goods> tempList = new ArrayList<>();
            for (Map.Entry<String, Goods> entry : selectedGoods.entrySet()) {
                tempList.add(entry.getValue());
            }


            requestParams.clear();
            goodsJson = new Gson().toJson(tempList);
            requestParams.put("data", goodsJson);
            requestParams.put("userid", SessionManager.getUserId());

            new NetworkRequestUtils().simpleNetworkRequest("shopCarUpdate", requestParams, null);
        }
    }

    /**
     * Sets the field before loading, because loadShopCarList and its callback read the field
     * rather than a parameter.
     */
    private void loadPage(int page) {
        this.page = page;
        loadShopCarList();
    }

    private void loadShopCarList() {
        // Shown before every page load, including load-more.
        LoadingDialog.getInstance().show();
        requestParams.clear();

        requestParams.put("page", this.page);
        // Must stay equal to the 20 passed to updateLoadState, which receives the page, this size,
        // the item count and the server's total.
        requestParams.put("pagesize", 20);
        requestParams.put("userid", userId);


        new NetworkRequestUtils().simpleNetworkRequest("shopCarList", requestParams, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onShopCarListResult((BaseRes<List<ShopCarRes>>) object);
            }

            public void onShopCarListResult(BaseRes<List<ShopCarRes>> res) {
                List<ShopCarRes> shopCarResList = res.getResult();
                // page here is the activity field. Page 1 replaces the rows and any later page
                // appends, so after two load-mores the adapter holds pages 1 to 3.
                if (page == 1) {
                    shopCarAdapter.setShopCarList(shopCarResList).notifyDataSetChanged();
                } else {
                    shopCarAdapter.appendShopCarList(shopCarResList).notifyDataSetChanged();
                }
                listHat.updateLoadState(page, 20, shopCarAdapter.getItemCount(), res.getCount());
            }

            @Override
            public void emptyData() {
                super.emptyData();
                // An empty reply clears the adapter's rows.
                shopCarAdapter.setShopCarList((List<ShopCarRes>) null).notifyDataSetChanged();
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // Ends both the load-more and the refresh state, so whichever one started the
                // request is released.
                listHat.stopLoadMore();
                listHat.stopRefresh();
            }
        });
    }


}
