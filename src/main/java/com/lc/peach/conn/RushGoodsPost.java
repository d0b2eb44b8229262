/*
 * Parses one page of a flash-sale slot into a RushGoodsInfo. The page holds a count-down head when
 * the reply has one, a GoodItem for each goods object, and a "no goods" placeholder when the page
 * is empty. The caller sets interval_id and page before sending.
 */
package com.lc.peach.conn;

import com.lc.peach.R;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.NewRimeItem;
import com.lc.peach.recycler.item.RushGoodsInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods of one flash-sale time slot, one page at a time, with the slot's count-down head.
 */
@HttpInlet("index/limitGoods")
public class RushGoodsPost extends BaseAsyPost<RushGoodsInfo> {

    public String interval_id;
    /**
     * Sent with the request; it is also the fallback for current_page when the reply omits it.
     */
    public int page = 1;

    public RushGoodsPost(AsyCallBack<RushGoodsInfo> back) {
        super(back);
    }

    /**
     * result: {count_down (seconds), state ("0" on sale, "1" sold out), total, per_page,
     * current_page, data: [{goods_id, goods_name, file, time_limit_price, shop_price,
     * available_sale, exchange_num}]}. An empty page shows "no goods". Non-zero codes are
     * failures.
     */
    @Override
    protected RushGoodsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        RushGoodsInfo info = new RushGoodsInfo();
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        // A code 0 reply without a result is not a failure. It is parsed as an empty object, so
        // the callback gets totals of 0 and the empty-page placeholder.
        if (result == null) {
            result = new JSONObject();
        }
        info.total = result.optInt("total");
        // Without the keys, per_page falls back to 10 and current_page to the requested page. For
        // example, page=3 gives current_page 3.
        info.per_page = result.optInt("per_page", 10);
        info.current_page = result.optInt("current_page", page);
        // The head depends only on the count_down key being present. A reply without it has a null
        // newRimeItem.
        if (result.has("count_down")) {
            NewRimeItem rimeItem = new NewRimeItem();
            rimeItem.time = result.optLong("count_down");
            rimeItem.states = result.optString("state", "0");
            info.newRimeItem = rimeItem;
        }
        JSONArray data = result.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject goods = data.optJSONObject(i);
                if (goods == null) {
                    continue;
                }
                GoodItem item = new GoodItem();
                item.id = goods.optString("goods_id");
                item.title = goods.optString("goods_name");
                item.thumb_img = goods.optString("file");
                item.limit_price = goods.optString("time_limit_price");
                item.shop_price = goods.optString("shop_price");
                // Both counts default to 0 when missing or not numeric.
                item.available_sale = goods.optDouble("available_sale", 0);
                item.exchange_num = goods.optDouble("exchange_num", 0);
                // Every goods on this page is marked as a flash-sale item.
                item.is_limit = "1";
                info.goodItems.add(item);
            }
        }
        // The image id is added before the text id; the list holds exactly these two entries in
        // that order.
        if (info.goodItems.isEmpty()) {
            info.asyList.comeType = "1";
            info.asyList.list.add(R.mipmap.order_no);
            info.asyList.list.add(R.string.no_good);
        }
        return info;
    }
}
