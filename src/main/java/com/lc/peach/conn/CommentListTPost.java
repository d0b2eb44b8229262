/*
 * Fetches a page of recommended goods from goods/good_recommend_list and hand-parses it into a
 * GoodListInfo whose list holds GoodsItem rows of up to two GoodItem each. Each GoodItem copies
 * its string fields from a data element, then collects its tags and its attribute groups with
 * their values. Unlike the sibling list parsers, a non-zero code still returns the Info, with an
 * empty list.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.TagEntity;
import com.lc.peach.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * goods/good_recommend_list 推荐列表
 */
@HttpInlet("goods/good_recommend_list")
public class CommentListTPost extends BaseAsyPostForm<GoodListInfo> {
    
    /**
     * Category filter. It starts as null.
     */
    public String goods_classify_id;
    
    public int page = 1;

    public CommentListTPost(AsyCallBack<GoodListInfo> back) {
        super(back);
    }
    @Override
    protected GoodListInfo parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        GoodListInfo info = new GoodListInfo(false);
        // The reply message goes to both Info and the inherited TOAST field before the code is
        // checked.
        info.message = TOAST = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        if (info.code == 0) {
            // A missing "result" leaves the list empty.
            JSONObject result = jsonObject.optJSONObject("result");
            if (result == null) {
                return info;
            }

            // The paging counts default to 0 through optInt when absent.
            info.total = result.optInt("total");
            info.per_page = result.optInt("per_page");
            info.current_page = result.optInt("current_page");

            JSONArray jsonArray = result.optJSONArray("data");

            // 每两个商品合并为一行
            GoodsItem goodsItem = new GoodsItem();

            // A missing or empty data array leaves the list empty but still returns the paging
            // counts.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    // Some keys fill differently named fields: goods_id fills id, goods_name fills
                    // title, file fills thumb_img and store_name fills shopName.
                    GoodItem item = new GoodItem();
                    item.id = jsonObject1.optString("goods_id");
                    item.member_id = jsonObject1.optString("member_id");
                    item.title = jsonObject1.optString("goods_name");
                    item.shop_price = jsonObject1.optString("shop_price");

                    item.sales_volume = jsonObject1.optString("sales_volume");
                    item.is_group = jsonObject1.optString("is_group");
                    item.is_bargain = jsonObject1.optString("is_bargain");
                    item.is_vip = jsonObject1.optString("is_vip");
                    item.cart_file = jsonObject1.optString("cart_file");
                    item.store_id = jsonObject1.optString("store_id");

                    item.goods_number = jsonObject1.optString("goods_number");
                    item.discount = jsonObject.optInt("discount");
                    item.freight_status = jsonObject1.optString("freight_status");
                    item.shop = jsonObject1.optString("shop");
                    item.group_price = jsonObject1.optString("single_price");
                    item.cut_price = jsonObject1.optString("cut_price");
                    item.shopName = jsonObject1.optString("store_name");
                    item.thumb_img = jsonObject1.optString("file");
                    item.group_num = jsonObject1.optString("group_num");
                    item.is_limit = jsonObject1.optString("limit_state");
                    item.limit_price = jsonObject1.optString("time_limit_price");


                    // Each relevaTagList entry becomes a TagEntity, appended to tagList in array
                    // order.
                    JSONArray jsonArray1 = jsonObject1.optJSONArray("relevaTagList");
                    if (jsonArray1 != null&&jsonArray1.length()>0) {
                        for (int k = 0; k < jsonArray1.length(); k++) {
                            JSONObject object = jsonArray1.optJSONObject(k);
                            TagEntity entity = new TagEntity();
                            entity.name = object.optString("name");
                            entity.tag_bind_goods_id = object.optString("tag_bind_goods_id");
                            entity.goods_id = object.optString("goods_id");
                            entity.tag_id = object.optString("tag_id");
                            entity.content = object.optString("content");
                            item.tagList.add(entity);
                        }
                    }
                    JSONArray attr_array = jsonObject1.optJSONArray("attribute_list");
                    if (attr_array != null&&attr_array.length()>0) {
                        for (int j = 0; j < attr_array.length(); j++) {
                            JSONObject attr_Object = attr_array.optJSONObject(j);
                            GoodAttributeEntity entity = new GoodAttributeEntity();
                            entity.attr_name = attr_Object.optString("attr_name");
                            entity.attr_id = attr_Object.optString("attr_id");
                            JSONArray attr = attr_Object.optJSONArray("goods_attr");
                            // An attribute group is kept only when its goods_attr array has
                            // values. A group with none is dropped.
                            if (attr!=null&&attr.length()>0) {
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
                    // A full row is pushed to the list, and a new row starts with the current
                    // item. Tracing five items a to e: a and b fill row one, c pushes it and
                    // starts row two, d completes it, and e pushes row two and starts row three.
                    if (goodsItem.list.size() == 2) {
                        info.list.add(goodsItem);
                        goodsItem = new GoodsItem();
                        goodsItem.list.add(item);
                    } else {
                        goodsItem.list.add(item);
                    }
                    // After the last item, the current row is appended whether it is full or holds
                    // one item. With three items the result is rows [a,b] and [c]; with one item
                    // it is the single row [a].
                    if (i == jsonArray.length() - 1&&!info.list.contains(goodsItem)) {
                        info.list.add(goodsItem);
                    }

                }
            }

        }
        // Returned even when code is not 0, in which case it holds only the message and code.
        return info;
    }
}
