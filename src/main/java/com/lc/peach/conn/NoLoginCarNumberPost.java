/*
 * Asks for the cart item count of a guest identified by the stored UUID and returns Info with code
 * and number. A non-zero code still returns Info, with number left at 0.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/number")
public class NoLoginCarNumberPost extends BaseAsyPostForm<NoLoginCarNumberPost.Info> {

    public String identification = MyApplication.basePreferences.readUUID();

    public NoLoginCarNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        if (info.code == 0) {
            // The count is read from result as an int; a missing or non-numeric value gives 0.
            info.number = t.optInt("result");
        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
        public int number;
    }
}
