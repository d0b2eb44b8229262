/*
 * Loads my/index data for the member whose uid is read from preferences when the request is built.
 * It maps the reply onto MineModle only when code is 0 and returns null otherwise.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.MineModle;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/index")
public class MyPost extends BaseAsyPost<MineModle> {

    public String member_id = MyApplication.basePreferences.readUid();

    public MyPost(AsyCallBack<MineModle> back) {
        super(back);
    }

    @Override
    protected MineModle parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") == 0) {
            return JsonUtil.parseJsonToBean(t.toString(), MineModle.class);
        } else {
            return null;
        }
    }
}
