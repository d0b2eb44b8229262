/*
 * Fetches one page of collected goods from goods/collect_goods_list and hand-parses the reply into
 * an Info holding paging counts and a list of CollectGoodItem rows. Each row copies string keys
 * from its data element, parses the price, and gathers attribute groups with their values. The
 * parser returns null when code is not 0. It returns an Info with an empty list when result or
 * data is missing.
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
 * goods/collect_goods_list 收藏的商品列表
 */
@HttpInlet("goods/collect_goods_list")
public class CollectGoodListPost extends BaseAsyPostForm<CollectGoodListPost.Info> {

    public int page = 1;

    public CollectGoodListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        // The message goes to both Info and the inherited TOAST field before the code is checked,
        // so TOAST holds it even when the parser later returns null.
        info.message = TOAST = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        // optInt returns 0 for a missing code, so such a reply is treated as a success.
        if (info.code == 0) {
            JSONObject object = jsonObject.optJSONObject("result");
            if (object != null) {
                info.total = object.optInt("total");
                info.per_page = object.optInt("per_page");
                info.current_page = object.optInt("current_page");
                JSONArray jsonArray = object.optJSONArray("data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object1 = jsonArray.optJSONObject(i);
                        // The item is built with a null constructor argument and then filled field
                        // by field from its element.
                        CollectGoodItem item = new CollectGoodItem(null);
                        item.is_invalid = object1.optString("is_invalid");
                        item.collect_goods_id = object1.optString("collect_goods_id");
                        item.goods_id = object1.optString("goods_id");
                        item.goods_name = object1.optString("goods_name");
                        item.store_id = object1.optString("store_id");
                        item.shop_price = object1.optString("shop_price");
                        // Float.valueOf throws on an empty or non-numeric price, for example when
                        // the key is missing; such an item keeps price 0 and is still listed.
                        try {
                            item.price = Float.valueOf(object1.optString("price"));
                        } catch (NumberFormatException e) {
                            item.price = 0;
                        }
                        // The server key is_limit fills limit_state. The other keys here fill
                        // fields of the same name.
                        item.limit_state = object1.optString("is_limit");
                        item.is_group = object1.optString("is_group");
                        item.is_bargain = object1.optString("is_bargain");
                        item.time_limit_price = object1.optString("time_limit_price");
                        item.group_price = object1.optString("group_price");
                        item.cut_price = object1.optString("cut_price");
                        item.goods_number = object1.optString("goods_number");
                        item.file = object1.optString("file");
                        item.is_putaway = object1.optString("is_putaway");
                        item.is_vip = object1.optString("is_vip");
                        item.cart_file = object1.optString("cart_file");
                        item.group_num = object1.optString("group_num");
                        item.discount = jsonObject.optInt("discount");


                        JSONArray attr_array = object1.optJSONArray("attribute_list");
                        // Each attribute_list entry becomes a GoodAttributeEntity holding its
                        // name, id and list of values.
                        if (attr_array != null && attr_array.length()>0) {
                            for (int j = 0; j < attr_array.length(); j++) {
                                JSONObject attr_Object = attr_array.optJSONObject(j);
                                GoodAttributeEntity entity = new GoodAttributeEntity();
                                entity.attr_name = attr_Object.optString("attr_name");
                                entity.attr_id = attr_Object.optString("attr_id");
                                JSONArray attr = attr_Object.optJSONArray("goods_attr");
                                // A group is added to attrList only when its goods_attr array has
                                // at least one value. For example, two groups where the second has
                                // an empty goods_attr give an attrList of size 1.
                                if (attr!=null && attr.length()>0) {
                                    for (int k = 0; k < attr.length(); k++) {
                                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                        JSONObject attrOb = attr.optJSONObject(k);
                                        attribute.attr_value = attrOb.optString("attr_value");
                                        attribute.goods_attr_id = attrOb.optString("goods_attr_id");
                                        attribute.attr_id = attrOb.optString("attr_id");
                                        entity.list.add(attribute);
                                    }
                                    item.attrList.add(entity);
                                }
                            }

                        }




                        // Items are appended in the order of the data array.
                        info.list.add(item);
                    }
                }
            }

            return info;
        }

        return null;
    }

    /**
     * Paged reply: the counts come from result and stay 0 through optInt when absent.
     */
    public class Info {
        public String message;
        public int code;
        public int current_page;
        public int per_page;
        public int total;
        /**
         * Typed as Item so it can carry the CollectGoodItem rows. It starts empty and is filled
         * only on a code-0 reply that has data.
         */
        public List<Item> list = new ArrayList<>();
    }
}
