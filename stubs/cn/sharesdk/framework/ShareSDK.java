/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), written from the app's calls: hands out one
 * Platform per platform name (see Platform for what they answer) and keeps the activity set for
 * sign-in screens.
 */
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static WeakReference<Activity> activity;

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** The activity a platform's sign-in would be shown over. */
    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }
}
