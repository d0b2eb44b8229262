/*
 * Stand-in for the helper library's application base, written from the app's calls. It keeps the
 * running instance, follows the activities (ActivityStack), reads @AppInit, and offers the app's
 * folder for camera crops.
 */
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class AppApplication extends Application {

    private static final String TAG = "AppApplication";

    /** The running application, set at the start of onCreate. */
    public static AppApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        ActivityStack.watch(this);
        AppInit init = getClass().getAnnotation(AppInit.class);
        if (init != null && init.crash()) {
            keepCrashReports();
        }
    }

    /** Finishes every activity except those of class keep. */
    public void retainActivity(Class<?> keep) {
        ActivityStack.retain(keep);
    }

    /**
     * Makes sure the app's folder (getCameraCropCacheFodler) exists, then calls back on the main
     * thread after delayMillis; nothing is called when the folder cannot be made.
     */
    public void initAppRoot(Activity activity, final OnAppRootCallBack callBack, long delayMillis) {
        File folder = new File(getCameraCropCacheFodler());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.w(TAG, "folder not made: " + folder);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        }, Math.max(0, delayMillis));
    }

    /** Folder path for camera pictures and crops, ending with a separator. */
    public String getCameraCropCacheFodler() {
        return new File(appFolder(), "camera_crop_cache").getPath() + File.separator;
    }

    private File appFolder() {
        AppInit init = getClass().getAnnotation(AppInit.class);
        String name = init != null ? init.name() : getPackageName();
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
        return new File(base, name);
    }

    /** Writes each uncaught exception to a file under the app folder, then lets it go on. */
    private void keepCrashReports() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    File folder = new File(appFolder(), "crash");
                    if (folder.isDirectory() || folder.mkdirs()) {
                        PrintWriter out = new PrintWriter(new FileWriter(
                                new File(folder, "crash_" + System.currentTimeMillis() + ".txt")));
                        out.println("thread: " + thread.getName());
                        throwable.printStackTrace(out);
                        out.close();
                    }
                } catch (Exception e) {
                    Log.w(TAG, "crash report not written", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /** Called once the app's folder is ready. */
    public interface OnAppRootCallBack {
        void onSuccess();
    }
}
