package com.lc.peach.conn;

import com.lc.peach.entity.GoodListInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Special-offer goods (特价) with the same filters as the goods search.
 */
@HttpInlet("goods/especially_list")
public class EspeciallyListPost extends BaseAsyPostForm<GoodListInfo> {

    public String keyword = "";
    public String goods_classify_id = "";
    /**
     * Sort field: "" overall, "create_time" newest, "comments_number" most reviewed,
     * "shop_price" price (with rank "asc" or "desc").
     */
    public String parameter = "";
    public String rank = "";
    /**
     * Store kinds, comma-separated: 0 platform, 1 personal, 2 company.
     */
    public String shop = "";
    /**
     * Delivery ways, comma-separated: 2 self pickup, 3 city delivery.
     */
    public String freight_status = "";
    public String is_freight = "";
    /**
     * "0" only goods in stock.
     */
    public String goods_number = "";
    public String minimum_price = "";
    public String top_price = "";
    public String is_distributor = "";
    public int page = 1;
    /**
     * Shown one goods per row (true) or two per row (false).
     */
    public boolean isForm;

    public EspeciallyListPost(AsyCallBack<GoodListInfo> back) {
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
