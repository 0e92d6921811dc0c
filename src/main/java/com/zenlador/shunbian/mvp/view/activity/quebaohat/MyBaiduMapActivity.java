/*
 * Shows the user's current position on a Baidu map, draws one tappable marker per area fetched
 * from the server for the chosen district, and lets the user add a tapped area to a shopping cart.
 * The location client moves the map to the first fix. A district picked in AreaSelectActivity
 * triggers a city POI search, whose first hit recentres the map and reloads the area list. Tapping
 * a marker highlights it, fetches the area's details and slides up a bottom panel whose confirm
 * button posts the cart addition. The cart count is shared through the App singleton's
 * last-push-type value.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaohat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.MapData;
import com.zenlador.shunbian.entity.maoting.AreaListRes;
import com.zenlador.shunbian.entity.maoting.AreaRes;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.AreaSelectActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageLoader;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own POI search listener, registered in initMap. The geocoder callbacks are
 * implemented but nothing in this class starts a geocode request.
 */
public class MyBaiduMapActivity extends MyTaskActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.mv_baidu)
    MapView mvBaidu;
    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_district)
    Button tvDistrict;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_large)
    TextView tvLarge;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_select_false)
    ImageView ivSelectFalse;
    @BindView(R.id.tv_select_false)
    TextView tvSelectFalse;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.container_picker)
    FrameLayout containerPicker;

    /***
     * Location
     */
    private boolean isFirstLocation = true;
    /**
     * Created and started in initMap and stopped in onDestroy, so onCreate must run initMap before
     * onDestroy can be reached without a null dereference.
     */
    private LocationClient locationClient = null;
    /**
     * Receives every periodic fix. Only the first one moves the map.
     */
    private BDLocationListener locationListener = new LocationReceiver();

    private BaiduMap baiduMap;
    private PoiSearch poiSearch;

    /**
     * Latest fix from LocationReceiver. The my-location button does nothing until it and its
     * address, description and coordinates are all non-null.
     */
    private MapData locationData;
    /**
     * Marker whose detail panel is open. hidePicker resets it to null, and the click handler
     * compares against it to skip re-tapping the same area.
     */
    private Marker selectedMarker = null;

    /**
     * Timestamp of the last marker tap, including taps that were ignored, used for the 500 ms
     * debounce.
     */
    private long lastClickTime = 0;

    /**
     * Shared by every request in this screen and cleared before each one, so parameters from a
     * previous call never leak into the next.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Cart badge value, kept in step with App's last-push-type value so other screens and onResume
     * see the same number.
     */
    private int shopCartCount;
    /**
     * Sent as distcode when loading areas and passed to AreaSelectActivity. It is replaced by the
     * code returned from that screen.
     */
    private int districtCode;
    private List<AreaRes> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_join_now);
        ButterKnife.bind(this);

        // When the session holds a district code, the starting code is parsed from the session's
        // city code string. Integer.valueOf throws if that string is not numeric.
        if (!TextUtils.isEmpty(SessionManager.getDistrictCode())) {
            this.districtCode = Integer.valueOf(SessionManager.getCityCode());
        }

        // initMap must come first because loadDistrictList's callback draws on baiduMap.
        initMap();
        loadDistrictList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client, POI search and map view created in initMap.
        locationClient.stop();
        poiSearch.destroy();
        mvBaidu.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mvBaidu.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvBaidu.onResume();
        // A value above -1 means some screen has stored a cart count, so the badge is refreshed on
        // every return to this screen.
        if (App.getInstance().getLastPushType() > -1) {
            shopCartCount = App.getInstance().getLastPushType();
            tvSelect.setText(shopCartCount + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188 is the request code used when opening AreaSelectActivity from the district button. A
        // cancelled pick with no data is ignored.
        if (requestCode == 188 && data != null) {
            this.districtCode = data.getIntExtra("code", 0);
            String districtName = data.getStringExtra("name");
            String locationDesc = data.getStringExtra("desc");
            if (!TextUtils.isEmpty(locationDesc)) {
                // The description is split on spaces and needs at least three parts, with the
                // second taken as the city. For example "A B C" searches city "B" for the district
                // name.
                String[] split = locationDesc.split(" ");
                if (split.length > 2) {
                    tvDistrict.setText(districtName + "");
                    // Searches only inside that city and asks for the first page of up to 10
                    // results. onGetPoiResult then uses the first hit to recentre the map and
                    // reload areas.
                    PoiCitySearchOption poiCitySearchOption= new PoiCitySearchOption().city(split[1]).keyword(districtName).scope(1).pageNum(0).cityLimit(true).pageCapacity(10);
                    poiSearch.searchInCity(poiCitySearchOption);

                }
            }
        }
    }

    @OnClick({R.id.iv_mylocation, R.id.tv_small, R.id.tv_large, R.id.tv_district, R.id.iv_select, R.id.left_layout, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mylocation:
                // Recentres on the latest fix at zoom 15. The current max and min zoom levels are
                // read and written back unchanged before animating.
                if (locationData != null && locationData.getAddr() != null && locationData.getAbout() != null
                        && locationData.getLatLng() != null) {
                    if (baiduMap == null) {
                        return;
                    }
                    float maxZoomLevel = baiduMap.getMaxZoomLevel();
                    float minZoomLevel = baiduMap.getMinZoomLevel();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(locationData.getLatLng(), 15.0f);
                    if (baiduMap != null) {
                        baiduMap.setMaxAndMinZoomLevel(maxZoomLevel, minZoomLevel);
                        baiduMap.animateMapStatus(mapStatusUpdate);
                    }
                }
                break;
            case R.id.iv_select:
                startActivity(new Intent(this, ShopCarListActivity.class));
                break;
            case R.id.tv_district:
                startActivityForResult(new Intent(this, AreaSelectActivity.class).putExtra("districtcode", districtCode), 188);
                break;
            case R.id.tv_small:
                // Zooms out one step while above the minimum and re-enables zoom-in. At the
                // minimum it shows a toast and disables itself until zoom-in is used.
                if (baiduMap.getMapStatus().zoom > baiduMap.getMinZoomLevel()) {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
                    tvLarge.setEnabled(true);
                } else {
                    ToastUtils.showShort("已经缩至最小");
                    tvSmall.setEnabled(false);
                }
                break;
            case R.id.tv_large:
                // Mirror of zoom-out: steps in while below the maximum, otherwise shows a toast
                // and disables zoom-in.
                if (baiduMap.getMapStatus().zoom < baiduMap.getMaxZoomLevel()) {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
                    tvSmall.setEnabled(true);
                } else {
                    ToastUtils.showShort("已经放至最大");
                    tvLarge.setEnabled(false);
                }
                break;
            case R.id.left_layout:
                finish();
                break;

            case R.id.right_tv:
                startActivity(new Intent(this, MyOrderListActivity.class));
                break;
            default:
                break;
        }
    }


    private void initMap() {
        mvBaidu.showZoomControls(false);
        baiduMap = mvBaidu.getMap();
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS, returning bd09ll coordinates so the fixes line up with this
        // map. A scan span of 60000 ms gives a fix about once a minute.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(60000);
        // Asks for address, location description and nearby POIs, which LocationReceiver reads
        // into locationData.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
        locationClient.start();

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Tapping the marker that is already selected is consumed without reloading. This
                // is detected by equal area ids in the parcelled AreaRes stored on each marker.
                if (selectedMarker != null) {
                    AreaRes areaRes = marker.getExtraInfo().getParcelable("area");
                    AreaRes areaRes2 = selectedMarker.getExtraInfo().getParcelable("area");
                    if (areaRes2.getAreaid() == areaRes.getAreaid()) {
                        return true;
                    }
                }
                // Debounce: a tap counts only if more than 500 ms passed since the previous tap,
                // and every ignored tap also resets the clock. Taps at t=0, 300 and 700 ms handle
                // only the first, because 700-300=400 is under 500.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    LoadingDialog.getInstance().show();
                    AreaRes areaRes = marker.getExtraInfo().getParcelable("area");
                    // The new marker is repainted as selected and the previous one as unselected
                    // before selectedMarker is replaced. The detail request completes
                    // asynchronously, after selectedMarker already points at this marker.
                    updateMarkerSelection(marker, selectedMarker);
                    showAreaDetail(marker, areaRes);
                    selectedMarker = marker;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }

                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });

    }

    /**
     * 地图区域里的帽厅列表
     */
    private void loadDistrictList() {
        // The loading dialog shown here is dismissed on the non-empty branch of the response.
        LoadingDialog.getInstance().show();
        requestParams.clear();
        requestParams.put("distcode", districtCode);
        requestParams.put("userid", SessionManager.getUserId());
        new NetworkRequestUtils().simpleNetworkRequest("districtList", requestParams, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onDistrictListResult((BaseRes<AreaListRes>) object);
            }

            public void onDistrictListResult(BaseRes<AreaListRes> areaListRes) {
                // An empty or missing area list shows a toast and clears all overlays, leaving the
                // map with no area markers.
                List<AreaRes> serverAreaList = areaListRes.getResult().getAreaList();
                if (serverAreaList == null || serverAreaList.size() == 0) {
                    ToastUtils.showLong("当前区域暂无可选帽厅");
                    baiduMap.clear();
                } else {
                    areaList.clear();
                    // The server's list replaces the field reference. The clear on the line above
                    // empties the old list object first.
                    areaList = serverAreaList;
                    baiduMap.clear();
                    drawMarkers(areaList);

                    // The response also carries the cart count, which is stored in App and shown
                    // on the badge so onResume and the detail panel read the same value.
                    shopCartCount = areaListRes.getResult().getShopcartNum();
                    App.getInstance().setLastPushType(shopCartCount);
                    tvSelect.setText(shopCartCount + "");

                    LoadingDialog.getInstance().dismiss();
                }
            }
        });
    }


    private void drawMarkers(List<AreaRes> items) {
        baiduMap.clear();
        // One marker view is inflated and reused. BitmapDescriptorFactory.fromView renders it at
        // that moment, so each marker gets an image with its own area name even though the text is
        // overwritten on the next pass.
        View view = View.inflate(this, R.layout.include_marker_layout, null);
        TextView tvMarkerInfo = (TextView) view.findViewById(R.id.tv_marker_info);
        for (int i = 0; i < items.size(); i++) {
            Bundle bundle = new Bundle();
            // The AreaRes is parcelled under "area" so the marker click handler can read back the
            // area and its id.
            bundle.putParcelable("area", items.get(i));
            tvMarkerInfo.setText(items.get(i).getAreaname());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

            LatLng ll = new LatLng(items.get(i).getLatitude(), items.get(i).getLongitude());
            // The title holds the area name so updateMarkerSelection can redraw the label without
            // the AreaRes. zIndex 5 and the jump animation apply to every area marker.
            MarkerOptions options = new MarkerOptions().position(ll).animateType(MarkerOptions.MarkerAnimateType.jump).extraInfo(bundle).icon(bitmap).zIndex(5).title(items.get(i).getAreaname());
            baiduMap.addOverlay(options);
        }
    }


    private void showAreaDetail(final Marker marker, final AreaRes areaRes) {
        requestParams.clear();
        requestParams.put("areaid", areaRes.getAreaid());

        new NetworkRequestUtils().simpleNetworkRequest("districtDetail", requestParams, new MyCallback() {
            @Override
            public void loadingDataSuccess(Object object) {
                onDistrictDetailResult((BaseRes<AreaRes>) object);
            }

            public void onDistrictDetailResult(BaseRes<AreaRes> areaRes) {
                // Any exception while filling the text, badge or image views slides the panel away
                // and deselects the marker, and no button listeners are installed.
                final AreaRes area = areaRes.getResult();
                // If filling the panel fails, the panel is closed and the selection is cleared.
                try {
                    tvTitle.setText(area.getAreaname());
                    tvTotal.setText("帽厅总个数" + area.getMaotingnum() + "个");
                    tvPrice.setText(area.getPriceDesc());
                    tvAddress.setText(area.getAddress());
                    tvSelectFalse.setText(App.getInstance().getLastPushType() + "");
                    Glide.with(App.getInstance()).load(area.getAreapic()).placeholder(R.drawable.ic_img_waiting).error(R.drawable.ic_error_img).transform(new ImageLoader.CircleTransform(App.getInstance())).into(ivImg);

                } catch (Exception e) {
                    hidePicker(marker);
                    return;
                }

                // The listeners below are reassigned on every detail result, so they always refer
                // to the latest marker and area.
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hidePicker(marker);
                    }
                });

                btConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the area and user to the cart. The reply's addAmount is added to
                        // the count, or 0 when the result is null. For example, a badge of 3 with
                        // addAmount 2 shows 5, and the success toast appears only when something
                        // was added.
                        requestParams.clear();
                        requestParams.put("areaid", area.getAreaid());
                        requestParams.put("userid", SessionManager.getUserId());
                        new NetworkRequestUtils().simpleNetworkRequest("shopCarAdd", requestParams, new MyCallback() {
                            @Override
                            public void loadingDataSuccess(Object object) {
                                onShopCarAddResult((BaseRes<Map<String, Integer>>) object);
                            }

                            public void onShopCarAddResult(BaseRes<Map<String, Integer>> result) {
                                int mMao = 0;
                                if (result.getResult() != null) {
                                    mMao = result.getResult().get("addAmount");
                                }
                                shopCartCount += mMao;
                                App.getInstance().setLastPushType(shopCartCount);
                                tvSelect.setText(shopCartCount + "");
                                if (mMao > 0) {
                                    ToastUtils.showShort(R.string.hint_for_dialog_select_success);
                                }
                                hidePicker(marker);
                            }
                        });
                    }
                });


                ivSelectFalse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the cart list through the badge button's own click handler, then
                        // closes the panel.
                        ivSelect.performClick();
                        hidePicker(marker);
                    }
                });

                // If the map-level badge's container is still visible, it is hidden after 300 ms
                // so it does not show alongside the panel's own badge.
                if (((View) ivSelect.getParent()).getVisibility() == View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ((View) ivSelect.getParent()).setVisibility(View.GONE);
                        }
                    }, 300);
                }

                // The slide-in runs only when the panel is fully hidden. Tapping another marker
                // while it is open just refreshes its contents.
                if (containerPicker.getVisibility() == View.GONE) {
                    showPicker();
                }
                LoadingDialog.getInstance().dismiss();
            }
        });
    }

    /**
     * Both redraws use one inflated view: first the new marker with enabled text and the selected
     * icon, then the old marker with disabled text and the unselected icon. Each setIcon snapshots
     * the view before the next change, so this order matters. When both arguments are the same
     * marker, the second pass wins and the marker ends up unselected.
     */
    private void updateMarkerSelection(Marker marker, Marker selectedMarker) {
        View view = View.inflate(this, R.layout.include_marker_layout, null);
        TextView tvMarkerInfo = (TextView) view.findViewById(R.id.tv_marker_info);
        ImageView ivPoint = (ImageView) view.findViewById(R.id.iv_point);
        if (marker != null) {
            tvMarkerInfo.setText(marker.getTitle());
            tvMarkerInfo.setEnabled(true);
            ivPoint.setImageResource(R.mipmap.ic_map_selected);
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
        }

        if (selectedMarker != null) {
            tvMarkerInfo.setText(selectedMarker.getTitle());
            tvMarkerInfo.setEnabled(false);
            ivPoint.setImageResource(R.mipmap.ic_map_select);
            selectedMarker.setIcon(BitmapDescriptorFactory.fromView(view));
        }
    }


    private void showPicker() {
        // Translates from one full panel height below its place (Y from 1 to 0, relative to
        // itself) up into position over 600 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(600);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        containerPicker.startAnimation(animation);
        // Set visible right away so the slide-in is drawn.
        containerPicker.setVisibility(View.VISIBLE);

        // After 300 ms, halfway through the slide, the map badge container is swapped for the
        // panel's badge container.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((View) ivSelect.getParent()).setVisibility(View.GONE);
                ((View) ivSelectFalse.getParent()).setVisibility(View.VISIBLE);
            }
        }, 300);
    }


    private void hidePicker(final Marker marker) {
        // Slides the panel down by its own height over 400 ms with an accelerating motion. It
        // stays visible during the slide and becomes GONE only in onAnimationEnd.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                containerPicker.setVisibility(View.GONE);
                ((View) ivSelectFalse.getParent()).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerPicker.startAnimation(animation);

        // The map badge reappears after 200 ms, before the 400 ms slide ends.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((View) ivSelect.getParent()).setVisibility(View.VISIBLE);
            }
        }, 200);

        // Called with selectedMarker still set. When that is the same marker, the net effect
        // repaints it as unselected before the selection is cleared.
        updateMarkerSelection(marker, selectedMarker);
        selectedMarker = null;
    }


    /**
     * 把指定位置设置为地图中心
     */
    private void moveToLocation(MapData mapData) {
        // Needs an address, description and coordinates, matching the check used by the
        // my-location button. Anything missing leaves the map where it is.
        if (mapData == null || mapData.getAddr() == null || mapData.getAbout() == null ||
                mapData.getLatLng() == null) {
            return;
        }
        if (baiduMap == null) {
            return;
        }
        // The current zoom limits are written back unchanged. Only the animation to zoom 15 at the
        // target changes the view.
        float from = baiduMap.getMaxZoomLevel();
        float to = baiduMap.getMinZoomLevel();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngZoom(mapData.getLatLng(), 15.0f);

        if (baiduMap != null) {
            baiduMap.setMaxAndMinZoomLevel(from, to);
            baiduMap.animateMapStatus(mapStatusUpdate);
        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A successful reverse geocode is turned into a MapData with "city district" as its
        // description and then centred on the map. Any other outcome shows a toast.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            MapData mapData = new MapData();
            mapData.setAddr(reverseGeoCodeResult.getAddress());
            mapData.setAbout(reverseGeoCodeResult.getAddressDetail().city + " " + reverseGeoCodeResult.getAddressDetail().district);
            mapData.setLatLng(reverseGeoCodeResult.getLocation());
            moveToLocation(mapData);
        } else {
            ToastUtils.showLong(R.string.toast_check_usermapshow_search);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Acts only on a successful result with at least one POI. The first hit is treated as the
        // chosen district: the map is centred on it and areas are reloaded with the districtCode
        // set in onActivityResult.
        if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0 &&
                poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            PoiInfo poiInfo = poiResult.getAllPoi().get(0);
            MapData mapData = new MapData();
            mapData.setAddr(poiInfo.address);
            mapData.setAbout(poiInfo.name);
            mapData.setLatLng(poiInfo.location);
            moveToLocation(mapData);
            loadDistrictList();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    /**
     * 位置监听
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A new MapData is built for each fix, holding street, full address, "city district"
            // and coordinates for the my-location button.
            locationData = new MapData();
            locationData.setDesc(bdLocation.getStreet() + bdLocation.getStreetNumber());
            locationData.setAddr(bdLocation.getAddrStr());
            locationData.setAbout(bdLocation.getCity() + " " + bdLocation.getDistrict());
            locationData.setLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            // 首次收到定位时，把地图移到当前位置
            if (isFirstLocation) {
                isFirstLocation = false;
                updateLocation(baiduMap, bdLocation, true);
            }
        }
    }

    /**
     * Feeds accuracy radius, direction and coordinates to the map's location layer. When b is
     * true, it also animates the map to that point at zoom 15. In this class it is called once,
     * for the first fix.
     */
    public void updateLocation(BaiduMap baiduMap, BDLocation bdLocation, Boolean b) {
        MyLocationData myLocationData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        baiduMap.setMyLocationData(myLocationData);
        if (b) {
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(15.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

}
