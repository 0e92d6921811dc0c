// Stand-in for the Baidu map marker description (animation and z-order are not drawn).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private Bundle extraInfo;
    private String title;
    private BitmapDescriptor icon;

    public enum MarkerAnimateType {
        jump
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * There is no check here, so a marker without a position or an icon is built, where the SDK
     * throws IllegalStateException for either one.
     */
    @Override
    Overlay build() {
        return new Marker(position, extraInfo, title, icon);
    }
}
