/*
 * Stand-in for XXPermissions' OnPermissionCallback, written from the app's calls: hears which of
 * the asked permissions were granted (all: every one of them) and which were refused (never: at
 * least one may not be asked again); the refusal does nothing unless overridden.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
