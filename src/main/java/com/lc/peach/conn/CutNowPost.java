package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Starts a bargain (砍价) for the chosen goods and attributes; the reply names the new bargain,
 * whose details page opens next. Its code and message always reach the callback.
 */
@HttpInlet("bargain/create")
public class CutNowPost extends BaseAsyPostForm<CutNowPost.Info> {

    public String goods_id;
    public String products_id = "";
    /**
     * Chosen attribute values, comma-separated.
     */
    public String goods_attr = "";
    /**
     * Chosen attributes as "name:value" pairs.
     */
    public String attr = "";
    /**
     * Bargain start price in yuan.
     */
    public String price;

    public CutNowPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        info.cut_activity_id = result != null ? result.optString("cut_activity_id") : t.optString("result");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String cut_activity_id;
    }
}
