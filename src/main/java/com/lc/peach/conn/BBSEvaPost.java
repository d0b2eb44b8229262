/*
 * Posts a comment made of content on the moment given by moments_id, sending to_member_id along
 * with it. The reply's message feeds TOAST, and the callback receives the message and code that
 * Gson reads from the reply.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/make_discuss")
public class BBSEvaPost extends BaseAsyPostForm<BBSEvaPost.Info> {

    public String moments_id;
    public String to_member_id;
    public String content;


    public BBSEvaPost(AsyCallBack<BBSEvaPost.Info> back) {
        super(back);
    }

    @Override
    protected BBSEvaPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        return new Gson().fromJson(t.toString(), BBSEvaPost.Info.class);
    }

    public class Info {
        public String message;
        public int code;
    }
}
