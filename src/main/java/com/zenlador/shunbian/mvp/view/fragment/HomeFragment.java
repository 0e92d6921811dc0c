/*
 * Shows a home screen with a category grid filled from the getSubtype request using parentid "10",
 * plus a header image that opens a web page. onCreateView binds the views and creates an empty
 * list that the grid adapter shares. It then calls loadFenlei, which fetches categories only while
 * that list is empty and afterwards attaches the click handlers. Tapping a grid cell opens
 * SecondFenleiActivity with that category's name and id.
 */
package com.zenlador.shunbian.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeOldActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.SecondFenleiActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.adapter.BaseListAdapter;
import com.zenlador.shunbian.mvp.view.adapter.CommonViewHolder;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.utils.ApiUrls;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.WrapGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础首页
 */

public class HomeFragment extends BaseFragment {
    @BindView(R.id.view_start_debug)
    View view_start_debug;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.gv_fenlei)
    WrapGridView gv_fenlei;

    /**
     * Stays null unless the host is HomeOldActivity. The adapter and the click handlers use the
     * host activity instead.
     */
    private HomeOldActivity activity;

    /**
     * The adapter is given this same list object, so clearing and refilling it in the request
     * callback changes what the grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<FenleiBean> fenleiList;
    private FenleiGridAdapter fenleiAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, rootView);

        if (getActivity() instanceof HomeOldActivity) {
            activity = (HomeOldActivity) getActivity();
        }

        fenleiList = new ArrayList<>();
        // Built on the host activity and on fenleiList while it is still empty. Rows appear only
        // after the request callback fills the list.
        fenleiAdapter = new FenleiGridAdapter(getActivity(), fenleiList, R.layout.item_grid_fenlei);
        gv_fenlei.setAdapter(fenleiAdapter);

        loadFenlei();

        return rootView;
    }


    public void loadFenlei() {

        // An empty list is the only condition for a fetch. Calling this again after the categories
        // have arrived skips the request but still sets both click listeners again.
        if (fenleiList.size() == 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("parentid", "10");
            new NetworkRequestUtils()
                    .simpleNetworkRequest("getSubtype", params, new MyCallback<BaseRes<List<FenleiBean>>>() {
                        @Override
                        public void loadingDataSuccess(BaseRes<List<FenleiBean>> res) {
                            // A null response leaves the grid as it was. A non-null one replaces
                            // all rows with its result.
                            if (res != null) {
                                fenleiList.clear();
                                fenleiList.addAll(res.getResult());
                                fenleiAdapter.notifyDataSetChanged();

                            }
                        }

                        @Override
                        public void loadingDataError(Throwable t) {
                            super.loadingDataError(t);
                        }
                    });
        }
        // Opens JS2AndroidWebViewActivity at ApiUrls.qxbUrl under AppConfig.detailUriKey, with a
        // share title and share text as extras.
        iv_head.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), JS2AndroidWebViewActivity.class)
                        .putExtra(AppConfig.detailUriKey, ApiUrls.qxbUrl)
                        .putExtra("share", "雀小宝服务")
                        .putExtra("shareContent", getActivity().getString(R.string.tv_share_content_xiaobao)));
            }
        });

        view_start_debug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.doNothing();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Each cell loads the bean's icon into iv_icon with Glide, shows its type name, and opens the
     * second-level category screen when tapped.
     */
    class FenleiGridAdapter extends BaseListAdapter<FenleiBean> {
        public FenleiGridAdapter(Context mContext, List<FenleiBean> mList, int layoutId) {
            super(mContext, mList, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, FenleiBean bean, final int position) {
            LinearLayout ll_item = (LinearLayout) holder.findView(R.id.ll_item);
            ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView tv_name = (TextView) holder.findView(R.id.tv_name);
            Glide.with(HomeFragment.this.getContext()).load(bean.getIcon()).into(iv_icon);
            tv_name.setText(bean.getTypeName());
            ll_item.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SecondFenleiActivity.class);
                    // Reads from fenleiList by position rather than using the bound bean. Both
                    // point to the same entry because the adapter was built around this list.
                    intent.putExtra("currentParentName", fenleiList.get(position).getTypeName());
                    intent.putExtra("currentParentId", fenleiList.get(position).getTypeid());
                    startActivity(intent);
                }
            });
        }
    }
}
