/*
 * Stand-in for the helper library's guide pages, written from the app's calls: only the listener
 * for the end of the guide is used (the app's GuideView pages through the guide layouts and calls
 * it when the user goes past the last page).
 */
package com.zcx.helper.pager;

public class Guide {

    /** Told when the user has gone through the guide. */
    public interface OnEndListener {
        void onEnd();
    }
}
