/*
 * Fetches one page of orders (page starts at 1) filtered by status, which is empty by default, and
 * maps the reply onto CollageOrderList with JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CollageOrderList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("group/my_index")
public class MyCollageOrderListGet extends BaseAsyPostForm<CollageOrderList> {

    public int page = 1;
    public String status = "";

    public MyCollageOrderListGet(AsyCallBack<CollageOrderList> back) {
        super(back);
    }

    @Override
    protected CollageOrderList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), CollageOrderList.class);
        } catch (Exception e) {
            // On a mapping exception the stack trace is printed and null goes to the callback.
            e.printStackTrace();
            return null;
        }
    }
}
