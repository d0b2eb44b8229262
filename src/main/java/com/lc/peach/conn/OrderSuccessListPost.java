package com.lc.peach.conn;

import com.lc.peach.entity.GoodListInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Goods suggested under the order success screen: endorsement goods for endorsers, plain goods
 * otherwise.
 */
@HttpInlet("goods/index")
public class OrderSuccessListPost extends BaseAsyPostForm<GoodListInfo> {

    public String is_distributor = "";
    public String is_distribution = "";
    public int page = 1;

    public OrderSuccessListPost(AsyCallBack<GoodListInfo> back) {
        super(back);
    }

    /**
     * One page of goods, one per row in singlelist and two per row in list; see GoodJson.page.
     */
    @Override
    protected GoodListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        return GoodJson.page(t);
    }
}
