/*
 * Shows a district's index entries (IndexRes), 10 per page, under a single-image banner, with a
 * button that scrolls back to the top. loadData is the only fetch path. Offline, it shows the
 * first-page JSON cached under "home1" in SpUtils. Online, it posts getIndex with the page,
 * district and an optional category, and showIndexData either rebuilds the adapter for page 1
 * (re-caching it) or appends. The page field is shared by refresh, load-more, reloadFromPage and
 * the error rollback. districtCode starts from the session's city code and changes when a result
 * for request 188 arrives.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeOldActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.adapter.CooperationAdapter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.SpUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.EmptyView;
import com.zenlador.shunbian.view.LoadingDialog;
import com.zenlador.shunbian.view.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeedsFragment extends BaseFragment {

    /**
     * Visible when page 1 holds at most one item, or when no items could be shown; hidden
     * otherwise.
     */
    @BindView(R.id.ll_header) LinearLayout llHeader;
    @BindView(R.id.recycler_view_list) XRecyclerView recycler_view_list;
    @BindView(R.id.iv_home_top) ImageView ivHomeTop;
    @BindView(R.id.banner_guide_content) BGABanner bannerGuideContent;
    /**
     * Parsed once when the fragment is constructed; Integer.valueOf throws NumberFormatException
     * if the session city code is not numeric.
     */
    private int districtCode = Integer.valueOf(SessionManager.getCityCode());
    /**
     * Stays null unless the host is a HomeOldActivity, in which case loadData adds its category
     * filter.
     */
    private HomeOldActivity activity;
    private CooperationAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private EmptyView emptyView;
    /**
     * Set when the district changes; cleared once showIndexData has scrolled back to the top for a
     * result with more than one item.
     */
    private boolean scrollToTopPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_layout, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() instanceof HomeOldActivity) {
            activity = (HomeOldActivity) getActivity();
        }
        setupViews();
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.doNothing();
    }

    @OnClick({ R.id.iv_home_top }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                recycler_view_list.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request 188 carrying data switches the district (0 if the code extra is
        // absent), reloads from page 1 and records a "select" analytics event with the new
        // district code.
        if (requestCode == 188) {
            if (data!=null){
                scrollToTopPending=true;
                ivHomeTop.setVisibility(View.GONE);
                districtCode = data.getIntExtra("code",0);
                String name = data.getStringExtra("name");
                String desc = data.getStringExtra("desc");
                reloadFromPage(1);
                Map<String,String> datas = new HashMap<>();
                datas.put("districtcode",districtCode+"");
                MobclickAgent.onEvent(getActivity(), "select", datas);
            }
        }

    }


    private void setupViews() {
        adapter = new CooperationAdapter(getActivity(),true);

        recycler_view_list.setAdapter(adapter);
        recycler_view_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        recycler_view_list.addItemDecoration(new DividerItemDecoration(getActivity(), 1, false));

        recycler_view_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void refresh() {
                page = 1;
                loadData();
            }

            @Override public void loadMore() {
                // Offline, page is not advanced; loadData then takes its cache branch, which does
                // not use page.
                if (SessionManager.isNetworkAvailable()) {
                    page++;
                }
                loadData();

            }
        });

        // Created once here; loadData swaps its icon and message between the offline text and this
        // default.
        emptyView = new EmptyView(getContext()).setIconResource(R.drawable.ic_nothing_empty_index).setMessage("更多内容，敬请期待");

        emptyView.setIconMarginTop(50);

        recycler_view_list.setScrollLoadMode(RecyclerView.SCROLL_STATE_DRAGGING);
        recycler_view_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layout.findLastVisibleItemPosition();
                // The top button appears once the last visible position is 5 or more: position 4
                // hides it, position 5 shows it.
                ivHomeTop.setVisibility(lastVisibleItem >= 5 ? View.VISIBLE : View.GONE);
            }
        });

        BGALocalImageSize model = new BGALocalImageSize(720, 1280, 320, 640);
        bannerGuideContent.setData(model, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_banner_hat);

        bannerGuideContent.setDelegate(new BGABanner.Delegate() {
            @Override public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // The banner is given one local drawable, and only a click at position 0 opens the
                // web view with share extras.
                if (position==0) {
                    startActivity(new Intent(getActivity(), JS2AndroidWebViewActivity.class)
                            .putExtra(AppConfig.detailUriKey, ApiUrls.qxbUrl)
                            .putExtra("share","雀小宝服务")
                            .putExtra("shareContent",getString(R.string.tv_share_content_xiaobao))
                    );
                }
            }
        });

    }

    /**
     * Hides the top button, sets the page to load and fetches it; used with 1 when the district
     * changes.
     */
    public void reloadFromPage(int page) {
        ivHomeTop.setVisibility(View.GONE);
        this.page = page;
        loadData();
    }

    public void loadData() {
        if (!SessionManager.isNetworkAvailable()) {
            String s = SpUtils.getString2("home1");
            // The cache is applied only when the list is empty, so an offline load-more does not
            // replace the rows already shown.
            if (s!=null&&adapter.getItemCount()==0){
                Type type = new TypeToken<BaseRes<List<IndexRes>>>() {
                }.getType();
                BaseRes<List<IndexRes>> data = new Gson().fromJson(s, type);
                showIndexData(data);
            }
            if (recycler_view_list.getEmptyView()==null)
                recycler_view_list.setEmptyView(emptyView.getView());
            emptyView.setIconResource(R.drawable.ic_nothing_wifi).setMessage("网络请求失败\n请检查您的网络");
            adapter.notifyDataSetChanged();
            // Ends both the refresh and load-more indicators and returns before any request, since
            // the offline branch sends nothing.
            recycler_view_list.refreshComplete();
            recycler_view_list.loadMoreComplete();
            ToastUtils.showLong(R.string.hint_for_network_error);
            return;
        }
        // Restores the default empty message, because an earlier offline attempt may have replaced
        // it.
        emptyView.setIconResource(R.drawable.ic_nothing_empty_index).setMessage("更多内容，敬请期待");
        Map<String, Object> body = new HashMap<>();
        body.put("pagesize", pageSize);
        body.put("page", page);
        body.put("userid", SessionManager.getUserId());
        body.put("districtcode", districtCode);
        // The category filter is sent only when the host activity reports an id above 0.
        if (activity != null && activity.getSelectedCategoryId() > 0) {
            body.put("typeid", activity.getSelectedCategoryId());
        }
        // The success callback of getIndex dismisses this dialog.
        LoadingDialog.getInstance().show();

        Map<String,Object> body1=new HashMap<>();
        body1.put("appId","YOUR_APP_ID");
        body1.put("appType","2");
        body1.put("secretKey","YOUR_SECRET_KEY");
        body1.put("isTest","false");
        // Sent before getIndex with fixed fields; both callbacks are empty, so its outcome has no
        // effect on the list.
        new NetworkRequestUtils().simpleNetworkRequest("initSDK", body1, new MyCallback<BaseRes<Map<String,Object>>>() {
            @Override
            public void loadingDataSuccess(BaseRes<Map<String, Object>> result) {

            }

            @Override
            public void loadingDataError(Throwable error) {

            }
        });
        new NetworkRequestUtils().simpleNetworkRequest("getIndex", body, new MyCallback<BaseRes<List<IndexRes>>>() {

            @Override public void loadingDataSuccess(BaseRes<List<IndexRes>> result) {
                // The empty view is attached on the first response or offline attempt rather than
                // in setupViews, so the placeholder cannot appear before any load has finished.
                if (recycler_view_list.getEmptyView()==null)
                    recycler_view_list.setEmptyView(emptyView.getView());
                showIndexData(result);
                LoadingDialog.getInstance().dismiss();
            }

            @Override public void loadingDataError(Throwable error) {
                super.loadingDataError(error);
                recycler_view_list.refreshComplete();
                recycler_view_list.loadMoreComplete();
                // A first-page failure falls back to the cache when nothing is shown. On a later
                // page, page is rolled back so the next load-more asks for the same page: a failed
                // page 3 sets page to 2, and the next loadMore raises it to 3 again.
                if (page <= 1) {
                    String s = SpUtils.getString2("home1");
                    if (s!=null&&adapter.getItems().size()==0){
                        Type type = new TypeToken<BaseRes<List<IndexRes>>>() {
                        }.getType();
                        BaseRes<List<IndexRes>> data = new Gson().fromJson(s, type);
                        showIndexData(data);
                    }
                    if (recycler_view_list.getEmptyView()==null)
                        recycler_view_list.setEmptyView(emptyView.getView());
                } else {
                    page--;
                    recycler_view_list.loadMoreComplete();
                }

            }
        });
    }

    private void showIndexData(BaseRes<List<IndexRes>> result) {
        if (result != null) {
            this.llHeader.setVisibility(View.GONE);
            // Page 1 builds a new adapter and sets it on the list, replacing the previous one. It
            // also saves the whole response under "home1", which is the only place that cache is
            // written, so the offline fallback always holds a first page.
            if (page == 1) {
                adapter = new CooperationAdapter(getActivity(),true);
                adapter.setItems(result.getResult()).notifyDataSetChanged();
                SpUtils.saveString("home1", new Gson().toJson(result));
                recycler_view_list.setAdapter(adapter);
                // With 1 item the header shows; with 2 or more it is hidden.
                llHeader.setVisibility(result.getResult().size() <= 1 ? View.VISIBLE : View.GONE);
                if (adapter.getItems().size()==0){
                    llHeader.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.addItems(result.getResult()).notifyDataSetChanged();
            }
            // Reports page, page size 10, rows shown and the server total so the list can decide
            // whether load-more stays available.
            recycler_view_list.updateLoadState(page, pageSize, adapter.getItemCount(), result.getCount());
            if (scrollToTopPending&&result.getResult()!=null&&result.getResult().size()>1){
                scrollToTopPending = false;
                recycler_view_list.scrollToPosition(0);
            }
        }else {
            // A null result changes only the header, shown on page 1 when the adapter is empty.
            if (page == 1) {
                if (adapter.getItems().size()==0){
                    llHeader.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
