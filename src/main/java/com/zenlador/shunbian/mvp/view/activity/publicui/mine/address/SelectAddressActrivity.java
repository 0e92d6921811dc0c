/*
 * Lets the user pick an address from a Baidu map place search and hands it back to the calling
 * screen. After a permission grant, initLocation starts repeating location fixes and creates the
 * place search. Each fix shows a street in the header and searches for it, or asks for GPS
 * settings when no street comes back. The keyword box and search button run the same city search,
 * whose results fill AddressAdapter, and tapping a row returns the address as the activity result.
 * relocating, addOrEdit and the shared location are read across these callbacks, and onDestroy
 * stops the client and frees the search.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * description :选择地址,百度地图
 */

public class SelectAddressActrivity extends BaseActivity {

    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ed_keyword)
    EditText edKeyword;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Stays null until initLocation runs after a permission grant; againLocation and
     * onActivityResult use this null check to choose between a first start and a restart.
     */
    private LocationClient locationClient = null;
    /**
     * Most recent fix; the adapter reads it for row distances, so rows bound before the first fix
     * show an empty distance.
     */
    private BDLocation location;
    private PoiSearch poiSearch;
    private AddressAdapter adapter;
    /**
     * Set only by againLocation. It makes the next fix write its street to the header, and
     * possibly to AppConfig.userToken, instead of showing the stored AppConfig.userToken value,
     * and is then reset.
     */
    private boolean relocating;
    /**
     * Read from the isAddOrEdit extra; when true, neither a relocation nor a row tap writes
     * AppConfig.userToken.
     */
    private boolean addOrEdit;
    /**
     * Kept so showGpsDialog can skip opening a second dialog while one is already on screen.
     */
    private AlertDialogBuilder gpsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address_layout);
        title.setText("选择地址");
        addOrEdit = getIntent().getBooleanExtra("isAddOrEdit",false);
        // Location and search are set up only in the grant callback, so locationClient and
        // poiSearch stay null until permission is given.
        PermissionUtils.request(activityContext, 5, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(int... requestCode) {
                initLocation();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        recyclerView.setAdapter(adapter = new AddressAdapter());
        edKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state only changes how the button looks; search still runs when the
                // box is empty.
                if (s.toString().length() == 0) {
                    tv_search.setSelected(false);
                } else {
                    tv_search.setSelected(true);
                }
            }
        });
    }

    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerNotifyLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Runs on every fix, including the repeats from the 60 s scan span, so each one
                // searches the street again and can replace results from a keyword search.
                location = bdLocation;
                Log.e("定位", "经纬度：lat:" + location.getLatitude() + ", lon:" + location.getLongitude());
                if (relocating) {
                    tvDistrict.setText(location.getStreet());
                    relocating = false;
                    if (!addOrEdit) {
                        AppConfig.userToken = location.getStreet();
                    }
                } else {
                    // Without a relocation request, the header shows the stored
                    // AppConfig.userToken rather than the street of the new fix.
                    tvDistrict.setText(AppConfig.userToken);
                }
                // An empty street is taken as no usable fix, so the user is pointed to location
                // settings instead of searching.
                if (TextUtils.isEmpty(location.getStreet())) {

                    showGpsDialog();
                } else {
                    searchPoi(location.getStreet());
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // 60000 ms between requests, so the listener above fires again about once a minute while
        // the client runs.
        option.setScanSpan(60000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);
        locationClient.start();

        // 初始化搜索模块，注册监听函数
        poiSearch = PoiSearch.newInstance();
        // Created after the location client starts; searchPoi relies on initLocation to create
        // this object when it is still null.
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult != null) {
                    // Non-empty results show the list and hide the empty view, but the adapter is
                    // refreshed only when the error code is NO_ERROR, so results with places and
                    // an error keep the old rows.
                    if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                        ll_main.setVisibility(View.VISIBLE);
                        ll_null.setVisibility(View.GONE);
                        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {


                            Log.e("检索", poiResult.getAllPoi().get(0).name);
                            adapter.setPoiList(poiResult.getAllPoi()).notifyDataSetChanged();
                        }
                    } else {
                        ll_main.setVisibility(View.GONE);
                        ll_null.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

    }

    public void againLocation(View view) {
        // Asks for permission again, shows a loading text, then either starts location or restarts
        // the existing client so the next fix is treated as a relocation.
        PermissionUtils.request(activityContext, 5, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(int... requestCode) {
                relocating = true;
                tvDistrict.setText("加载中");
                if (locationClient == null) {
                    initLocation();
                } else {
                    locationClient.restart();
                }
            }
        });
    }

    public void search(View view) {
        // Searches with whatever is typed, including an empty string.
        searchPoi(edKeyword.getText().toString());
    }

    public void searchPoi(String searchWord) {
        // Every search goes through the permission request; if the search object does not exist
        // yet, initLocation builds it and also starts location, so the query below can be sent.
        PermissionUtils.request(activityContext, 5, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(int... requestCode) {
                if (poiSearch == null) {
                    initLocation();
                }
                // 发起检索请求
                PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
                // The search is fixed to one city with city limiting on, so places outside it are
                // dropped; only the first page of at most 10 places is requested.
                citySearchOption.city("宜昌");
                citySearchOption.keyword(searchWord);
                citySearchOption.scope(1);
                citySearchOption.pageNum(0);
                citySearchOption.cityLimit(true);
                citySearchOption.pageCapacity(10);
                poiSearch.searchInCity(citySearchOption);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient)
            locationClient.stop();
        if (poiSearch != null)
            poiSearch.destroy();
    }

    /**
     * Shows the current place list. setPoiList swaps in the list from a search, and the caller
     * must then call notifyDataSetChanged.
     */
    class AddressAdapter extends RecyclerView.Adapter {
        private List<PoiInfo> poiList = new ArrayList<>();
        /**
         * Holder last bound at position 0; that row is drawn selected.
         */
        Holder firstHolder;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = new Holder(LayoutInflater.from(activityContext).inflate(R.layout.adapter_address_layout, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Holder h = (Holder) holder;
            final PoiInfo poi = poiList.get(position);
            // Selection is set in both branches because holders are recycled; without the else, a
            // reused first-row holder would stay highlighted at another position.
            if (position == 0) {
                firstHolder = h;
                firstHolder.tv_img.setSelected(true);
                firstHolder.name.setSelected(true);
            } else {
                h.tv_img.setSelected(false);
                h.name.setSelected(false);
            }
            h.name.setText(poi.name);
            h.address.setText(poi.address);
            if (location != null) {
                double distance = DistanceUtil.getDistance(new LatLng(location.getLatitude(),location.getLongitude()),poi.location);
                // Whole units come from cutting the decimal string at the dot: 1534.7 m gives
                // 1.5347 and shows 1km, 850.2 m shows 850m, and exactly 1000 stays in metres.
                h.distance.setText(distance>1000?Double.toString(distance / 1000).split("\\."+"")[0]+"km":Double.toString(distance).split("\\."+"")[0]+"m");
            } else {
                h.distance.setText("");
            }
            h.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row returns result code 100 with the address followed by the place
                    // name in the address extra, and closes the screen.
                    if (!addOrEdit) {
                        AppConfig.userToken = poi.name;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("address", poi.address + poi.name);
                    setResult(100, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return poiList.size();
        }

        public AddressAdapter setPoiList(List<PoiInfo> poiList) {
            // Keeps the given list itself rather than a copy, and returns the adapter so the
            // caller can chain notifyDataSetChanged.
            this.poiList = poiList;
            return this;
        }

        class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_img)
            TextView tv_img;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.address)
            TextView address;
            @BindView(R.id.distance)
            TextView distance;
            @BindView(R.id.ll_main)
            LinearLayout ll_main;

            View rootView;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                rootView = itemView;
            }
        }
    }

    private void showGpsDialog() {
        // Can be reached on every fix that has no street, so a dialog that is already open is left
        // alone instead of stacking another.
        if (gpsDialog != null && gpsDialog.isShowing())
            return;
        final AlertDialogBuilder dialog = gpsDialog = new AlertDialogBuilder(activityContext).createDialog();
        if (!dialog.isShowing())
            dialog.setMessageGravity(Gravity.CENTER).setMessage(R.string.gps_request_title).setPositiveButton(R.string.gps_request_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system location settings with request code 0x377, which
                    // onActivityResult matches to resume location.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0x377);
                }
            }).setNegativeButton(R.string.hint_for_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining GPS closes the screen without setting a result.
                    finish();
                }
            }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, location starts fresh or the running client restarts; the
        // result code is not checked.
        if (requestCode == 0x377) {
            if (locationClient == null) {
                initLocation();
            } else {
                locationClient.restart();
            }
        }
    }
}
