/*
 * Fetches the detail of one moment by moments_id and page. Gson maps the reply into Info, whose
 * result holds the moment as a BBSBean, and TOAST carries the reply message.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BBSBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/moments_detail")
public class BBSDetPost extends BaseAsyPostForm<BBSDetPost.Info> {

    public String moments_id;//动态id
    /**
     * Unlike the other paged requests here it starts at 0, the int default, so callers set it
     * themselves.
     */
    public int page;//页数


    public BBSDetPost(AsyCallBack<BBSDetPost.Info> back) {
        super(back);
    }

    @Override
    protected BBSDetPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        return new Gson().fromJson(t.toString(), BBSDetPost.Info.class);
    }

    public class Info {
        public String message;
        public int code;
        /**
         * Filled from the reply's "result" object; stays null if that key is absent.
         */
        public BBSBean result;
    }
}
