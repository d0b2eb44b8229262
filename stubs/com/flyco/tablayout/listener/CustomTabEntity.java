/*
 * Stand-in for FlycoTabLayout's CustomTabEntity, written from the app's calls: one tab of a
 * CommonTabLayout, its title and the icons for its selected and unselected looks (0 for none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
