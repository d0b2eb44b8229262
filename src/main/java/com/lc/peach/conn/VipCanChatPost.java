package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Whether the user's membership lets the user chat with another blind-date member; when it does
 * not, the message says why.
 */
@HttpInlet("blind/can_chat")
public class VipCanChatPost extends BaseAsyPostForm<VipCanChatPost.Info> {

    /**
     * The member to chat with.
     */
    public String obj_id;
    public String member_id;

    public VipCanChatPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result.allow_chat "1" (or true) allows the chat; the code and message always reach the
     * callback.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        String allow = result == null ? "" : result.optString("allow_chat");
        info.result.allow_chat = info.code == 0 && ("1".equals(allow) || "true".equals(allow));
        return info;
    }

    public static class Info {
        private int code;
        private String message;
        private Result result = new Result();

        public String getMessage() {
            return message;
        }

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private boolean allow_chat;

        public boolean isAllow_chat() {
            return allow_chat;
        }
    }
}
