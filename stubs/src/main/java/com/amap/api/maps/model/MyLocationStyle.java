// A small working stand-in for the AMap map SDK's MyLocationStyle, written from its callers: how
// the map draws the device's position.
package com.amap.api.maps.model;

import android.graphics.Color;

public class MyLocationStyle {
    private int myLocationType = 1;
    private boolean showMyLocation = true;
    private int strokeColor = Color.rgb(0x1E, 0x88, 0xE5);
    private int radiusFillColor = Color.argb(0x40, 0x1E, 0x88, 0xE5);

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }
}
