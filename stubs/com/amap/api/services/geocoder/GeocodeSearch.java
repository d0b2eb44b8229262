/*
 * Stand-in for the AMap search SDK's GeocodeSearch, written from the app's calls. AMap's servers
 * can't be had here, so getFromLocationNameAsyn() answers the listener, on the main thread, with no
 * matches and a failure code (1804, not CODE_AMAP_SUCCESS); the query is logged.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {

    private static final int CODE_NO_SERVICE = 1804;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Log.i("GeocodeSearch", "geocode " + query + ": no search service here");
        final OnGeocodeSearchListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGeocodeSearched(new GeocodeResult(null), CODE_NO_SERVICE);
            }
        });
    }

    /** Hears the matches of a name (geocode) or a point (regeocode). */
    public interface OnGeocodeSearchListener {

        void onGeocodeSearched(GeocodeResult result, int code);

        void onRegeocodeSearched(RegeocodeResult result, int code);
    }
}
