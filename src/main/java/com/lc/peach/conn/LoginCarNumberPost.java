package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Number of goods in the logged-in user's cart, for the cart badges; the guest twin is
 * NoLoginCarNumberPost.
 */
@HttpInlet("cart/number")
public class LoginCarNumberPost extends BaseAsyPostForm<LoginCarNumberPost.Info> {

    public LoginCarNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * The count is the reply's result; it stays 0 when the code is not 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code == 0) {
            info.number = t.optInt("result");
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int number;
    }
}
