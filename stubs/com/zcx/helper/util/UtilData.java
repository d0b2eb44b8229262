/*
 * Stand-in for the helper library's cache helper, written from the app's calls: the size of the
 * application's cache folders (internal and external) and their clearing.
 */
package com.zcx.helper.util;

import android.content.Context;

import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.util.Locale;

public final class UtilData {

    private UtilData() {
    }

    /** Cache size as text, e.g. "0K", "12.50K", "3.20M", "1.05G". */
    public static String getTotalCacheSize() throws Exception {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return format(size);
    }

    /** Deletes everything inside the cache folders. */
    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = AppApplication.INSTANCE;
        if (context == null) {
            return new File[0];
        }
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String format(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
