/*
 * Turns goods/index replies into GoodItem objects for the list screens. page reads the reply's
 * status and paging numbers, then hands each goods object to goodItem along with the reply-wide
 * discount. goodItem copies the plain fields and the tags, and gets the attribute groups from
 * attrs. In a single pass, each parsed goods is appended to both singlelist and the two-per-row
 * list, so both hold the same goods in the same order. Missing keys fall back to empty strings or
 * to the default given in each read.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.TagEntity;
import com.lc.peach.recycler.item.GoodsItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the goods entries that the list requests share (the goods/index shape: goods_id,
 * goods_name, file, prices, activity flags, tags and attribute_list) into GoodItem.
 */
final class GoodJson {

    /**
     * Only static helpers, so no instances are made.
     */
    private GoodJson() {
    }

    /**
     * One goods entry. discount is the page-wide member discount of the reply.
     */
    static GoodItem goodItem(JSONObject o, int discount) {
        GoodItem item = new GoodItem();
        item.id = o.optString("goods_id");
        item.member_id = o.optString("member_id");
        item.title = o.optString("goods_name");
        item.thumb_img = o.optString("file");
        // This read comes after thumb_img, so a reply without cart_file falls back to the list
        // picture. Moved above the file read, the fallback would be empty.
        item.cart_file = o.optString("cart_file", item.thumb_img);
        item.store_id = o.optString("store_id");
        item.shopName = o.optString("store_name");
        item.shop_price = o.optString("shop_price");
        item.market_price = o.optString("market_price");
        // The same ordering rule applies: show_price falls back to shop_price, which must already
        // be read.
        item.show_price = o.optString("show_price", item.shop_price);
        item.group_price = o.optString("group_price");
        item.cut_price = o.optString("cut_price");
        item.limit_price = o.optString("time_limit_price");
        item.group_num = o.optString("group_num");
        // Missing counters and flags default to "0", so callers can compare against "0" or "1"
        // without an empty check. freight_status defaults to "1" instead.
        item.sales_volume = o.optString("sales_volume", "0");
        item.goods_number = o.optString("goods_number", "0");
        item.is_group = o.optString("is_group", "0");
        item.is_bargain = o.optString("is_bargain", "0");
        item.is_limit = o.optString("is_limit", "0");
        item.is_two = o.optString("is_two", "0");
        item.is_esp = o.optString("is_esp", "0");
        item.is_vip = o.optString("is_vip", "0");
        item.is_distributor = o.optString("is_distributor", "0");
        item.is_distribution = o.optString("is_distribution", "0");
        item.freight_status = o.optString("freight_status", "1");
        item.shop = o.optString("shop");
        item.products_id = o.optString("products_id");
        // The reply carries one discount, so every goods of a page gets the same value.
        item.discount = discount;
        // Tags are optional, and non-object entries are skipped rather than failing the whole
        // goods.
        JSONArray tags = o.optJSONArray("relevaTagList");
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.optJSONObject(i);
                if (tag == null) {
                    continue;
                }
                TagEntity entity = new TagEntity();
                entity.tag_id = tag.optString("tag_id");
                entity.tag_bind_goods_id = tag.optString("tag_bind_goods_id");
                entity.goods_id = tag.optString("goods_id");
                entity.name = tag.optString("name");
                entity.content = tag.optString("content");
                item.tagList.add(entity);
            }
        }
        // attrs returns an empty list for a missing array, so a goods without attribute_list just
        // gets no attributes.
        item.attrList.addAll(attrs(o.optJSONArray("attribute_list")));
        return item;
    }

    /**
     * Attribute groups (attr_id, attr_name, goods_attr values); a group without values is left
     * out.
     */
    static List<GoodAttributeEntity> attrs(JSONArray array) {
        List<GoodAttributeEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject group = array.optJSONObject(i);
            if (group == null) {
                continue;
            }
            GoodAttributeEntity entity = new GoodAttributeEntity();
            entity.attr_id = group.optString("attr_id");
            entity.attr_name = group.optString("attr_name");
            JSONArray values = group.optJSONArray("goods_attr");
            // A group whose goods_attr is missing or empty is dropped. A group whose entries are
            // all non-objects is still kept, with an empty list.
            if (values == null || values.length() == 0) {
                continue;
            }
            for (int j = 0; j < values.length(); j++) {
                JSONObject value = values.optJSONObject(j);
                if (value == null) {
                    continue;
                }
                GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                attribute.attr_id = value.optString("attr_id");
                attribute.attr_value = value.optString("attr_value");
                attribute.goods_attr_id = value.optString("goods_attr_id");
                entity.list.add(attribute);
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * A paged goods list reply: {code, message, discount, result: {total, per_page,
     * current_page, last_page, data: [goods]}}. Each goods lands in singlelist (one per row) and
     * in list, where rows hold two goods each (the last row may hold one). Non-zero codes give
     * an info with only code and message.
     */
    static GoodListInfo page(JSONObject t) {
        GoodListInfo info = new GoodListInfo(false);
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // discount is read before the code check, so a failed reply's info also carries it.
        info.discount = t.optInt("discount");
        if (info.code != 0) {
            return info;
        }
        JSONObject result = t.optJSONObject("result");
        // A success without result or data returns the info with empty lists and whatever paging
        // numbers were read, not null.
        if (result == null) {
            return info;
        }
        info.total = result.optInt("total");
        info.per_page = result.optInt("per_page");
        info.current_page = result.optInt("current_page");
        info.last_page = result.optInt("last_page");
        JSONArray data = result.optJSONArray("data");
        if (data == null) {
            return info;
        }
        // row is the row being filled. A new row starts on the first goods and whenever the
        // current one holds two. Example: five goods give a singlelist of 5 and rows of 2, 2 and
        // 1.
        GoodsItem row = null;
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            // Skipped entries take no slot, so rows stay packed. If data 1 is not an object, data
            // 0, 2 and 3 form the rows [0,2] and [3].
            if (o == null) {
                continue;
            }
            GoodItem item = goodItem(o, info.discount);
            info.singlelist.add(item);
            if (row == null || row.list.size() == 2) {
                row = new GoodsItem();
                info.list.add(row);
            }
            row.list.add(item);
        }
        return info;
    }
}
