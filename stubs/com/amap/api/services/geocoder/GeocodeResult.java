/*
 * Stand-in for the AMap search SDK's GeocodeResult, written from the app's calls: the matches of a
 * GeocodeQuery.
 */
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> addresses;

    public GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses == null ? new ArrayList<GeocodeAddress>() : addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
