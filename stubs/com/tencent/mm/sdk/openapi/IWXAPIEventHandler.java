/*
 * Stand-in for the old WeChat SDK's IWXAPIEventHandler, written from the app's calls: the screen
 * WeChat calls back (wxapi.WXPayEntryActivity) hears requests and answers through it.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
