// Stand-in for the Baidu POI search.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * No place server: a search answers (on the main thread) with one place named by the keyword in
 * the requested city, at the device's configured position (see BDLocation).
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        if (TextUtils.isEmpty(option.keyword)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            BDLocation here = new BDLocation();
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword;
            poi.address = (option.city == null ? "" : option.city) + option.keyword;
            poi.location = new LatLng(here.getLatitude(), here.getLongitude());
            result.pois = new ArrayList<>();
            result.pois.add(poi);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    /** Drops the listener, so answers still pending are not delivered. */
    public void destroy() {
        listener = null;
    }
}
