/*
 * Sets up Bugly crash reporting and in-app upgrades in one static call. It installs a global
 * upgrade listener that opens UpgradeActivity when upgrade info arrives, or shows a toast saying
 * the app is already current when none does. It then installs a download-state listener whose
 * callbacks are all empty. Only after both listeners are assigned does it initialise Bugly, so
 * Bugly starts with them already in place.
 */
package com.lc.peach.bugly;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class BuglyManager {


    /**
     * Both listeners are static fields on Beta, so a second call to init replaces the first pair.
     * Each listener captures the given context, which stays referenced for as long as Beta holds
     * the listener.
     */
    public static void init(final Context context, String appid, boolean isDisplayToast) {

        //检查到有新版本的回调设置
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int upgradecode, UpgradeInfo upgradeInfo, boolean ischecktoupgrade, boolean isimmediatedownload) {
                if (upgradeInfo != null) {
                    //如果当前版本不是最新版本则直接跳转一个activity提示用户进行更新
                    Intent UpgradeInfoIntent = new Intent();
                    UpgradeInfoIntent.setClass(context, UpgradeActivity.class);
                    // The context passed in may not be an Activity, and starting an activity from
                    // a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws an exception.
                    UpgradeInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(UpgradeInfoIntent);
                } else {
                    ToastUtils.showShort("已经是最新版本~");
                }
            }
        };
        //检查到更新的时候对于下载全局监听回调
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean isInstall) {

            }

            @Override
            public void onUpgradeSuccess(boolean flag) {

            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {

            }

            @Override
            public void onUpgrading(boolean b) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

        };
        // 初始化bugly，使用设置的参数设置
        Bugly.init(context, appid, isDisplayToast);
    }
}
