/*
 * Stand-in for the AMap search SDK's GeocodeAddress, written from the app's calls: one match of a
 * place name (its full address and point). The stand-in search finds none; the constructor is
 * there for whoever has matches to show.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final String formatAddress;
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(String formatAddress, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
