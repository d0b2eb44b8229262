/*
 * Stand-in for ShareSDK's Sina Weibo platform, written from the app's calls: its name, for
 * ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
