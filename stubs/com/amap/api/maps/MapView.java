/*
 * Stand-in for the AMap map SDK's MapView, written from the app's calls: a plain View (AMap's
 * renderer needs native libraries and its tile servers) that shows an empty map-coloured area and
 * hands out its AMap controller. Touches go to the map's touch listener; the lifecycle calls the
 * screens forward have nothing to start or stop, except that onDestroy switches the location
 * layer off.
 */
package com.amap.api.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE4));
        }
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map != null) {
            map.dispatchTouch(event);
        }
        return true;
    }
}
