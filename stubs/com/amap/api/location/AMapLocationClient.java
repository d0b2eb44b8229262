/*
 * Stand-in for the AMap location SDK's AMapLocationClient, written from the app's calls. AMap's
 * location service can't be had here, so startLocation() answers the listener once, on the main
 * thread, with a failed AMapLocation (error code 10, "定位服务不可用"), which the app's listeners
 * log and pass over. onDestroy() drops an answer still pending.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AMapLocationClient {

    private static final int ERROR_NO_SERVICE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean destroyed;

    /** Declares Exception as the privacy-aware SDK does; the stand-in does not throw. */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        Log.i("AMapLocationClient", "location asked (" + option + "): no location service here");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onLocationChanged(new AMapLocation(ERROR_NO_SERVICE, "定位服务不可用"));
                }
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
