/*
 * Shows a vertical, divided list of IntentTypeBean items that are fetched from the network with
 * the "itypeAll" request. A loading dialog is shown when the request starts. On success the result
 * list is handed to IntentCategoryAdapter and the view is refreshed. When the caller asks, a reset
 * button returns "全部" under "categoryStr" with result code 22.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.IntentCategoryAdapter;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.IntentTypeBean;
import com.zenlador.shunbian.view.DividerItemDecoration;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 选择合作类型
 */

public class SelectIntentCategoryActivity extends BaseActivity{
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;

    private IntentCategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_recyclerview_layout);
        ButterKnife.bind(this);

        title.setText("合作类型");

        //初始化recyclerView
        recyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1, false));
        categoryAdapter = new IntentCategoryAdapter(this);
        recyclerViewList.setAdapter(categoryAdapter);

        //是否添加“重置”option
        if (getIntent().getBooleanExtra("showReset", false)) {
            setRightButton("重置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("categoryStr", "全部");
                    setResult(22, intent);
                    finish();
                }
            });
        }

        // The request starts only after the adapter is attached, so the success callback always
        // has an adapter to fill.
        loadIntentTypes();

    }



    private void loadIntentTypes(){
        LoadingDialog.getInstance().show();
        // The map is left empty, so "itypeAll" is sent with no parameters.
        HashMap<String,Object> params = new HashMap<>();

        NetworkRequestUtils networkRequestUtils = new NetworkRequestUtils();
        networkRequestUtils.simpleNetworkRequest("itypeAll", params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object resData) {

                // The response arrives as a plain Object and is cast to the result type this
                // screen expects; only the success callback is handled here.
                handleResult((BaseRes<List<IntentTypeBean>>) resData);
            }
        });

    }

    private void handleResult(BaseRes<List<IntentTypeBean>> res){
        // setTypeList returns the adapter, which lets the refresh be chained onto the same call.
        categoryAdapter.setTypeList(res.getResult()).notifyDataSetChanged();
    }
}
