/*
 * Sends a login request to the applet_my/app_login endpoint and collects the reply into one Info
 * object held by the request. parserHeaders copies the token response header into it. parser fills
 * message, code, openid and unionId, plus the member fields when a member object is present. Both
 * methods write the same info instance, so every parse returns that one object.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("applet_my/app_login")
public class WechatLoginPost extends BaseAsyPostForm<WechatLoginPost.Info> {
    public String open_id = "";
    public String unionId = "";
    /**
     * Read from the app preferences once, when this request object is built, not at send time.
     */
    public String superior = MyApplication.basePreferences.getDistributionId();
    public String nickname = "";
    public String avatarUrl = "";
    public String dev_type = "1";
    public String token = "";
    Info info = new Info();

    public WechatLoginPost(AsyCallBack<WechatLoginPost.Info> back) {
        super(back);
    }

    @Override
    public void parserHeaders(Headers headers) {
        info.token = headers.get("token");
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // The message goes both into Info and into the inherited TOAST field.
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");
        info.openid = t.optString("openid");
        info.unionId = t.optString("unionId");
        JSONObject member = t.optJSONObject("member");
        // When the reply has no member object, the member fields keep whatever they held before:
        // null on first use, or values from an earlier parse of this same request.
        if (member != null) {
            info.member_id = member.optString("member_id");
            info.phone = member.optString("phone");
            info.avatar = member.optString("avatar");
            info.nickname = member.optString("nickname");
            info.in_state = member.optString("in_state");
        }
        return info;
    }

    public class Info {
        public String member_id, phone, message, avatar, nickname, in_state,token,openid,unionId;
        public int code;
    }
}
