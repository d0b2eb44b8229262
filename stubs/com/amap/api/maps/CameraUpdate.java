/*
 * Stand-in for the AMap map SDK's CameraUpdate, written for CameraUpdateFactory: a camera move, to
 * a centre (null: keep the centre) and a zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
