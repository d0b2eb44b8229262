/*
 * Loads one page of balance records filtered by type and a month window, and maps the reply into
 * IntegralDetailBean via JsonUtil, returning null if the parsing throws.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.IntegralDetailBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("recharge/balance_record")
public class BalanceRecordPost extends BaseAsyPostForm<IntegralDetailBean> {
    /**
     * Empty by default.
     */
    public String type = "";
    /**
     * Sent as text; defaults to the one-month window.
     */
    public String month = "1";//近 1个月，3三个月 6半年 12一年
    /**
     * Pages are counted from 1.
     */
    public int page = 1;


    public BalanceRecordPost(AsyCallBack<IntegralDetailBean> back) {
        super(back);
    }

    @Override
    protected IntegralDetailBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), IntegralDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
