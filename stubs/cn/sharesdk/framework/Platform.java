/*
 * Stand-in for ShareSDK's Platform, written from the app's calls. The platforms' apps and servers
 * (WeChat here) can't be had, so a platform says its client is not installed (isClientValid false)
 * and holds no sign-in (isAuthValid false); a share or a profile request is answered, on the main
 * thread, through the listener's onError with the reason.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** Whether the platform's app is installed: never here. */
    public boolean isClientValid() {
        return false;
    }

    /** Whether an earlier sign-in still holds: never here. */
    public boolean isAuthValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Kept for the app's call: with no client there is no single sign-on to turn off. */
    public void SSOSetting(boolean disable) {
    }

    /** Asks for the signed-in user's profile (account null: the current user). */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR, "无法获取" + name + "用户信息：客户端不可用");
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", "share to " + name + ", type " + (params == null ? 0 : params.shareType)
                + (params != null && params.imageData != null ? ", image " + params.imageData.getWidth() + "x" + params.imageData.getHeight() : ""));
        fail(ACTION_SHARE, "无法分享到" + name + "：客户端不可用");
    }

    private void fail(final int action, final String reason) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action, new IllegalStateException(reason));
            }
        });
    }

    /** What to share. */
    public static class ShareParams {

        private int shareType;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
