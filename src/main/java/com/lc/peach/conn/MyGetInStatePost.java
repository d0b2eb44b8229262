/*
 * Requests my/getInState and maps the entire reply onto MyStateModel with Gson, without calling
 * the superclass parser or checking the code.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.MyStateModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/getInState")
public class MyGetInStatePost extends BaseAsyPost<MyStateModel> {

    public MyGetInStatePost(AsyCallBack<MyStateModel> back) {
        super(back);
    }

    @Override
    protected MyStateModel parser(JSONObject t) throws Exception {
        return new Gson().fromJson(t.toString(), MyStateModel.class);
    }
}
