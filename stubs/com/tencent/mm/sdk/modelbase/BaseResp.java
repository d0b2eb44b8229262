/*
 * Stand-in for the old WeChat SDK's BaseResp, written from the app's calls: WeChat's answer to a
 * request: its command type, errCode (0 done, -2 left by the user, other values failed) and a
 * reason.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}
