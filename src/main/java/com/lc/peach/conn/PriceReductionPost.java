package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Asks to be told when a goods falls to the expected price (the goods page's 降价通知). No file of
 * the first commit names this request's path; "goods/price_reduction" is this class's choice.
 */
@HttpInlet("goods/price_reduction")
public class PriceReductionPost extends BaseAsyPostForm<Info> {

    public String goods_id;
    public String store_id;
    /**
     * Expected price in yuan, below the current price.
     */
    public String price;

    public PriceReductionPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto Info; a reply that cannot be mapped is a failure.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
