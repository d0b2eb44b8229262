/*
 * Stand-in for the AMap map SDK's AMap controller, written from the app's calls. No map tiles can
 * be had here, so it draws nothing: it keeps the camera, markers, settings and listeners the app
 * gives it. moveCamera() tells the camera listener at once (onCameraChange, then
 * onCameraChangeFinish); turning the location layer on activates the LocationSource; touches on
 * the MapView reach the touch listener.
 */
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private boolean trafficEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;

    AMap(MapView view) {
        this.view = view;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateLocationLayer();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationLayer();
    }

    private void updateLocationLayer() {
        if (locationSource == null) {
            return;
        }
        if (myLocationEnabled && !sourceActive) {
            sourceActive = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    view.invalidate();
                }
            });
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target, update.zoom);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Returns nothing in this stub, unlike AMap, whose addMarker gives back the Marker it places.
     * Here the options are only added to a list, which shows up only in toString, and the view is
     * redrawn.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void reloadMap() {
        view.invalidate();
    }

    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    void destroy() {
        if (sourceActive && locationSource != null) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    /** What the map holds, for logs. */
    @Override
    public String toString() {
        return "camera " + camera.target + " zoom " + camera.zoom + ", markers " + markers + ", type " + mapType
                + ", traffic " + trafficEnabled + ", ui {" + uiSettings + "}, my location "
                + (myLocationEnabled ? myLocation + " {" + myLocationStyle + "}" : "off");
    }

    /** Hears the camera move and stop. */
    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Hears touches on the map. */
    public interface OnMapTouchListener {

        void onTouch(MotionEvent event);
    }
}
