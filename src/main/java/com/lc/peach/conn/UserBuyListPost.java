/*
 * Requests a page of membership purchase records. The parser stores the message in TOAST and maps
 * the reply with Gson into result, which holds grade_title and expiration_date beside a nested
 * page of BuyBean entries.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BuyBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 会员统计列表
 */
@HttpInlet("blind/blind_member_record")
public class UserBuyListPost extends BaseAsyPostForm<UserBuyListPost.Info> {
    public int page;

    public UserBuyListPost(AsyCallBack<Info> callBack) {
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
             * result.data carries total, last_page, per_page and current_page, and
             * result.data.data holds the BuyBean rows. This is the same two-level shape as the
             * non-member list.
             */
            public DataData data;
            public String expiration_date;

            public String grade_title;

            public class DataData {
                public int total;
                public int last_page;
                public List<BuyBean> data;
                public int per_page;
                public int current_page;
            }
        }
    }
}
