/*
 * Loads one member's detail. The constructor fixes member_id and blind_member_id, and the parser
 * puts the message in TOAST and maps the reply with Gson, so result is a single TombBean.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.TombBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/blind_member_detail")
public class TombUserPost extends BaseAsyPostForm<TombUserPost.Info> {
    public String member_id;
    public String blind_member_id;

    /**
     * Both ids are taken at construction, so a caller passes them here instead of assigning the
     * fields afterwards.
     */
    public TombUserPost(String memberId, String blindId,AsyCallBack<TombUserPost.Info> callBack) {
        super(callBack);
        this.member_id = memberId;
        this.blind_member_id = blindId;
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        return new Gson().fromJson(jsonObject.toString(), Info.class);
    }

    public class Info {
        public int code;
        public String message;
        public TombBean result;
    }
}
