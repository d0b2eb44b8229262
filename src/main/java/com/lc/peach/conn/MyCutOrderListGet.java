/*
 * Fetches one page of cut orders, with status defaulting to "0" and page to 1, and maps the reply
 * onto CutOrderList using JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CutOrderList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bargain/my_cut")
public class MyCutOrderListGet extends BaseAsyPost<CutOrderList> {

    public int page = 1;
    public String status = "0";

    public MyCutOrderListGet(AsyCallBack<CutOrderList> back) {
        super(back);
    }

    @Override
    protected CutOrderList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), CutOrderList.class);
        } catch (Exception e) {
            // A mapping failure prints its stack trace and delivers null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }
}
