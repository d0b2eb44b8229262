/*
 * Fetches a page of after-sale orders from order/orderAfterSaleList and parses it by hand into
 * Info: the paging counts, message, code and a list of adapter Items. A non-zero code makes parser
 * return null. Code 0 with a missing result or empty data returns an Info whose list is empty. For
 * each record it builds store, goods and bottom item objects from the nested JSON, and sets the
 * same order_goods_id on both the goods item and the bottom item.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.AfterBottomItem;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.recycler.item.MyOrderShopItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/orderAfterSaleList")
public class AfterSalesPost extends BaseAsyPost<AfterSalesPost.Info> {

    public int page = 1;


    public AfterSalesPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        // Only code 0 is parsed further; any other code returns null instead of an Info.
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");
                JSONArray array = result.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // optJSONObject returns null for an entry that is not an object, and
                        // object is used without a check, so every element of data must be a JSON
                        // object.
                        JSONObject object = array.optJSONObject(i);
                        //item 店铺
                        JSONObject orderGoodsOrderStore = object.optJSONObject("order_goods_refund_store");
                        MyOrderShopItem storeItem = new MyOrderShopItem();
                        // The store block is optional; when it is absent, the store item keeps its
                        // default fields.
                        if (orderGoodsOrderStore != null) {
                            storeItem.goods_style = orderGoodsOrderStore.optString("goods_style");
                            storeItem.logo = orderGoodsOrderStore.optString("logo");
                            storeItem.store_id = orderGoodsOrderStore.optString("store_id");
                            storeItem.store_name = orderGoodsOrderStore.optString("store_name");

                        }

                        //item 商品
                        MyOrderGoodItem goodItem = new MyOrderGoodItem();
                        goodItem.file = object.optString("file");
                        goodItem.goods_name = object.optString("goods_name");
                        goodItem.attr = object.optString("attr");
                        goodItem.single_price = object.optString("single_price");
                        goodItem.quantity = object.optString("quantity");
                        goodItem.is_integral = result.optString("is_integral");

                        //item 底部
                        AfterBottomItem bottomItem = new AfterBottomItem();
                        bottomItem.state = object.optString("status");
                        // order_goods_refund_list must be present. optJSONObject returns null when
                        // it is missing, and the chained optString then throws a
                        // NullPointerException that fails the whole parse.
                        goodItem.order_goods_id = bottomItem.order_goods_id = object.optJSONObject("order_goods_refund_list").optString("order_goods_id");
                        bottomItem.order_goods_refund_id = object.optJSONObject("order_goods_refund_list").optString("order_goods_refund_id");

                        //总item列表添加
                        info.list.add(bottomItem);

                    }
                }
            }
        } else {
            return null;

        }
        return info;


    }

    /**
     * Non-static inner class, so each Info is tied to an AfterSalesPost instance. list starts
     * empty, so callers get an empty list rather than null when data has no entries.
     */
    public class Info {
        public int total;
        public int per_page;
        public int current_page;
        public String message;
        public int code;
        public List<Item> list = new ArrayList<>();


    }

}
