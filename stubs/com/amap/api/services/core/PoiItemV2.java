/*
 * Stand-in for the AMap search SDK's PoiItemV2, written from the app's calls: one place found by a
 * search (name, address line, province, city, district, point). The stand-in searches find none;
 * the constructor is there for whoever has places to show.
 */
package com.amap.api.services.core;

public class PoiItemV2 {

    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final LatLonPoint latLonPoint;

    public PoiItemV2(String title, String snippet, String provinceName, String cityName, String adName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The address line. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public String toString() {
        return title;
    }
}
