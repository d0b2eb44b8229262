/*
 * Queries an order's state using price, number and type, and returns the reply as a BaseModle
 * built by Gson. parser puts message into TOAST first and does not call the base parser.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BaseModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/getOrderState")
public class GetOrderStatus extends BaseAsyPost<BaseModle>{

    public String price;
    public String number;
    /**
     * type starts as "1", while price and number start null.
     */
    public String type = "1";
    public GetOrderStatus(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject jsonRoot) throws Exception {
        TOAST=jsonRoot.optString("message");
        Gson gson = new Gson();
        return gson.fromJson(jsonRoot.toString(),BaseModle.class);
    }
}
