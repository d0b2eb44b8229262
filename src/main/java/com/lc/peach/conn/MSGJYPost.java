/*
 * Sends a banned request for to_member_id with the given status and returns the reply's message
 * and code as an Info. The message goes to TOAST before Gson builds the returned Info from the
 * whole response.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/banned")
public class MSGJYPost extends BaseAsyPostForm<MSGJYPost.Info>{

    public String to_member_id ;
    public String status;

    /**
     * Both values are taken at construction; status is kept as a string with no check.
     */
    public MSGJYPost(String to_member_id,String status, AsyCallBack<Info> back) {
        super(back);
        this.to_member_id = to_member_id;
        this.status = status;
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        Info info = new Info();
        info.message = object.optString("message");
        this.TOAST = info.message;

        info.code = object.optInt("code");

        Gson gson = new Gson();
        // Gson ignores every key other than message and code.
        return gson.fromJson(object.toString(),Info.class);
    }

    public class Info {

        public String message;
        public int code;

    }
}
