/*
 * Maps one page of the home/hot_list response into a HotListItem through JsonUtil, with page
 * starting at 1. A mapping exception is printed, and null is returned.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.HotListItem;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/hot_list")
public class HotListGet extends BaseAsyPost<HotListItem> {

    public int page = 1;

    public HotListGet(AsyCallBack<HotListItem> back) {
        super(back);
    }

    @Override
    protected HotListItem parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HotListItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
