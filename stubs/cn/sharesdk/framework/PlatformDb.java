/*
 * Stand-in for ShareSDK's PlatformDb, written from the app's calls: what a platform keeps of the
 * signed-in user (id, gender, avatar, name, token and other named values). No platform can be
 * signed in to here, so it stays empty and every getter gives null.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getToken() {
        return get("token");
    }
}
