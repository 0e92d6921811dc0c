// Stand-in for the Baidu geocoder.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.Locale;

/**
 * No address server: a reverse geocode answers (on the main thread) with the requested point, its
 * coordinates as the address, the city and district of the device's configured position (see
 * BDLocation) and no nearby places.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation here = new BDLocation();
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.address = String.format(Locale.US, "%.6f, %.6f",
                option.location.latitude, option.location.longitude);
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.city = here.getCity();
        result.addressDetail.district = here.getDistrict();
        result.poiList = new ArrayList<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
