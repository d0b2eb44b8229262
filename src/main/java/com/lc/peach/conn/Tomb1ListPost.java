/*
 * Requests a filtered page of members for a non-member user. Callers fill the criteria fields,
 * such as sex, age, city, income and grade, plus the page number. The parser stores the message in
 * TOAST and maps the response with Gson.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.TombBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 非会员获取列表
 */
@HttpInlet("blind/blind_member_list")
public class Tomb1ListPost extends BaseAsyPostForm<Tomb1ListPost.Info> {
    public String height;
    public String car;
    public String house;
    public String work_address;
    public String education;
    public String income;
    public String sex;
    public String city;
    public String grade;
    public int page;
    public String age;

    public Tomb1ListPost(AsyCallBack<Info> callBack) {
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
             * The result nests twice: result.data holds the paging figures and result.data.data
             * holds the TombBean list, while expiration_date sits beside them in result.
             */
            public DataData data;
            public String expiration_date;

            public class DataData {
                public int per_page;
                public int last_page;
                public List<TombBean> data;
                public int total;
                public int current_page;
            }
        }
    }
}
