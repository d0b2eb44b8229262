/*
 * Stand-in for the AMap search SDK's AMapException, written from the app's calls: the checked
 * exception the search constructors declare, and the result code of a successful search.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
