/*
 * Stand-in for ShareSDK's PlatformActionListener, written from the app's calls: hears how a share
 * or a sign-in on a platform ended (action: Platform.ACTION_USER_INFOR for the user's profile).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
