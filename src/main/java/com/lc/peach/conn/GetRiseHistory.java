/*
 * Fetches the invoice title history and returns Gson's mapping of the whole JSON reply onto
 * BillHistoryBean. parser does not call the base parser and does not set TOAST, so Gson alone
 * decides the returned bean.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BillHistoryBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "invoice_explain/getRiseHistory" )
public class GetRiseHistory extends BaseAsyPost<BillHistoryBean> {

    public GetRiseHistory(AsyCallBack<BillHistoryBean> back) {
        super(back);
    }


    @Override
    protected BillHistoryBean parser(JSONObject jsonRoot) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonRoot.toString(),BillHistoryBean.class);
    }
}
