/*
 * Requests one page of orders that are waiting for review and maps the whole reply onto
 * EvaluateSuccessList, printing the exception and returning null when mapping fails.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.EvaluateSuccessList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 待评价的订单，分页：每单的店铺（store_list）和还没评价的商品（order_goods_evaluate）。
 */
@HttpInlet("evaluate/waitEvaluateList")
public class EvaluateSuccessListPost extends BaseAsyPostForm<EvaluateSuccessList> {

    /**
     * Starts at 1; parser never advances it, so the caller raises it to load later pages.
     */
    public int page = 1;

    public EvaluateSuccessListPost(AsyCallBack<EvaluateSuccessList> back) {
        super(back);
    }

    @Override
    protected EvaluateSuccessList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), EvaluateSuccessList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
