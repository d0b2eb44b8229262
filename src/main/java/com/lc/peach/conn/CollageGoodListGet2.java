/*
 * Requests the group/index path with is_best, group_classify_id and page fields, and turns the
 * whole JSON reply into an Info tree with Gson. Info mirrors the reply: a message and code, then a
 * Result with paging counts and a list of GoodInfo rows.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * group/index 拼团商品列表
 */
@HttpInlet("group/index")
public class CollageGoodListGet2 extends BaseAsyPostForm<CollageGoodListGet2.Info> {
    public String is_best = "";//是否热门
    public String group_classify_id = "";//拼团分类ID
    public int page=1;
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // Gson fills fields by matching JSON keys to field names. Keys with no matching field are
        // ignored, and Integer fields stay null when their key is absent.
        return new Gson().fromJson(t.toString(),Info.class);
    }

    public CollageGoodListGet2(AsyCallBack<Info> back) {
        super(back);
    }

    @SuppressWarnings("unused")
    public class Info {


        public String message;
        public Integer code;
        public Result result;

        @SuppressWarnings("unused")
        public class Result {

            public Integer total;
            public Integer per_page;
            public Integer current_page;
            public Integer last_page;
            public List<GoodInfo> data;

            @SuppressWarnings("unused")
            public class GoodInfo {
                public Integer goods_id;
                public String goods_name;
                public String file;
                public String shop_price;
                public String group_price;
                public Integer group_num;

            }
        }
    }
}
