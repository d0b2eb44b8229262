/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface, written from the app's calls: the
 * app only receives it as the argument of its refresh and load-more listeners and never calls a
 * method on it, so it is the type SmartRefreshLayout is handed to those listeners as.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
