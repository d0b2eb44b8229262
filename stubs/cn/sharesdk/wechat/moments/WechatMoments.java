/*
 * Stand-in for ShareSDK's WeChat Moments platform, written from the app's calls: its name, for
 * ShareSDK.getPlatform.
 */
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
