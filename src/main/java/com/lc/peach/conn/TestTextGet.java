/*
 * Fetches a test value from "share/test"; only the "result" string is read into Info.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/test")
public class TestTextGet extends BaseAsyGet<TestTextGet.Info> {
    public TestTextGet(AsyCallBack<TestTextGet.Info> callBack) {
        super(callBack);
    }

    public class Info {

        /**
         * code : 0
         * result : uploads/glow/images/20190107/16/9i85p4ntmjc9iaq4saf.mp4
         */

        public int code;
        public String result;
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        // optString gives "" when "result" is missing. code is never read, so it stays 0 for every
        // response.
        info.result = jsonObject.optString("result");
        return info;
    }
}
