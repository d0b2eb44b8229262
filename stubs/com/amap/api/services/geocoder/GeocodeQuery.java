/*
 * Stand-in for the AMap search SDK's GeocodeQuery, written from the app's calls: a place name to
 * find, within a city.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    @Override
    public String toString() {
        return "'" + locationName + "' in '" + city + "'";
    }
}
