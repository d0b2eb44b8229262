/*
 * Starts the app's process-wide services and publishes them as public static fields that other
 * classes read directly, such as the preferences GuideActivity updates. attachBaseContext installs
 * MultiDex first. onCreate then stores the context and instance and, in order and inside one try
 * block, builds the preferences, the WeChat API and pay helper, the Glide and Http defaults, the
 * loading-dialog hooks and the refresh header and footer builders. It also releases Glide memory
 * on trim requests and formats the signing certificate's SHA-1 fingerprint through sHA1.
 */
package com.lc.peach;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.dialog.LoadingDialog;
import com.lc.peach.pay.WXPayAction;
import com.lc.peach.utils.DynamicTimeFormat;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * App的入口
 */
@AppInit(crash = BuildConfig.DEBUG, log = BuildConfig.DEBUG, name = "AppTapptemplate")
public class MyApplication extends AppApplication {

    /**
     * Set in onCreate and returned by getContext; null before onCreate runs.
     */
    public static Context mAppContext; // 上下文
    public static MyApplication sInstance; // 当前实例

    /**
     * Assigned inside the try in onCreate; GuideActivity reads it directly.
     */
    public static BasePreferences basePreferences; // 基本信息
    public static IWXAPI iwxapi;  // 微信
    public static WXPayAction WXPayAction; // 微信
    /**
     * Holds the last dialog passed to show(); dismiss() closes it but leaves this reference set.
     */
    public static LoadingDialog loadingDialog;
    public static ColorMatchingGet.SwitchData swichInfo;


    //文件夹名
    public static String FILE_FOLDER_NAME = Environment.getExternalStorageDirectory()
            .getPath() + "/AppTapptemplate_app_folder/camera_crop_cache/";

    //微信 id  macid  apikey
    public static String WX_APPID = "YOUR_WX_APP_ID";
    public static String WX_MACID = "YOUR_WX_MCH_ID";
    public static String API_PAY_KEY = "YOUR_WX_API_KEY";
    public static String ALI_APPID = "YOUR_ALIPAY_APP_ID";
    public static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    //单例模式获取唯一的MyApplication实例
    public static synchronized MyApplication getInstance() {
        // Returns whatever onCreate stored; null if called before it.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Android分包初始化
        MultiDex.install(this);
        //注册Activity生命周期监听
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        //初始化Bind
        ButterKnife.setDebug(BuildConfig.DEBUG);
        // Set before the try, so the context and instance exist even if a later setup step throws.
        mAppContext = this;
        sInstance = this;
        // Any exception in this block is swallowed, so the steps after the one that failed never
        // run and their static fields stay null.
        try {
            //初始化SharedPreferences
            basePreferences = new BasePreferences(sInstance);
            //微信
            iwxapi = WXAPIFactory.createWXAPI(sInstance, WX_APPID);
            WXPayAction = new WXPayAction(sInstance);
            //GLIDE 默认横图对应的id  |   默认竖图对应的id
            GlideLoader.getInstance().init(R.mipmap.glide_180_180, R.mipmap.glide_180_180);
            //Http 请求的链接超时时间
            Http.getInstance().allTimeout(60);
            //Http 创建窗体
            Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
                @Override
                public void show(LoadingDialog dialog) {
                    loadingDialog = dialog;
                    dialog.show();
                }

                @Override
                public void dismiss(LoadingDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public LoadingDialog create(Context context) throws Exception {
                    return new LoadingDialog(context);
                }
            });
            //允许从资源中加载矢量图
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // 设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    // Applies to every SmartRefreshLayout that sets no header of its own; the
                    // footer builder below does the same for footers.
                    return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
                }
            });
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    return new ClassicsFooter(context);
                }
            });
            // Reports to MobSDK that its privacy policy was accepted; this runs only if every step
            // above succeeded.
            MobSDK.submitPolicyGrantResult(true);

        } catch (Exception e) {

        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so this install lets classes in secondary dex
        // files load during onCreate.
        MultiDex.install(base);
    }

    public static Context  getContext(){
        return mAppContext;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI becomes hidden, the whole Glide memory cache is dropped; every call then
        // also passes the level to Glide's own trimming.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    /**
     * Activity生命周期的监听
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {


        }

        @Override
        public void onActivityResumed(Activity activity) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getClass().toString().contains(WelcomeActivity.class.toString())) {
                    } else if (getClass().toString().contains(GuideActivity.class.toString())) {
                    }

                }
            }, 1000);

        }

        @Override
        public void onActivityPaused(Activity activity) {


        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {


        }

        @Override
        public void onActivityDestroyed(Activity activity) {


        }
    };

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onTerminate();
    }

    /**
     * Returns the SHA-1 fingerprint of the app's first signing certificate as uppercase hex pairs
     * joined by colons, or null if the package or the algorithm cannot be found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only signatures[0] is hashed; any other signers are ignored.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255, so -1 becomes "FF" rather
                // than "FFFFFFFF", and 10 becomes "A", which the next line pads to "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon; a 20-byte SHA-1 digest gives 20 pairs and 19 colons, 59
            // characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
