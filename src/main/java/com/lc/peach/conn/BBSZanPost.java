/*
 * Sends a like or a forward on one moment: type picks which, per the field comment, and moments_id
 * picks the moment. Gson maps the reply's message and code into Info, and the message is also set
 * as TOAST.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/praise")
public class BBSZanPost extends BaseAsyPostForm<BBSZanPost.Info> {

    /**
     * Sent as a string, so "0" or "1" rather than an int.
     */
    public String type;// 0点赞 1转发
    public String moments_id;//动态id

    public BBSZanPost(String type, String moments_id, AsyCallBack<BBSZanPost.Info> back) {
        super(back);
        this.type = type;
        this.moments_id = moments_id;
    }

    @Override
    protected BBSZanPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        return new Gson().fromJson(t.toString(), Info.class);
    }

    public class Info {
        public String message;
        public int code;
    }
}
