/*
 * Queries a page of goods with many optional filters, all empty by default except is_distributor
 * "2", is_distribution "0" and page 1. It maps the reply onto NewEndorsementBean with Gson.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.NewEndorsementBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/index")
public class NewEndorsementPost extends BaseAsyPost<NewEndorsementBean> {

    public String parameter = "";
    public String rank = "";
    public String shop = "";
    public String freight_status = "";
    public String is_freight = "";
    public String keyword = "";
    public String brand_id = "";
    public String goods_classify_id = "";
    public String goods_number = "";
    public String minimum_price = "";
    public String top_price = "";
    public String is_distributor = "2";
    public String is_distribution = "0";
    public int page = 1;

    public NewEndorsementPost(AsyCallBack<NewEndorsementBean> back) {
        super(back);
    }

    @Override
    protected NewEndorsementBean parser(JSONObject t) throws Exception {
        // The superclass parser is not called, and Gson maps the whole reply whatever the code.
        return new Gson().fromJson(t.toString(), NewEndorsementBean.class);
    }
}
