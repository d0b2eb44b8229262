/*
 * Stand-in for the AMap map SDK's BitmapDescriptor, written for BitmapDescriptorFactory: a marker
 * image, either a drawable resource id or a bitmap drawn from a view.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "resource 0x" + Integer.toHexString(resourceId);
    }
}
