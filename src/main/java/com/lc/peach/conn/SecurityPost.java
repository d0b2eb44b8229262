/*
 * Requests the security settings and turns a code-0 reply into an Info holding the message and a
 * password_state that is never null. Any other code hands the callback null instead.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The user's security settings: password_state "1" when a payment password is set, "0" when
 * not yet.
 */
@HttpInlet("setting/security")
public class SecurityPost extends BaseAsyPostForm<SecurityPost.Info> {

    public SecurityPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        Info info = new Info();
        info.message = t.optString("message");
        // A missing result and a result without password_state both read as "0", so callers can
        // compare against "1" with no null check.
        info.password_state = result == null ? "0" : result.optString("password_state", "0");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String password_state;
    }
}
