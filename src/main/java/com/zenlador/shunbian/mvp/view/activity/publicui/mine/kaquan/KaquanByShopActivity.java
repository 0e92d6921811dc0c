/*
 * Lists the current user's vouchers for redemption in pages of 20 and offers two ways to redeem:
 * scanning or typing a code. onCreate sets up the list, then loadCoupons fetches the page in
 * pageNumber. The list's refresh and load-more callbacks change pageNumber before calling
 * loadCoupons again, and the response either replaces or extends the adapter's data depending on
 * whether the page is 1. The scan path checks an app-wide video-chat flag and two permission
 * requests before scanning; the manual path opens ManualBarcodeActivity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.kaquan.Coupon;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.KaquanByshopAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡券核销 Activity
 */

public class KaquanByShopActivity extends BaseActivity {
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.kaquan_list)
    XRecyclerView kaquanList;

    /**
     * Page to request next. A value of 1 marks the first page and makes onCouponsLoaded replace
     * the data rather than append.
     */
    private int pageNumber = 1;
    private KaquanByshopAdapter adapter;
    /**
     * Request code passed to the first permission request in the scan path.
     */
    private int kaquanRequstCode = 4;
    EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaquan_byshop_layout);
        ButterKnife.bind(this);
        title.setText("卡券核销");
        initViews();
        loadCoupons();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @OnClick({R.id.tv_scan, R.id.tv_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan://扫码
                // Scanning is refused with a toast while App reports an active video chat, and no
                // permission is requested then.
                if(App.getInstance().videoChatActive){
                    ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);
                    return;
                }
                PermissionUtils.requestPermission(activityContext,kaquanRequstCode, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(int... p) {
                        // The second permission request runs only inside the first one's
                        // onGranted, so both must be granted before screenLocked is set and
                        // scanBarcode runs.
                        PermissionUtils.requestPermission(activityContext, 7, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted(int... p) {
                                App.getInstance().screenLocked = true;
                                scanBarcode();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_manual://手动输入
                // ManualBarcodeActivity reads the title extra for its header.
                startActivity(new Intent(activityContext, ManualBarcodeActivity.class).putExtra("title", "卡券核销"));
                break;
        }
    }

    private void initViews() {
        kaquanList.setLayoutManager(new LinearLayoutManager(activityContext));
        kaquanList.addItemDecoration(new DividerItemDecoration(activityContext, 1, false));
        // Refresh restarts at page 1. Load-more increments first, so the request asks for the
        // following page.
        kaquanList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadCoupons();
            }
        });
        adapter = new KaquanByshopAdapter(activityContext);
        kaquanList.setAdapter(adapter);
        // The empty-state view is attached as a header of the list instead of replacing it.
        emptyView = new EmptyView(this).setIconResource(R.drawable.ic_nothing_empty_kaquan)
                .setMessage(getString(R.string.hint_for_nothing_kaquan_unused));
        kaquanList.addHeaderView(emptyView.getView());
    }


    /**
     * Sends userid, page and a pagesize of 20 as the "kaquanByshop" request; only the success
     * callback is overridden here.
     */
    public void loadCoupons() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", SessionManager.getUserId());
        map.put("page", pageNumber);
        map.put("pagesize", 20);
        new NetworkRequestUtils().simpleNetworkRequest("kaquanByshop", map, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                BaseRes res = (BaseRes) object;
                onCouponsLoaded(res);
            }

            public void onCouponsLoaded(BaseRes<List<Coupon>> res) {
                List<Coupon> coupons = res.getResult();
                // Page 1 replaces the adapter's coupons, so a refresh drops older pages, and any
                // other page is appended. For example, after pages 1 and 2 have loaded, a refresh
                // leaves a single page of results.
                if (pageNumber == 1) {
                    adapter.setCoupons(coupons).notifyDataSetChanged();
                } else {
                    adapter.addCoupons(coupons).notifyDataSetChanged();
                }
                // The page size of 20 here has to match the pagesize sent in the request. The
                // current item count and the server's total count are passed along with it.
                kaquanList.setPageInfo(pageNumber, 20, adapter.getItemCount(), res.getCount());
            }
        });
    }
}
