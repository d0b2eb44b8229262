/*
 * Fetches a page of lottery orders filtered by status, which defaults to "all", and maps the reply
 * onto MyLuckDrawBean through JsonUtil. On a mapping exception the trace is printed and null is
 * returned.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.MyLuckDrawBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("lottery_activity/order_list")
public class MyLuckDrawPost extends BaseAsyPostForm<MyLuckDrawBean> {
    /**
     * page has no initializer, so it starts at 0 until the caller sets it.
     */
    public int page;
    public String status = "all";

    public MyLuckDrawPost(AsyCallBack<MyLuckDrawBean> back) {
        super(back);
    }

    @Override
    protected MyLuckDrawBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), MyLuckDrawBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
