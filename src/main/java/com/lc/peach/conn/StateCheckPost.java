/*
 * Checks the relationship status at "blind/check_blind". The parser stores the response message in
 * the inherited TOAST field and returns a Gson mapping of the whole response, where result.status
 * carries the state.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 恋爱状态检测
 */
@HttpInlet("blind/check_blind")
public class StateCheckPost extends BaseAsyPostForm<StateCheckPost.Info> {

    public StateCheckPost(AsyCallBack<StateCheckPost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        // Gson matches JSON keys to field names, so absent keys leave code at 0 and result null.
        return new Gson().fromJson(jsonObject.toString(), Info.class);
    }

    public class Info {
        public int code;
        public String message;
        public DataBean result;

        public class DataBean {

            public int status;
        }
    }
}
