/*
 * Stand-in for the helper library's toast helper, written from the app's calls: a short toast from
 * the application, shown on the main thread.
 */
package com.zcx.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zcx.helper.app.AppApplication;

public final class UtilToast {

    private UtilToast() {
    }

    /** Shows text (nothing for an empty text). */
    public static void show(final String text) {
        if (TextUtils.isEmpty(text) || AppApplication.INSTANCE == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppApplication.INSTANCE, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
