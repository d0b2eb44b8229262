/*
 * Requests one page of the points redemption record and maps the whole JSON reply onto
 * IntegralOrderDetailsList. If that mapping throws, the stack trace is printed and parser returns
 * null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.IntegralOrderDetailsList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet ( "integral/conversion_record" )
public class ExchangeRecoverdPost extends BaseAsyPostForm<IntegralOrderDetailsList> {

    // Page number of the record to request, which starts at the first page.
    public int page=1;

    public ExchangeRecoverdPost(AsyCallBack<IntegralOrderDetailsList> back) {
        super(back);
    }

    @Override
    protected IntegralOrderDetailsList parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);
        try {
            return JsonUtil.parseJsonToBean(jsonRoot.toString(),IntegralOrderDetailsList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Inner class: Info groups code, message, page counters and an Item list. The list is created
    // empty with the object, so it is never null.
    public class Info{

        public int code;
        public String message;
        public int current_page;
        public int per_page;
        public int total;
        public List<Item> list = new ArrayList<>();
    }
}
