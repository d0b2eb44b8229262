/*
 * Stand-in for the AMap location SDK's AMapLocationListener, written from the app's calls: hears
 * each location answer (getErrorCode() 0 for a fix).
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
