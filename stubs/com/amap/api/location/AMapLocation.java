/*
 * Stand-in for the AMap location SDK's AMapLocation, written from the app's calls: a location
 * answer. The stand-in client never gets a fix, so the answers it makes carry an error code and
 * reason, no coordinates (0) and no address (null).
 */
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final long time;

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.time = System.currentTimeMillis();
    }

    /** 0 for a fix, anything else for a failure. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** Source of the fix; 0 when there is none. */
    public int getLocationType() {
        return 0;
    }

    /** When the answer was made (ms since the epoch). */
    public long getTime() {
        return time;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
