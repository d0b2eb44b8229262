/*
 * Fetches the grades offered for purchase. No request fields are set, and the reply is mapped with
 * Gson so that result becomes a list of CheckBean.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.CheckBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 购买等级
 */
@HttpInlet("blind/blind_grade")
public class TombLevelPost extends BaseAsyPostForm<TombLevelPost.Info> {


    public TombLevelPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }


    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        return new Gson().fromJson(jsonObject.toString(), Info.class);
    }


    public class Info {
        public int code;
        public String message;
        /**
         * If "result" is missing, this stays null rather than becoming an empty list.
         */
        public List<CheckBean> result;
    }
}
