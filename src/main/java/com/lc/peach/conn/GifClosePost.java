/*
 * Sends the gift-close request with an untyped callback. parser takes the okhttp Response and
 * passes it straight to the base parser.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Response;

@HttpInlet( "index/setGiftClose")
public class GifClosePost extends BaseAsyPost {


    public GifClosePost(AsyCallBack back) {
        super(back);
    }

    @Override
    protected Object parser(Response response) {
        return super.parser(response);
    }


}
