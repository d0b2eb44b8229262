package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * Registers a phone number checked by SMS (sms/check type 1) with its login password and logs
 * the new member in. The token comes in the reply's token header.
 */
@HttpInlet("login/register")
public class RegisterPost extends BaseAsyPostForm<RegisterPost.Info> {

    public String phone;
    /**
     * SMS code already checked.
     */
    public String code;
    public String password;
    /**
     * Distribution id of the endorser who invited the user, if any.
     */
    public String superior = "";
    public String dev_type = "1";

    /**
     * Token of the last reply's headers.
     */
    private String headerToken;

    public RegisterPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        super.parserHeaders(headers);
        headerToken = headers.get("token");
    }

    /**
     * The member comes in data (member_id, phone, avatar, nickname, token); the header token
     * wins over data.token. The code and message always reach the callback.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject data = t.optJSONObject("data");
        if (data != null) {
            info.member_id = data.optString("member_id");
            info.avatar = data.optString("avatar");
            info.nickname = data.optString("nickname");
            info.token = data.optString("token");
        }
        if (headerToken != null && headerToken.length() > 0) {
            info.token = headerToken;
        }
        headerToken = null;
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String member_id;
        public String avatar;
        public String nickname;
        public String token;
    }
}
