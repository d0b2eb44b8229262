/*
 * Deletes one moment, identified by the moments_id passed to the constructor. The reply's message
 * goes into TOAST, and the returned Info comes from Gson reading the whole reply, so its message
 * and code mirror the JSON fields.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/delete_moments")
public class BBSDelPost extends BaseAsyPostForm<BBSDelPost.Info> {

    public String moments_id;//动态id

    public BBSDelPost(String moments_id, AsyCallBack<BBSDelPost.Info> back) {
        super(back);
        this.moments_id = moments_id;
    }

    @Override
    protected BBSDelPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        return new Gson().fromJson(t.toString(), BBSDelPost.Info.class);
    }

    /**
     * Gson fills these from the top-level "message" and "code" keys.
     */
    public class Info {
        public String message;
        public int code;
    }
}
