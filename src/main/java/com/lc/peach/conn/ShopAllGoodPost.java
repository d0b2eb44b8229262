package com.lc.peach.conn;

import com.lc.peach.entity.GoodListInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * All goods of one store, by store category or keyword, in the chosen order.
 */
@HttpInlet("store/all_goods")
public class ShopAllGoodPost extends BaseAsyPostForm<GoodListInfo> {

    public String store_id;
    /**
     * Store category; "" for all.
     */
    public String classify_id = "";
    public String keyword = "";
    public String parameter = "";
    public String rank = "";
    /**
     * "1" only the store's recommended goods.
     */
    public String recommend = "";
    public int page = 1;
    /**
     * Shown one goods per row (true) or two per row (false).
     */
    public boolean isForm;

    public ShopAllGoodPost(AsyCallBack<GoodListInfo> back) {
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
