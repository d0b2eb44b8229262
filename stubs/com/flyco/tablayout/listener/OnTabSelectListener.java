/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener, written from the app's calls: told when
 * another tab is selected, or the selected one is selected again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
