/*
 * Requests a page of visitor records. The parser stores the message in TOAST and maps the reply
 * with Gson onto a single-level page of MSGBean entries.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.MSGBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 浏览记录
 */
@HttpInlet("blind/visitor_list")
public class VisitListPost extends BaseAsyPostForm<VisitListPost.Info> {
    public int page;

    public VisitListPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        // A reply without "result" leaves result null, and one without "data" leaves the list null
        // rather than empty.
        return new Gson().fromJson(jsonObject.toString(), Info.class);
    }

    public class Info {
        public int code;
        public String message;
        public DataBean result;

        public class DataBean {
            public int per_page;
            public int last_page;
            public List<MSGBean> data;
            public int total;
            public int current_page;

        }
    }
}
