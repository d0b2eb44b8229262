/*
 * Stand-in for the old WeChat SDK's IWXAPI, written from the app's calls: sends requests to WeChat
 * and reads WeChat's answers from the intent that opens the app's wxapi screen.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Hands the request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Passes WeChat's answer in this intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
