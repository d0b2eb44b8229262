/*
 * Stand-in for the AMap map SDK's MyLocationStyle, written from the app's calls: how the map would
 * draw the user's own position (type, icon, accuracy circle colours).
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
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

    @Override
    public String toString() {
        return "type " + myLocationType + ", icon " + myLocationIcon + ", stroke #" + Integer.toHexString(strokeColor)
                + ", fill #" + Integer.toHexString(radiusFillColor);
    }
}
