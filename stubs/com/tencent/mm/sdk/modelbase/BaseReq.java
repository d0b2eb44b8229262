/*
 * Stand-in for the old WeChat SDK's BaseReq, written from the app's calls: a request sent to
 * WeChat, known by its command type.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
