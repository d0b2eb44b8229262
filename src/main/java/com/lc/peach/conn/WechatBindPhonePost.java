/*
 * Binds a phone number using code and unionId, and builds one Info from two sources: the "token"
 * response header, and the message, code, openid, unionId and member_id in the body.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("applet_my/info")
public class WechatBindPhonePost extends BaseAsyPostForm<WechatBindPhonePost.Info> {
    public String phone = "";
    public String code = "";
    public String unionId = "";

    public WechatBindPhonePost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    /**
     * Held on the request rather than created in parser, so parserHeaders and parser write to the
     * same object. The returned Info therefore carries the header token.
     */
    public Info info = new Info();

    @Override
    protected void parserHeaders(Headers headers) {
        // Headers.get returns null when no "token" header is present, leaving token null.
        info.token = headers.get("token");
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        info.openid = jsonObject.optString("openid");
        info.unionId = jsonObject.optString("unionId");
        info.member_id = jsonObject.optString("member_id");
        return info;
    }


    public class Info {
        public String message;
        public int code;
        public String openid;
        public String unionId;
        public String token;
        public String member_id;
    }
}
