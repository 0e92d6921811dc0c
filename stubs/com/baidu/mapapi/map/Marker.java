// Stand-in for a Baidu map marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    private final Bundle extraInfo;
    private final String title;
    private BitmapDescriptor icon;

    Marker(LatLng position, Bundle extraInfo, String title, BitmapDescriptor icon) {
        this.position = position;
        this.extraInfo = extraInfo;
        this.title = title;
        this.icon = icon;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only stores the icon, where the SDK also redraws the marker on the map.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
