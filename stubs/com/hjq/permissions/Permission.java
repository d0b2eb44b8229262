/*
 * Stand-in for XXPermissions' Permission constants, written from the app's calls: the names of the
 * runtime permissions the app asks for.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}
