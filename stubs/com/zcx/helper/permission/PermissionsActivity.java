/*
 * Stand-in for the helper library's permission screen, written from the app's calls. StartActivity
 * calls back at once when every permission is already granted; otherwise it opens this screen (an
 * empty activity, to be declared in the manifest) which asks for them and calls back only when all
 * were granted, then closes.
 */
package com.zcx.helper.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_KEY = "callback";
    private static final int REQUEST_CODE = 0x51;
    private static final AtomicInteger KEYS = new AtomicInteger();
    private static final Map<Integer, PermissionsCallBack> CALLBACKS = new HashMap<>();

    private int key;

    /** Asks for the permissions (if needed) and calls back when all are granted. */
    public static void StartActivity(String[] permissions, PermissionsCallBack permissionsCallBack) {
        Activity top = ActivityStack.getTopActivity();
        Context context = top != null ? top : AppApplication.INSTANCE;
        if (granted(context, permissions)) {
            if (permissionsCallBack != null) {
                permissionsCallBack.onSuccess();
            }
            return;
        }
        int key = KEYS.incrementAndGet();
        synchronized (CALLBACKS) {
            CALLBACKS.put(key, permissionsCallBack);
        }
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_KEY, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getIntExtra(EXTRA_KEY, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finishWith(true);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        finishWith(all);
    }

    private void finishWith(boolean success) {
        PermissionsCallBack callBack;
        synchronized (CALLBACKS) {
            callBack = CALLBACKS.remove(key);
        }
        finish();
        if (success && callBack != null) {
            callBack.onSuccess();
        }
    }

    /** Called when every permission asked for is granted. */
    public interface PermissionsCallBack {
        void onSuccess();
    }
}
