/*
 * Reports the user's longitude and latitude as the strings lng and lat. The parser stores the
 * message in TOAST and maps code and message with Gson.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 主页刷新
 */
@HttpInlet("blind/update_user_location")
public class UpdateLocPost extends BaseAsyPostForm<UpdateLocPost.Info> {
    //lng 经度 lat 纬度
    public String lng, lat;

    public UpdateLocPost(AsyCallBack<UpdateLocPost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        // The returned object comes from Gson, not from the Info built above, which serves only to
        // set TOAST.
        return new Gson().fromJson(jsonObject.toString(), Info.class);
    }


    public class Info {
        public int code;
        public String message;
    }
}
