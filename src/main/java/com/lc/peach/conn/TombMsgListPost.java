/*
 * Requests a page of tube_list messages for member_id, optionally tied to a store through is_store
 * and store_id. The parser stores the message in TOAST and maps the reply with Gson into paging
 * figures and MSGBean entries.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.MSGBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 遥遥相望里面的加好友之类
 */
@HttpInlet("blind/tube_list")
public class TombMsgListPost extends BaseAsyPostForm<TombMsgListPost.Info> {
    public String member_id;
    public String is_store;
    public String store_id;
    public int page;

    public TombMsgListPost(AsyCallBack<TombMsgListPost.Info> callBack) {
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

        /**
         * Same page shape as the chat-record and visitor lists: per_page, last_page, total and
         * current_page sit beside the data list, with no unread count here.
         */
        public class DataBean {
            public int per_page;
            public int last_page;
            public List<MSGBean> data;
            public int total;
            public int current_page;


        }
    }
}
