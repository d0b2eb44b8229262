/*
 * Creates an order to buy a membership grade from blind_member_grade_id and pay_method. The reply
 * is mapped with Gson, giving the order number and price.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 等级购买创建订单
 */
@HttpInlet("blind/blind_grade_order_add")
public class TombCreatOrderPost extends BaseAsyPostForm<TombCreatOrderPost.Info> {
    public String pay_method;
    public String blind_member_grade_id;


    public TombCreatOrderPost(AsyCallBack<Info> callBack) {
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
        public Data result;

        public class Data {
            /**
             * Kept as a String, so Gson stores the server's value as text, for example "9.90",
             * rather than as a number.
             */
            public String price;
            public String order_number;
        }
    }
}
