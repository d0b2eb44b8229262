/*
 * Stand-in for the helper library's navigation callback, written from the app's calls: told which
 * fragment NavigationManager.show put on screen (sender) and its position in addFragment's list.
 */
package com.zcx.helper.fragment.navigation;

public interface OnNavigationChangeCallBack {
    void onNavigationChange(Object sender, int position);
}
