/*
 * Stand-in for the helper library's background task, written from the app's calls: making one
 * starts it; doHandler runs on a worker thread and doComplete then gets its result on the main
 * thread.
 */
package com.zcx.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UtilAsyHandler<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "util-asy-handler");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    public UtilAsyHandler() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = doHandler();
                } catch (RuntimeException e) {
                    Log.w("UtilAsyHandler", "doHandler", e);
                }
                final T done = result;
                main().post(new Runnable() {
                    @Override
                    public void run() {
                        doComplete(done);
                    }
                });
            }
        });
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** The work, off the main thread. */
    protected abstract T doHandler();

    /** Gets doHandler's result (null if it threw) on the main thread. */
    protected abstract void doComplete(T result);
}
