/*
 * Stand-in for the helper library's request callback, written from the app's calls. Every method
 * runs on the main thread; callers override the ones they need. For one execute: onStart, then
 * either both onSuccess forms (the parsed value was not null) or onFail, then onEnd.
 */
package com.zcx.helper.http;

public class AsyCallBack<T> {

    /** Runs when execute is called, before the request is sent. */
    public void onStart(int what) throws Exception {
    }

    /** The parsed value; toast is the request's TOAST after parsing, what the int given to execute. */
    public void onSuccess(String toast, int what, T t) throws Exception {
    }

    /** Same as above, with the object given to execute. Runs right after the three-argument form. */
    public void onSuccess(String toast, int what, Object object, T t) throws Exception {
    }

    /** No response, a body that is not JSON, a parser that threw or returned null. */
    public void onFail(String toast, int what) throws Exception {
    }

    /** Runs last, after success or failure. */
    public void onEnd(String toast, int what) throws Exception {
    }
}
