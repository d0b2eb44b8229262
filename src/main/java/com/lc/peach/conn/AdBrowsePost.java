/*
 * Request to the index/adBrowseInc endpoint that carries one adv_id. Gson maps the whole response
 * JSON straight onto BaseModle, and any Gson exception propagates out of parser.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BaseModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/adBrowseInc")
public class AdBrowsePost extends BaseAsyPost<BaseModle> {


    public String adv_id;

    public AdBrowsePost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    @Override
    protected BaseModle parser(JSONObject t) throws Exception {
        return new Gson().fromJson(t.toString(), BaseModle.class);
    }
}
