/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption, written from the app's calls: how
 * a location is asked for (purpose, mode, interval, once, with address).
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private AMapLocationPurpose locationPurpose;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation;
    private boolean needAddress = true;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    /** Milliseconds between answers when not asking once. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    @Override
    public String toString() {
        return "purpose=" + locationPurpose + ", mode=" + locationMode + ", interval=" + interval
                + ", once=" + onceLocation + ", needAddress=" + needAddress;
    }

    /** How the position is found. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** What the position is wanted for. */
    public enum AMapLocationPurpose {
        SignIn
    }
}
