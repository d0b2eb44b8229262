/*
 * Stand-in for XXPermissions (com.hjq.permissions), written from the app's calls: asks for runtime
 * permissions through Android's own API from a small fragment it adds to the activity, so the
 * answer comes back to the callback without the screen forwarding it. Permissions already held
 * are answered at once. MANAGE_EXTERNAL_STORAGE counts as held when the app manages all files.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final int REQUEST_CODE = 0x5A1;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!held(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean held(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions not yet held and tells the callback the outcome. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!held(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
            // Nothing to ask, or no fragment host to hear the answer: report what is held now.
            report(activity, permissions, null, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(permissions);
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Splits the asked permissions into granted and refused (by the answer where it names them,
     * else by what is held now) and tells the callback.
     */
    private static void report(Activity activity, List<String> asked, Map<String, Integer> answer, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : asked) {
            Integer result = answer == null ? null : answer.get(permission);
            boolean ok = result != null ? result == PackageManager.PERMISSION_GRANTED : held(activity, permission);
            if (ok) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks for the permissions and hears the answer. */
    public static final class RequestFragment extends Fragment {

        private List<String> asked;
        private String[] missing;
        private OnPermissionCallback callback;
        private boolean pausedWhileAsking;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated after the activity was: nobody waits for this answer any more.
                remove();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Map<String, Integer> answer = new HashMap<>();
            for (int i = 0; permissions != null && grantResults != null && i < permissions.length && i < grantResults.length; i++) {
                answer.put(permissions[i], grantResults[i]);
            }
            finishWith(answer);
        }

        @Override
        public void onPause() {
            super.onPause();
            pausedWhileAsking = callback != null;
        }

        /**
         * The system's permission dialog pauses the activity and its answer arrives before the
         * activity resumes. An activity that overrides onRequestPermissionsResult without passing
         * it on keeps the answer from this fragment, so on resuming the outcome is read from what
         * is held now.
         */
        @Override
        public void onResume() {
            super.onResume();
            if (pausedWhileAsking) {
                pausedWhileAsking = false;
                finishWith(null);
            }
        }

        private void finishWith(Map<String, Integer> answer) {
            if (callback == null) {
                return;
            }
            OnPermissionCallback listener = callback;
            callback = null;
            Activity activity = getActivity();
            remove();
            if (activity != null) {
                report(activity, asked, answer, listener);
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
