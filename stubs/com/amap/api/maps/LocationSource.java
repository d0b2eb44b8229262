/*
 * Stand-in for the AMap map SDK's LocationSource, written from the app's calls: what feeds the map
 * the user's position once the location layer is on.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    /** The location layer is on: give positions to this listener. */
    void activate(OnLocationChangedListener listener);

    /** The location layer is off. */
    void deactivate();

    /** Takes the user's position for the map. */
    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
