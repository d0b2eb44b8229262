package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Exchanges points for account balance (兑换金). The server's message is the toast either way;
 * only code 0 counts as done.
 */
@HttpInlet("integral/to_balance")
public class ChangeDhjPost extends BaseAsyPostForm<ChangeDhjPost.Info> {

    /**
     * Points to exchange.
     */
    public String integral;

    public ChangeDhjPost(AsyCallBack<Info> back) {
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
