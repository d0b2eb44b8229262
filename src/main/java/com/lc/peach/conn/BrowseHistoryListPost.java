/*
 * Requests one page of the browsing history and turns the JSON reply into an Info holding the
 * paging numbers and a list of CollectGoodItem rows. The parser stops early and returns what it
 * has filled so far whenever the code is non-zero or the result or data block is missing. In those
 * cases callers get an Info with an empty list rather than null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.recycler.item.CollectGoodItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 浏览记录，分页，按浏览日期（date）从新到旧。每条与收藏商品的字段相同，记录 id（browse_id）放在
 * collect_goods_id 里，删除时用。
 */
@HttpInlet("goods/browse_list")
public class BrowseHistoryListPost extends BaseAsyPostForm<BrowseHistoryListPost.Info> {

    /**
     * Page number sent with the request, starting at 1.
     */
    public int page = 1;

    public BrowseHistoryListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is also stored in the parent's TOAST field, whatever the code.
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            return info;
        }
        // A single discount value sits at the top level of the reply and is copied onto every row
        // below.
        int discount = t.optInt("discount");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return info;
        }
        info.total = result.optInt("total");
        info.per_page = result.optInt("per_page");
        info.current_page = result.optInt("current_page");
        JSONArray data = result.optJSONArray("data");
        if (data == null) {
            return info;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null) {
                continue;
            }
            CollectGoodItem item = new CollectGoodItem(null);
            item.collect_goods_id = o.optString("browse_id");
            item.date = o.optString("date");
            item.goods_id = o.optString("goods_id");
            item.goods_name = o.optString("goods_name");
            item.store_id = o.optString("store_id");
            item.shop_price = o.optString("shop_price");
            try {
                // Falls back to shop_price when price is absent, and text that is not a number
                // becomes 0. For example, no price with shop_price "12.50" gives 12.5, and an
                // empty shop_price gives 0.
                item.price = Float.parseFloat(o.optString("price", item.shop_price));
            } catch (NumberFormatException e) {
                item.price = 0;
            }
            // Missing flags read as "0", except is_putaway, which reads as "1".
            item.limit_state = o.optString("is_limit", "0");
            item.is_group = o.optString("is_group", "0");
            item.is_bargain = o.optString("is_bargain", "0");
            item.is_invalid = o.optString("is_invalid", "0");
            item.is_putaway = o.optString("is_putaway", "1");
            item.is_vip = o.optString("is_vip", "0");
            item.time_limit_price = o.optString("time_limit_price");
            item.group_price = o.optString("group_price");
            item.cut_price = o.optString("cut_price");
            item.group_num = o.optString("group_num");
            item.goods_number = o.optString("goods_number");
            item.file = o.optString("file");
            // Without cart_file the row reuses file.
            item.cart_file = o.optString("cart_file", item.file);
            item.discount = discount;
            JSONArray attrs = o.optJSONArray("attribute_list");
            if (attrs != null) {
                for (int j = 0; j < attrs.length(); j++) {
                    JSONObject a = attrs.optJSONObject(j);
                    JSONArray values = a == null ? null : a.optJSONArray("goods_attr");
                    // An attribute group with no values, or with no goods_attr array, is left out
                    // of the row's attribute list.
                    if (values == null || values.length() == 0) {
                        continue;
                    }
                    GoodAttributeEntity entity = new GoodAttributeEntity();
                    entity.attr_name = a.optString("attr_name");
                    entity.attr_id = a.optString("attr_id");
                    for (int k = 0; k < values.length(); k++) {
                        JSONObject v = values.optJSONObject(k);
                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                        attribute.attr_value = v.optString("attr_value");
                        attribute.goods_attr_id = v.optString("goods_attr_id");
                        attribute.attr_id = v.optString("attr_id");
                        entity.list.add(attribute);
                    }
                    // Groups are appended in reply order, each after all of its values have been
                    // added.
                    item.attrList.add(entity);
                }
            }
            info.list.add(item);
        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
        /**
         * Paging fields copied from result; they stay 0 when result is missing or the code is
         * non-zero.
         */
        public int current_page;
        public int per_page;
        public int total;
        /**
         * CollectGoodItem 行。
         */
        public List<Item> list = new ArrayList<>();
    }
}
