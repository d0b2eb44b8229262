/*
 * Reads per-category message counts from the statistics response: common, express and activity are
 * copied as strings from result. Info is returned only when code is 0; the message is stored in
 * TOAST in every case.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("message/statistics")
public class MessageTypeNumberPost extends BaseAsyPost<MessageTypeNumberPost.Info> {


    public MessageTypeNumberPost(AsyCallBack<MessageTypeNumberPost.Info> back) {
        super(back);
    }

    @Override
    protected MessageTypeNumberPost.Info parser(JSONObject object) throws Exception {
        super.parser(object);

        Info info = new Info();

        info.message = object.optString("message");

        this.TOAST = info.message;

        info.code = object.optInt("code");

        if (info.code == 0) {

            // A code of 0 is taken to mean result is present. result is looked up again for each
            // count, and optString turns a number such as 3 into "3".
            info.common = object.optJSONObject("result").optString("common");
            info.express = object.optJSONObject("result").optString("express");
            info.activity = object.optJSONObject("result").optString("activity");

            return info;
        }


        return null;
    }

    public class Info {

        public String message;
        public int code;
        public String activity;
        public String common;
        public String express;

    }
}
