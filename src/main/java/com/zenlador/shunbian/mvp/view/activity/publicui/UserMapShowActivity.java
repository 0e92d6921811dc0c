/*
 * Lets the user pick an address on a Baidu map and returns it to the calling activity as a result.
 * Several inputs end in selectedData, which the save button packs into the result intent: a single
 * location fix, an optional starting point passed in the intent, a map drag, a tap on a
 * nearby-place row, or a keyword search. Reverse geocoding of the map center fills poiDataList and
 * the lower list, while a keyword search fills the search overlay list instead. Two int flags,
 * searchOnMapMove and pointerMode, carry state from a user action to the next map-move or
 * reverse-geocode callback, so those callbacks can tell a user pick apart from a free drag.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.MapData;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.MapAddressAdapter;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the location client, map status changes, the geocoder and POI
 * search, so every callback reads and writes the same fields.
 */
public class UserMapShowActivity extends BaseActivity implements BDLocationListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {
    @BindView(R.id.mv_baidu)
    MapView mvBaidu;
    private BaiduMap baiduMap;
    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;
    @BindView(R.id.ll_search_enter)
    LinearLayout llSearchEnter;
    @BindView(R.id.current_pointer)
    TextView currentPointer;
    @BindView(R.id.current_pointer_layout)
    LinearLayout currentPointerLayout;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.lv_map_list)
    ListView lvMapList;
    private MapAddressAdapter mapListAdapter;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_search_list)
    ListView lvSearchList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    public LocationClient locationClient = null;
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;
    /**
     * Last own-location fix. It is null until onReceiveLocation runs, so the buttons that use it
     * do nothing before then.
     */
    private MapData locationData;
    /**
     * The address the save button returns. It is replaced by a fix, a list tap, a search result or
     * a reverse-geocode result.
     */
    private MapData selectedData;
    /**
     * Rows built by the latest POI search or reverse geocode; each result clears and refills it.
     */
    public List<MapData> poiDataList = new ArrayList<>();
    /**
     * Starting point from the intent. When set, it takes priority over the own fix as the first
     * place shown.
     */
    private MapData initialData;
    /**
     * Point of the most recent reverse-geocode request, used as the coordinates of the address row
     * built from the result.
     */
    private LatLng targetLatLng;
    /**
     * While 1, a finished map move triggers a reverse geocode. A map-list tap sets 0 so the move
     * it causes skips one rebuild, after which the flag returns to 1.
     */
    private int searchOnMapMove = 1;
    /**
     * Set to 1 by a tap on the own-location bar. The next reverse-geocode result then highlights
     * no row and keeps selectedData, then resets this to 0.
     */
    private int pointerMode = 0;
    private MapAddressAdapter searchListAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Makes sure the location layer is filled and animated only for the first fix.
     */
    private boolean firstLocation = true;
    /**
     * City and district text returned as "about". It comes from the fix and is then overwritten by
     * each successful reverse geocode, not taken from selectedData.
     */
    private String aboutCity;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_user_map_show);
        title.setText("详细地址选择");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Missing extras read as 0. The starting point is only kept when the coordinates pass the
        // check and both texts are non-empty; otherwise the own fix drives the first view.
        double definLat = getIntent().getDoubleExtra("lat", 0);
        double definLng = getIntent().getDoubleExtra("lng", 0);
        String about = getIntent().getStringExtra("about");
        String addr = getIntent().getStringExtra("addr");
        if (ViewUtils.areValidValues(definLat, definLng) && !TextUtils.isEmpty(about) && !TextUtils.isEmpty(addr)) {
            initialData = new MapData(new LatLng(definLat, definLng), addr, about);
        }

        // initViews must run before anything that uses baiduMap or the adapters; it also starts
        // the location request.
        initViews();
        // Centers the map on a fixed point without animation, so something is shown until the
        // first fix arrives.
        moveToDefaultLocation();

        // Always finishes with result code 1315. The extras are only filled when selectedData is
        // set, so a caller may get an intent without them. "stree" carries desc, which only the
        // own-location entry sets here.
        setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (selectedData != null) {
                    intent.putExtra("addr", selectedData.getAddr());
                    intent.putExtra("stree", selectedData.getDesc());
                    intent.putExtra("about", aboutCity);
                    intent.putExtra("lat", selectedData.getLatLng().latitude);
                    intent.putExtra("lng", selectedData.getLatLng().longitude);
                }
                setResult(1315, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // poiSearch is always created in initViews, while geoCoder only exists once reverseGeocode
        // has run, hence the null check.
        poiSearch.destroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        locationClient.stop();
        mvBaidu.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView is told about resume and pause so it follows the activity lifecycle.
        mvBaidu.onResume();
    }

    private void moveToDefaultLocation() {
        LatLng latlng = new LatLng(30.713931, 111.293300);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).build());
        mvBaidu.getMap().setMapStatus(msu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvBaidu.onPause();
    }

    /**
     * Only reverse geocoding is requested here, so this forward-geocode callback has nothing to
     * do.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @OnClick({R.id.ll_search_enter, R.id.current_pointer_layout, R.id.tv_search, R.id.ll_search, R.id.iv_mylocation})
    public void onClick(View view) {
        // Five bound views route here; the switch tells them apart by id.
        switch (view.getId()) {
            case R.id.current_pointer_layout:
                // Marks that the coming reverse-geocode result, caused by the move below, must not
                // replace selectedData or highlight a row.
                pointerMode = 1;
                // locationData is null before the first fix, and moveToMapData then does nothing.
                selectedData = locationData;
                moveToMapData(selectedData);
                arrow.setVisibility(View.VISIBLE);
                // selectedPosition is static, so -1 clears the highlight for every
                // MapAddressAdapter, including the search list.
                MapAddressAdapter.selectedPosition = -1;
                mapListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_mylocation:
                // Ignored until the first fix. When the move ends, the map callback may
                // reverse-geocode the center again while searchOnMapMove is 1.
                if (locationData != null) {
                    //先反向解析自己定位的位置，得到一些相关信息。
                    reverseGeocode(locationData.getLatLng());
                    //回到自己定位的位置。
                    moveToMapData(locationData);
                    selectedData = locationData;
                }
                break;
            case R.id.ll_search_enter:
                llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_search:
                llSearch.setVisibility(View.GONE);
                break;
            // Acts as cancel: it closes the overlay and empties the query and the search results,
            // so later POI results fall back to the map list.
            case R.id.tv_search:
                llSearch.setVisibility(View.GONE);
                lvSearchList.setVisibility(View.GONE);
                etInput.setText("");
                searchListAdapter.items.clear();
                searchListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        //接收自己定位的位置信息,将它保存起来。
        locationData = new MapData();
        // desc joins street and number without a separator, and about joins city and district with
        // a space; for example, city A and district B give "A B".
        locationData.setDesc(location.getStreet() + location.getStreetNumber());
        locationData.setAddr(location.getAddrStr());
        locationData.setAbout(location.getCity() + " " + location.getDistrict());
        locationData.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        aboutCity = locationData.getAbout();
        //在接收个人位置信息的时候，无论用户之前有没有选择到最终值，都将个人的定位信息作为默认值。
        selectedData = locationData;
        // The UI is updated through runOnUiThread because the location callback may not arrive on
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentPointer.setText(location.getAddrStr());
                if (initialData != null) {
                    //先反向解析传入的位置，得到一些相关信息。
                    reverseGeocode(initialData.getLatLng());
                    //移动到传入的位置。
                    moveToMapData(initialData);
                } else {
                    //先反向解析自己定位的位置，得到一些相关信息。
                    reverseGeocode(locationData.getLatLng());
                    //回到自己定位的位置。
                    moveToMapData(locationData);
                }
                //只在第一次定位时更新定位图层。
                if (firstLocation) {
                    firstLocation = false;
                    updateMyLocation(baiduMap, location, true);
                }
            }
        });
    }

    /**
     * 将定位到的点在地图上显示出来，并且可以通过animate开关操作地图的显示。
     */
    public void updateMyLocation(BaiduMap baiduMap, BDLocation location, Boolean animate) {
        // Feeds the fix into the my-location layer enabled in initViews, with the fix radius as
        // its accuracy.
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build());

        // Zooms to 18, one level closer than moveToMapData's 17. Both run on the first fix, so the
        // two animations are requested back to back.
        if (animate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 将地图移动到某个Data表示的经纬度位置
     */
    private void moveToMapData(MapData data) {
        // All three fields must be set; for example, a fix whose getAddrStr() is null is never
        // moved to.
        if (data != null && data.getAddr() != null && data.getAbout() != null && data.getLatLng() != null) {
            if (baiduMap == null) {
                return;
            }
            // The current zoom limits are read and set back unchanged before animating to zoom 17
            // on the point.
            float maxZoomVal = baiduMap.getMaxZoomLevel();
            float minZoomVal = baiduMap.getMinZoomLevel();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(data.getLatLng(), 17);
            if (baiduMap != null) {
                baiduMap.setMaxAndMinZoomLevel(maxZoomVal, minZoomVal);
                baiduMap.animateMapStatus(mapStatusUpdate);
            }
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // For example, after a map-list tap sets the flag to 0, the next finished move only resets
        // it to 1, and any later drag reverse-geocodes the new center again.
        if (searchOnMapMove == 1) {
            reverseGeocode(mapStatus.target);
        } else {
            searchOnMapMove = 1;
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }


    private void searchPoiInCity(String key) {
        // Asks for page 0 with up to 10 results, limited to the city stored by SessionManager; the
        // answer arrives in onGetPoiResult.
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(SessionManager.getCity());
        option.keyword(key);
        option.scope(1);
        option.pageNum(0);
        option.cityLimit(true);
        option.pageCapacity(10);
        poiSearch.searchInCity(option);
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result skips every branch and changes nothing. A result with no POIs shows the
        // toast before its error code is looked at.
        if (poiResult != null && (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0)) {
            ToastUtils.showLong(R.string.toast_check_usermapshow_search);
            return;
        }
        if (poiResult != null && poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            poiDataList.clear();
            for (PoiInfo p : poiResult.getAllPoi()) {
                // POIs without a location are dropped, so the list can end up empty even when the
                // service returned places.
                if (p.location != null) {
                    MapData mapData = new MapData();
                    mapData.setAddr(p.address);
                    mapData.setAbout(p.name);
                    mapData.setLatLng(p.location);
                    poiDataList.add(mapData);
                }
            }
            if (poiDataList.isEmpty()) {
                ToastUtils.showLong(R.string.toast_check_usermapshow_search);
                return;
            }
            // The first located result becomes the selection until the user picks another.
            selectedData = poiDataList.get(0);
            // The box may have been cleared by the cancel text while the search ran. In that case
            // the results go to the map list and the map moves to the first one.
            if (!TextUtils.isEmpty(etInput.getText().toString())) {
                //打开搜索地址列表
                lvSearchList.setVisibility(View.VISIBLE);
                //设置值
                searchListAdapter.setItems(poiDataList);
                searchListAdapter.notifyDataSetChanged();
            } else {
                //移动地图到第0个值
                moveToMapData(selectedData);
                mapListAdapter.setItems(poiDataList);
                mapListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void reverseGeocode(LatLng latLng) {
        // The GeoCoder is created on first use and then reused. targetLatLng only holds the latest
        // request, so each answer is paired with the last point asked for.
        this.targetLatLng = latLng;
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.reverseGeoCode(option);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Errors and null results only show the toast and leave poiDataList untouched.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showLong(R.string.toast_check_usermapshow_search);
            return;
        }
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            poiDataList.clear();
            // While a query is still in the box, the chosen search result is kept as the first
            // row. This happens, for example, when a search-list tap moves the map and this result
            // comes back.
            if (selectedData != null && !TextUtils.isEmpty(etInput.getText().toString())) {
                poiDataList.add(selectedData);
            }
            aboutCity = reverseGeoCodeResult.getAddressDetail().city + " " + reverseGeoCodeResult.getAddressDetail().district;
            // Rows are only rebuilt when the result carries a POI list. The first row added is the
            // geocoded address itself, placed at targetLatLng.
            if (reverseGeoCodeResult.getPoiList() != null) {
                MapData data = new MapData();
                data.setAddr(reverseGeoCodeResult.getAddress());
                data.setAbout(aboutCity);
                data.setLatLng(targetLatLng);
                poiDataList.add(data);
                for (PoiInfo p : reverseGeoCodeResult.getPoiList()) {
                    if (p.location != null) {
                        MapData mapData = new MapData();
                        mapData.setAddr(p.address);
                        mapData.setAbout(p.name);
                        mapData.setLatLng(p.location);
                        poiDataList.add(mapData);
                    }
                }
                if (poiDataList.size() == 0) {
                    return;
                }
                // In pointer mode nothing is highlighted and selectedData stays the own fix.
                // Otherwise row 0 is highlighted and the arrow hidden, and with an empty search
                // box row 0 becomes the selection.
                if (pointerMode == 1) {
                    MapAddressAdapter.selectedPosition = -1;
                    pointerMode = 0;
                } else {
                    MapAddressAdapter.selectedPosition = 0;
                    arrow.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        selectedData = poiDataList.get(0);
                    }
                }
                //设置值
                mapListAdapter.setItems(poiDataList);
                mapListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews() {
        baiduMap = mvBaidu.getMap();
        // Enables the layer that updateMyLocation fills.
        baiduMap.setMyLocationEnabled(true);
        mvBaidu.showZoomControls(false);
        //实例化ListView的适配器方便更新
        mapListAdapter = new MapAddressAdapter(this, true);
        searchListAdapter = new MapAddressAdapter(this, false);
        lvMapList.setAdapter(mapListAdapter);
        lvSearchList.setAdapter(searchListAdapter);
        // Adapters are attached before the client starts, because the fix callback leads to
        // reverse-geocode results that fill mapListAdapter.
        locationClient = new LocationClient(App.getContext());
        locationClient.registerLocationListener(this);
        configureLocationClient();
        locationClient.start();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        //设置搜索的时候键盘变成搜索
        etInput.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        //设置开始输入了什么东西以后ListView变化
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter is consumed so no newline is typed, while other keys pass through. An
                // empty query clears and hides the search list instead of searching.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    //隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    //执行多点搜索功能，将搜索地点的列表打开
                    if (!TextUtils.isEmpty(etInput.getText().toString())) {
                        searchPoiInCity(etInput.getText().toString());
                        // Re-enables reverse geocoding on map moves, which a map-list tap may have
                        // switched off.
                        searchOnMapMove = 1;
                    } else {
                        searchListAdapter.items.clear();
                        searchListAdapter.notifyDataSetChanged();
                        lvSearchList.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        lvMapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭箭头显示
                arrow.setVisibility(View.GONE);
                //刷新点击的地址显示状态
                MapAddressAdapter.selectedPosition = i;
                mapListAdapter.notifyDataSetChanged();
                // Setting 0 keeps the move below from reverse-geocoding and rebuilding the list
                // that was just tapped.
                searchOnMapMove = 0;
                selectedData = mapListAdapter.getMapData(i);
                moveToMapData(selectedData);
            }
        });
        lvSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭箭头显示
                arrow.setVisibility(View.GONE);
                // searchOnMapMove is left unchanged, so once the move ends the new center is
                // reverse-geocoded and, with the query still in the box, this pick is kept as row
                // 0.
                selectedData = searchListAdapter.getMapData(i);
                moveToMapData(selectedData);
                llSearch.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
        });
    }

    /**
     * Must be applied before locationClient.start(). A scan span of 0 gives one fix per start, and
     * bd09ll matches the coordinate type the Baidu map uses.
     */
    private void configureLocationClient() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型为百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置为0，代表单次定位
        option.setScanSpan(0);
        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //需要POI结果
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
    }

    /**
     * Detail and indoor searches are never started here, so these callbacks stay empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
