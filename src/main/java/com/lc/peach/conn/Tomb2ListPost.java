/*
 * Requests a page of moments posts, optionally narrowed by user_id or keywords. The parser stores
 * the message in TOAST and maps the reply with Gson onto a page of BBSBean entries.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BBSBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 朋友圈列表
 */
@HttpInlet("blind/moments_list")
public class Tomb2ListPost extends BaseAsyPostForm<Tomb2ListPost.Info> {
//     is_own       （0,1:是否是自己是：则只显示自己,默认获取所有朋友圈展示）, 选传
    public String is_own = null;
    /**
     * Starts as null, like is_own, meaning the value is not supplied. page starts at 0 unless the
     * caller sets it.
     */
    public String user_id = null;
    public String keywords;
    public int page;


    public Tomb2ListPost(AsyCallBack<Info> callBack) {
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
        public DataBean result;

        public class DataBean {

            /**
             * Paging figures sit directly in result here, with the posts in result.data. This is
             * one level shallower than the member list responses.
             */
            public int per_page;
            public int last_page;
            public List<BBSBean> data;
            public int total;
            public int current_page;
        }
    }
}
