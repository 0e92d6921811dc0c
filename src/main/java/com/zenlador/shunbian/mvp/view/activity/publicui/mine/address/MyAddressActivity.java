/*
 * Shows the signed-in user's saved addresses and lets the user add, edit or delete them. onCreate
 * binds an empty list to AddressAdapter, and loadAddressList then fetches "addressList" and
 * refills that same list in place, switching between the list and an empty-state layout. Adding
 * and editing both open AddressAddEditActivity with request code 100, and a returned intent
 * triggers a reload. Deleting posts "addressDelete" after a confirmation dialog and also reloads
 * on success.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.BaseListAdapter;
import com.zenlador.shunbian.mvp.view.adapter.CommonViewHolder;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.AddressBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.lv_address)
    ListView lv_address;
    @BindView(R.id.rl_no_address)
    RelativeLayout rl_no_address;

    private AddressAdapter addressAdapter;
    /**
     * Handed to the adapter once in setupList; after that it is only cleared and refilled,
     * followed by notifyDataSetChanged.
     */
    private ArrayList<AddressBean> addressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        title.setText("我的地址");

        rightTv.setTextColor(Color.parseColor("#4160CB"));
        setRightButton("新增地址", new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent();
                // No bundle extra is passed, which puts AddressAddEditActivity into add mode.
                intent.setClass(MyAddressActivity.this, AddressAddEditActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        setupList();
    }

    /**
     * Must run after ButterKnife.bind, because lv_address stays null until the views are bound.
     * The first load of the list starts here.
     */
    private void setupList() {
        addressList = new ArrayList<>();
        addressAdapter = new AddressAdapter(this, addressList, R.layout.item_address);
        lv_address.setAdapter(addressAdapter);

        loadAddressList();
    }

    private void loadAddressList() {
        Map<String, Object> params = new HashMap<>();
        // The key here is lowercase "userid", unlike the "userId" key used by the save request.
        params.put("userid", SessionManager.getUserId());
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("addressList", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object obj) {
                onListResponse((BaseRes<List<AddressBean>>) obj);
            }

            public void onListResponse(BaseRes<List<AddressBean>> addressRes) {
                // A null response leaves the current rows and visibility unchanged. Otherwise the
                // list is replaced wholesale: for example, 3 old rows and 2 returned leave 2 rows
                // shown.
                if (addressRes != null) {
                    addressList.clear();
                    addressList.addAll(addressRes.getResult());
                    addressAdapter.notifyDataSetChanged();
                    // After each load exactly one of the two is visible: the empty-state layout
                    // when there are 0 addresses, the list otherwise.
                    if ((addressList.size() == 0)) {
                        rl_no_address.setVisibility(View.VISIBLE);
                        lv_address.setVisibility(View.GONE);
                    } else {
                        rl_no_address.setVisibility(View.GONE);
                        lv_address.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void loadingDataError(Throwable e) {
                super.loadingDataError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null intent triggers a reload. AddressAddEditActivity returns an empty Intent
        // after a successful save, so a save always refreshes the list.
        if (requestCode == 100) {
            if (data != null) {
                loadAddressList();
            }
        }
    }

    private void deleteAddress(String seqid) {
        Map<String, Object> params = new HashMap<>();
        params.put("seqid", seqid);
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("addressDelete", params, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object obj) {
                onDeleteResponse((BaseRes<Map<String, Object>>) obj);
            }

            // This override does nothing and does not call super, so a failed delete leaves the
            // list as it was.
            @Override
            public void loadingDataError(Throwable e) {
            }

            // The whole list is fetched again rather than the row being removed locally.
            public void onDeleteResponse(BaseRes<Map<String, Object>> res) {
                loadAddressList();
            }
        });
    }

    /**
     * An inner, non-static class, so its click handlers can call deleteAddress and
     * startActivityForResult on the enclosing activity.
     */
    class AddressAdapter extends BaseListAdapter<AddressBean> {

        public AddressAdapter(Context context, List<AddressBean> listData, int layoutId) {
            super(context, listData, layoutId);
        }

        @Override
        public void convert(CommonViewHolder helper, final AddressBean bean, int position) {
            final TextView tv_address = (TextView) helper.findView(R.id.tv_address);
            TextView tv_name = (TextView) helper.findView(R.id.tv_name);
            TextView tv_phone = (TextView) helper.findView(R.id.tv_phone);
            TextView tv_delete = (TextView) helper.findView(R.id.tv_delete);
            TextView tv_edit = (TextView) helper.findView(R.id.tv_edit);

            // The detail part is appended with no separator: for example, address "A Road" and
            // hnumber "5" display as "A Road5".
            tv_address.setText(bean.getAddress() + bean.getHnumber());
            // Gender "1" appends the honorific 先生 to the name, and any other value appends 女士.
            if (bean.getGender().equals("1")) {
                tv_name.setText(bean.getUsername() + "先生");
            } else {
                tv_name.setText(bean.getUsername() + "女士");
            }
            tv_phone.setText(bean.getUtel());

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from the positive button. The negative
                    // button's handler does nothing.
                    new AlertDialogBuilder(context).createDialog()
                            .setMessageGravity(Gravity.CENTER)
                            .setMessage("确定删除此地址吗？")
                            .setPositiveButton(R.string.hint_for_dialog_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteAddress(bean.getSeqid());
                                }
                            })
                            .setNegativeButton(R.string.hint_for_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
            });

            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Uses exactly the keys that AddressAddEditActivity reads ("bundle", then
                    // "addressBean") to enter edit mode. Request code 100 then brings the reload
                    // in onActivityResult.
                    bundle.putSerializable("addressBean", bean);
                    intent.putExtra("bundle", bundle);
                    intent.setClass(MyAddressActivity.this, AddressAddEditActivity.class);
                    startActivityForResult(intent, 100);
                }
            });
        }
    }
}
