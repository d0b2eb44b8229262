package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Closes (cancels) the user's account. A non-zero code is a failure with the server's message.
 */
@HttpInlet("setting/cancellation")
public class LOGOUTPost extends BaseAsyPostForm<LOGOUTPost.Info> {

    public LOGOUTPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        return info.code == 0 ? info : null;
    }

    public static class Info {
        public int code;
        public String message;
    }
}
