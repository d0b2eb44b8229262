/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), written from the app's calls: hands out one
 * Platform per platform name (see Platform for what they answer). With no sign-in screen to
 * show, the activity given for one is not needed.
 */
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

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

    /** The activity a platform's sign-in would be shown over; no sign-in is shown here. */
    public static void setActivity(Activity current) {
    }
}
