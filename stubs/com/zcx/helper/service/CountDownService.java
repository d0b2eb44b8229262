/*
 * Stand-in for the helper library's countdown service, written from the app's calls. One
 * in-process service keeps named countdowns (in seconds) that tick on the main thread; a timer view
 * reads what is left of its key with getTime. When a countdown reaches zero its callback is told
 * onTimerState(false); a countdown given no time left is told onTimerState(true) at once.
 */
package com.zcx.helper.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.zcx.helper.app.AppApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CountDownService {

    private static final String TAG = "CountDownService";
    private static CountDownService service;

    /** The application this service runs in; a new application (process) gets a new service. */
    private final AppApplication application = AppApplication.INSTANCE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** key -> the uptime (ms) at which that countdown ends. */
    private final Map<String, Long> ends = new HashMap<>();
    private final Map<String, OnTimerStateCallBack> callBacks = new HashMap<>();
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            long now = SystemClock.uptimeMillis();
            Map<String, OnTimerStateCallBack> ended = new HashMap<>();
            Iterator<Map.Entry<String, Long>> it = ends.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Long> entry = it.next();
                if (entry.getValue() <= now) {
                    it.remove();
                    ended.put(entry.getKey(), callBacks.remove(entry.getKey()));
                }
            }
            for (OnTimerStateCallBack callBack : ended.values()) {
                tell(callBack, false);
            }
            schedule();
        }
    };

    private CountDownService() {
    }

    /** Gives the running service to the callback (on the calling thread). */
    public static void StartService(OnServiceCallBack onServiceCallBack) {
        synchronized (CountDownService.class) {
            if (service == null || service.application != AppApplication.INSTANCE) {
                service = new CountDownService();
            }
        }
        if (onServiceCallBack != null) {
            onServiceCallBack.onService(service);
        }
    }

    /**
     * Counts seconds down under key. A key already counting keeps its end and only gets the new
     * callback, so binding the same row again does not restart it.
     */
    public void countDown(final String key, final long seconds, final OnTimerStateCallBack callBack) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (ends.containsKey(key)) {
                    callBacks.put(key, callBack);
                    return;
                }
                if (seconds <= 0) {
                    tell(callBack, true);
                    return;
                }
                ends.put(key, SystemClock.uptimeMillis() + seconds * 1000L);
                callBacks.put(key, callBack);
                schedule();
            }
        });
    }

    /** Milliseconds left on key's countdown; 0 when it has ended or never started. */
    public long getTime(String key) {
        Long end = ends.get(key);
        return end == null ? 0 : Math.max(0, end - SystemClock.uptimeMillis());
    }

    private void schedule() {
        if (!ticking && !ends.isEmpty()) {
            ticking = true;
            handler.postDelayed(tick, 1000);
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private static void tell(OnTimerStateCallBack callBack, boolean finish) {
        if (callBack == null) {
            return;
        }
        try {
            callBack.onTimerState(finish);
        } catch (Exception e) {
            Log.w(TAG, "onTimerState", e);
        }
    }

    public interface OnServiceCallBack {
        void onService(CountDownService service);
    }

    public interface OnTimerStateCallBack {
        void onTimerState(boolean finish) throws Exception;
    }
}
