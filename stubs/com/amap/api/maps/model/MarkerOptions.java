/*
 * Stand-in for the AMap map SDK's MarkerOptions, written from the app's calls: a marker's position
 * and image, set in a chain.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public String toString() {
        return "marker at " + position + (icon != null ? " (" + icon + ")" : "");
    }
}
