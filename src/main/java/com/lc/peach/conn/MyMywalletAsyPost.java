/*
 * Requests wallet data and maps the whole reply onto MyMywalletModle using JsonUtil. The
 * superclass parser is skipped, and any exception from mapping propagates out of parser.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.MyMywalletModle;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/myWallet")
public class MyMywalletAsyPost extends BaseAsyPost<MyMywalletModle> {

    public MyMywalletAsyPost(AsyCallBack<MyMywalletModle> back) {
        super(back);
    }

    @Override
    protected MyMywalletModle parser(JSONObject t) throws Exception {
        return JsonUtil.parseJsonToBean(t.toString(), MyMywalletModle.class);
    }
}
