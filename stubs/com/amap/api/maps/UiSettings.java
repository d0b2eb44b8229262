/*
 * Stand-in for the AMap map SDK's UiSettings, written from the app's calls: which controls the map
 * would show. The stand-in map draws no controls, so they are only kept.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    @Override
    public String toString() {
        return "myLocationButton=" + myLocationButtonEnabled + ", zoomControls=" + zoomControlsEnabled
                + ", logoBottomMargin=" + logoBottomMargin;
    }
}
