/*
 * Sends a delete request for one tube_id and returns the reply's message and code as an Info. The
 * message is stored in TOAST from the raw JSON before the returned Info is built by Gson from the
 * whole object.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/delete_tube")
public class MSGDelPost extends BaseAsyPostForm<MSGDelPost.Info> {
    public String tube_id;

    public MSGDelPost(String tube_id, AsyCallBack<Info> back) {
        super(back);
        this.tube_id = tube_id;
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        Info info = new Info();
        info.message = object.optString("message");
        this.TOAST = info.message;

        info.code = object.optInt("code");
        Gson gson = new Gson();

        // Gson fills message and code from the matching top-level keys and ignores any other keys.
        return gson.fromJson(object.toString(),Info.class);
    }

    public class Info {

        public String message;
        public int code;

    }
}
