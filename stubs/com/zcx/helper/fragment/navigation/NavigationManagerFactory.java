/*
 * Stand-in for the helper library's navigation factory, written from the app's calls.
 */
package com.zcx.helper.fragment.navigation;

import androidx.fragment.app.FragmentActivity;

public final class NavigationManagerFactory {

    private NavigationManagerFactory() {
    }

    /** A manager that swaps fragments of the activity inside the view containerViewId. */
    public static NavigationManager createV4(FragmentActivity activity, int containerViewId) {
        return new NavigationManager(activity.getSupportFragmentManager(), containerViewId);
    }
}
