/*
 * Stand-in for PermissionGen (kr.co.namee.permissiongen), written from the app's calls: asks for
 * runtime permissions through Android's own API (ContextCompat.checkSelfPermission,
 * ActivityCompat.requestPermissions / Fragment.requestPermissions) under the caller's request
 * code. When they are all held already, or the answer the screen forwards to
 * onRequestPermissionsResult grants them all, the screen's @PermissionSuccess method for that
 * code is called; a refusal calls nothing.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    /** The Activity or Fragment that asks and whose annotated method is called. */
    private final Object target;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionGen(Object target) {
        this.target = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        with(activity).addRequestCode(requestCode).permissions(permissions).request();
    }

    public static void needPermission(Activity activity, int requestCode, String permission) {
        needPermission(activity, requestCode, new String[]{permission});
    }

    /** Asks for the permissions not yet held; with none missing the success method runs at once. */
    public void request() {
        Context context = target instanceof Activity ? (Activity) target : ((Fragment) target).getContext();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callSuccess(target, requestCode);
        } else if (target instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) target, missing.toArray(new String[0]), requestCode);
        } else {
            ((Fragment) target).requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        answer(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        answer(fragment, requestCode, grantResults);
    }

    private static void answer(Object target, int requestCode, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return; // the request was interrupted
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callSuccess(target, requestCode);
    }

    /** Calls the target's @PermissionSuccess methods (its own or inherited) for this code. */
    private static void callSuccess(Object target, int requestCode) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                if (success == null || success.requestCode() != requestCode || method.getParameterTypes().length != 0) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }
}
