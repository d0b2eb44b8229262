/*
 * Binds a WeChat account through open_id and wechat_open_id and builds Info by hand from the
 * reply. It reads the message and code, the top-level openid and unionId, and the member's id,
 * phone, avatar and nickname from the "member" object. TOAST also gets the message.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("applet_my/binding_wechat")
public class BindPhonePost extends BaseAsyPostForm<BindPhonePost.Info> {
    public String open_id;
    public String wechat_open_id;

    public BindPhonePost(AsyCallBack<BindPhonePost.Info> back) {
        super(back);
    }

    @Override
    protected BindPhonePost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        BindPhonePost.Info info = new BindPhonePost.Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        info.openid = t.optString("openid");
        info.unionId = t.optString("unionId");
        JSONObject result = t.optJSONObject("member");
        // Without a "member" object the member fields stay null, while message, code, openid and
        // unionId are still set; optString gives "" for absent keys.
        if (result != null) {
            info.member_id = result.optString("member_id");
            info.phone = result.optString("phone");
            info.avatar = result.optString("avatar");
            info.nickname = result.optString("nickname");
        }
        return info;
    }

    /**
     * A plain holder that only parser fills, not Gson.
     */
    public class Info {
        public String message;
        public int code;
        public String nickname;
        public String avatar;
        public String member_id;
        public String phone;
        public String openid;
        public String unionId;

    }
}
