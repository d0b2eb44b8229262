/*
 * Logs a click on a tag bound to a goods item, identified by tag_bind_goods_id, and maps the reply
 * onto BaseModle with Gson.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BaseModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/tagClickLog")
public class TagClickPost extends BaseAsyPost<BaseModle> {

    public TagClickPost(AsyCallBack<BaseModle> callBack) {
        super(callBack);
    }

    public String tag_bind_goods_id;

    @Override
    protected BaseModle parser(JSONObject jsonObject) throws Exception {
        // Unlike most parsers here, it skips super.parser and hands the whole JSON straight to
        // Gson.
        return new Gson().fromJson(jsonObject.toString(), BaseModle.class);
    }
}
