/*
 * Parses the home-page response into one HomeInfo, turning each section of its data object into
 * the item objects the home list is built from. parser first copies message and code, and fills a
 * result only for code 0; any other code yields null. Within data it reads the header values, then
 * in order: banners, theme, navigation entries with hot articles, the timed-sale block, a second
 * advert carousel, popular goods, category rows and recommended goods, which are also grouped two
 * to a row. A missing array or object skips its section, though salesItem is assigned whenever
 * data exists.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.HomeInfo;
import com.lc.peach.entity.TagEntity;
import com.lc.peach.recycler.item.BannerItem;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.recycler.item.HomeBannerTwoItem;
import com.lc.peach.recycler.item.HomeWntjItem;
import com.lc.peach.recycler.item.HotHotItem;
import com.lc.peach.recycler.item.HotTypeItem;
import com.lc.peach.recycler.item.HotspotItem;
import com.lc.peach.recycler.item.NewHomeBannerBean;
import com.lc.peach.recycler.item.RushsItem;
import com.lc.peach.recycler.item.SalesItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("index/index")
public class HomeIndex extends BaseAsyPost<HomeInfo> {
    public String pattern = "0";

    public HomeIndex(AsyCallBack<HomeInfo> back) {
        super(back);
    }

    /**
     * Builds the HomeInfo straight from the raw JSONObject, with each section read by its own
     * block. Unlike the other parsers here, it does not map the response through JsonUtil or Gson.
     */
    @Override
    protected HomeInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        HomeInfo info = new HomeInfo();
        // The message is stored on the result and also in the inherited TOAST field, whatever the
        // code turns out to be.
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        // Only code 0 produces a result; any other code falls through to return null, so callers
        // get null rather than a HomeInfo carrying the error message.
        if (info.code == 0) {
            JSONObject data = o.optJSONObject("data");
            // When data is absent, the HomeInfo is still returned with only message and code
            // filled.
            if (data != null) {
                info.parameter = data.optString("parameter");
                // in_state and cart_number come from the nested info object, and the popup advert
                // status and image come from the nested set object.
                info.in_state = data.optJSONObject("info").optString("in_state");
                info.popup_adv_status = data.optJSONObject("set").optString("popup_adv_status");
                info.popup_adv_img = data.optJSONObject("set").optString("popup_adv_img");
                info.cart_number =  data.optJSONObject("info").optInt("cart_number");
                JSONArray banner = data.optJSONArray("banner");
                // Each banner entry becomes a ThemeBean appended to info.banners, with goods_name
                // mapped onto title.
                if (banner != null && banner.length() > 0) {
                    BannerItem bannerItem = new BannerItem();
                    for (int i = 0; i < banner.length(); i++) {
                        JSONObject jsonObject1 = banner.optJSONObject(i);
                        ThemeBean e = new ThemeBean();
                        e.adv_id = jsonObject1.optString("adv_id");
                        e.title = jsonObject1.optString("goods_name");
                        e.type = jsonObject1.optString("type");
                        e.content = jsonObject1.optString("content");
                        e.file = jsonObject1.optString("file");
                        bannerItem.list.add(e);
                        info.banners.add(e);
                    }
                }

                // theme is a single object rather than an array, so at most one ThemeBean is
                // stored, and only when the key is present.
                JSONObject theme = data.optJSONObject("theme");
                if (theme != null) {
                    ThemeBean e = new ThemeBean();
                    e.adv_id = theme.optString("adv_id");
                    e.title = theme.optString("goods_name");
                    e.type = theme.optString("type");
                    e.content = theme.optString("content");
                    e.file = theme.optString("file");
                    info.themeBean = e;
                }

                JSONArray nav = data.optJSONArray("nav");

                // salesItem is created before the nav check and assigned after the hot_list block,
                // so info.salesItem is set even when both nav and hot_list are missing.
                SalesItem salesItem = new SalesItem();
                if (nav != null && nav.length() > 0) {
                    for (int i = 0; i < nav.length(); i++) {
                        JSONObject jsonObject1 = nav.optJSONObject(i);
                        NewHomeBannerBean item2 = new NewHomeBannerBean();
                        item2.name = jsonObject1.optString("name");
                        // is_lgn is true only for the exact string "1"; any other value, including
                        // a missing key, gives false.
                        item2.is_lgn = jsonObject1.optString("is_lgn").equals("1");
                        item2.title = jsonObject1.optString("title");
                        item2.type = jsonObject1.optString("type");
                        item2.img = jsonObject1.optString("img");

                        salesItem.list.add(item2);
                        // in_state is the same value on every pass; it is set inside the loop, so
                        // it is set only when at least one nav entry exists.
                        salesItem.in_state = info.in_state;

                        // With more than eight entries they alternate between rows, so ten entries
                        // put indexes 0, 2, 4, 6, 8 on top and 1, 3, 5, 7, 9 below. Otherwise the
                        // first four go on top, so six entries give top 0 to 3 and bottom 4 and 5.
                        if (nav.length() > 8) {
                            if (i % 2 == 0) {
                                salesItem.list_top.add(item2);
                            } else {
                                salesItem.list_bottom.add(item2);
                            }
                        } else {
                            if (i <= 3) {
                                salesItem.list_top.add(item2);
                            } else {
                                salesItem.list_bottom.add(item2);
                            }
                        }
                    }
                }

                // No length check is needed here, because an empty array just runs the loop zero
                // times and leaves hotspotItems empty.
                JSONArray hot_list = data.optJSONArray("hot_list");
                if (hot_list != null) {
                    for (int i = 0; i < hot_list.length(); i++) {
                        JSONObject jsonObject1 = hot_list.optJSONObject(i);

                        HotspotItem item = new HotspotItem();
                        item.article_id = jsonObject1.optString("article_id");
                        item.title = jsonObject1.optString("title");
                        salesItem.hotspotItems.add(item);
                    }
                }
                info.salesItem = salesItem;

                // The timed-sale block is parsed only when a limit object exists. Its time window
                // and its goods list are each optional.
                JSONObject limit = data.optJSONObject("limit");
                if (limit != null) {
                    // 限时抢购
                    RushsItem rushsItem = new RushsItem();
                    JSONObject time = limit.optJSONObject("time");
                    if (time != null) {
                        rushsItem.limit_interval_id = time.optString("limit_interval_id");
                        rushsItem.interval_name = time.optString("interval_name");
                        rushsItem.end_time = time.optString("end_time");
                        // The multiplication by the long literal makes the product a long, so a
                        // count_down of 90 becomes 90000 without int overflow for large values.
                        rushsItem.count_down = time.optInt("count_down") * 1000L;
                    }

                    // Each sale good maps available_sale onto sales_volume and time_limit_price
                    // onto limit_price.
                    JSONArray listArr = limit.optJSONArray("list");
                    if (listArr != null && listArr.length() > 0) {
                        for (int i = 0; i < listArr.length(); i++) {
                            GoodItem item = new GoodItem();
                            JSONObject jsonObject1 = listArr.optJSONObject(i);
                            item.id = jsonObject1.optString("goods_id");
                            item.title = jsonObject1.optString("goods_name");
                            item.thumb_img = jsonObject1.optString("file");
                            item.shop_price = jsonObject1.optString("shop_price");
                            item.limit_price = jsonObject1.optString("time_limit_price");
                            item.sales_volume =jsonObject1.optString("available_sale");
                            item.exchange_num =jsonObject1.optInt("exchange_num");
                            rushsItem.list.add(item);
                        }
                    }
                    // rushsItem is assigned whenever limit exists, even if both time and list were
                    // missing and it stays empty.
                    info.rushsItem = rushsItem;
                }

                // The second carousel is assigned only when adv_list has at least one entry;
                // otherwise info.homeBannerTwoItem is left untouched.
                JSONArray adv_list = data.optJSONArray("adv_list");
                if (adv_list != null && adv_list.length() > 0) {
                    HomeBannerTwoItem homeBannerTwoItem = new HomeBannerTwoItem();
                    for (int i = 0; i < adv_list.length(); i++) {
                        JSONObject jsonObject1 = adv_list.optJSONObject(i);
                        ThemeBean e = new ThemeBean();
                        e.adv_id = jsonObject1.optString("adv_id");
                        e.title = jsonObject1.optString("goods_name");
                        e.type = jsonObject1.optString("type");
                        e.content = jsonObject1.optString("content");
                        e.file = jsonObject1.optString("file");
                        homeBannerTwoItem.homeBanenerItems.add(e);
                    }
                    info.homeBannerTwoItem = homeBannerTwoItem;
                }

                // Popular goods reuse ThemeBean, so goods_id is stored in adv_id, and the store's
                // store_id is later stored in content.
                JSONArray popularity_list = data.optJSONArray("popularity");
                if (popularity_list != null && popularity_list.length() > 0) {
                    HotHotItem hotHotItem = new HotHotItem();
                    for (int i = 0; i < popularity_list.length(); i++) {
                        JSONObject jsonObject1 = popularity_list.optJSONObject(i);
                        ThemeBean e = new ThemeBean();
                        e.adv_id = jsonObject1.optString("goods_id");
                        e.title = jsonObject1.optString("goods_name");
                        e.file = jsonObject1.optString("file");
                        e.sales_volume =jsonObject1.optString("sales_volume");
                        e.shop_price =jsonObject1.optString("shop_price");
                        e.shop =jsonObject1.optString("shop");
                        e.is_bargain =jsonObject1.optString("is_bargain");
                        e.is_group =jsonObject1.optString("is_group");
                        e.is_limit =jsonObject1.optString("is_limit");
                        e.group_price =jsonObject1.optString("group_price");
                        e.cut_price =jsonObject1.optString("cut_price");
                        e.time_limit_price =jsonObject1.optString("time_limit_price");
                        // The store object is optional; without it store_name and content keep the
                        // ThemeBean defaults.
                        if (jsonObject1.optJSONObject("store") != null){
                            e.store_name =jsonObject1.optJSONObject("store").optString("store_name");
                            e.content =jsonObject1.optJSONObject("store").optString("store_id");
                        }
                        hotHotItem.homeBanenerItems.add(e);
                    }
                    info.hotHotItem = hotHotItem;
                }

                // Each category becomes its own HotTypeItem, with its advert fields taken from the
                // nested adv object when that object is present.
                JSONArray class_list = data.optJSONArray("class_list");
                if (class_list != null && class_list.length() > 0) {
                    for (int i = 0; i < class_list.length(); i++) {
                        HotTypeItem bannerItem = new HotTypeItem();
                        JSONObject jsonObject1 = class_list.optJSONObject(i);
                        bannerItem.goods_classify_id = jsonObject1.optString("goods_classify_id");
                        bannerItem.adv_id = jsonObject1.optString("adv_id");
                        bannerItem.title = jsonObject1.optString("title");
                        JSONObject adv = jsonObject1.optJSONObject("adv");
                        if (adv != null) {
                            bannerItem.file = adv.optString("file");
                            bannerItem.type = adv.optString("type");
                            bannerItem.content = adv.optString("content");
                        }
                        JSONArray goods_list = jsonObject1.optJSONArray("goods_list");
                        // A category is added to typeAdapterList only when its goods_list is
                        // non-empty, so categories without goods are dropped entirely.
                        if (goods_list != null && goods_list.length() > 0) {
                            for (int j = 0; j < goods_list.length(); j++) {
                                JSONObject jsonObject2 = goods_list.optJSONObject(j);
                                GoodItem e = new GoodItem();
                                e.id = jsonObject2.optString("goods_id");
                                e.title = jsonObject2.optString("goods_name");
                                e.thumb_img = jsonObject2.optString("file");
                                e.shop_price = jsonObject2.optString("shop_price");
                                e.is_group = jsonObject2.optString("is_group");
                                e.is_limit = jsonObject2.optString("is_limit");
                                e.is_bargain = jsonObject2.optString("is_bargain");
                                e.limit_price = jsonObject2.optString("time_limit_price");
                                e.group_price = jsonObject2.optString("group_price");
                                e.cut_price = jsonObject2.optString("cut_price");
                                bannerItem.list.add(e);
                            }
                            // With six or more goods, one extra GoodItem is appended whose only
                            // field set is the category id. For example, six goods give a list of
                            // seven.
                            if (bannerItem.list.size() >= 6){
                                GoodItem item = new GoodItem();
                                item.id = bannerItem.goods_classify_id;
                                bannerItem.list.add(item);
                            }
                            info.typeAdapterList.add(bannerItem);
                        }
                    }
                }

                JSONArray recommend_list = data.optJSONArray("recommend_list");
                if (recommend_list != null && recommend_list.length() > 0) {
                    // The recommendation heading is created with two fixed strings once the list
                    // has at least one entry.
                    info.homeWntjItem = new HomeWntjItem("猜你喜欢", "为你推选好物");

                    GoodsItem item = new GoodsItem();
                    for (int i = 0; i < recommend_list.length(); i++) {
                        GoodItem goodItem =new GoodItem();
                        JSONObject jsonObject1 = recommend_list.optJSONObject(i);
                        goodItem.id = jsonObject1.optString("goods_id");
                        goodItem.title = jsonObject1.optString("goods_name");
                        goodItem.shop_price = jsonObject1.optString("shop_price");
                        goodItem.sales_volume =jsonObject1.optString("sales_volume");
                        goodItem.freight_status =jsonObject1.optString("freight_status");
                        goodItem.shop = jsonObject1.optString("shop");
                        goodItem.shopName  = jsonObject1.optString("store_name");
                        goodItem.thumb_img = jsonObject1.optString("file");
                        goodItem.cart_file = jsonObject1.optString("cart_file");
                        // discount is read from the shared info object, so every recommended good
                        // gets the same value.
                        goodItem.discount = data.optJSONObject("info").optInt("discount");
                        goodItem.store_id  = jsonObject1.optString("store_id");
                        goodItem.goods_number  = jsonObject1.optString("goods_number");
                        goodItem.is_vip  = jsonObject1.optString("is_vip");
                        // The good's is_limit flag is taken from the limit_state key, not from an
                        // is_limit key.
                        goodItem.is_limit  = jsonObject1.optString("limit_state");
                        goodItem.is_group  = jsonObject1.optString("is_group");
                        goodItem.is_bargain  = jsonObject1.optString("is_bargain");
                        goodItem.limit_price  = jsonObject1.optString("time_limit_price");
                        goodItem.group_price  = jsonObject1.optString("group_price");
                        goodItem.cut_price  = jsonObject1.optString("cut_price");
                        goodItem.group_num  = jsonObject1.optString("group_num");

                        // Each tag entry is copied into a TagEntity on the good's tagList.
                        JSONArray relevaTagList  = jsonObject1.optJSONArray("relevaTagList");
                        if (relevaTagList  != null && relevaTagList.length() > 0){
                            for(int t=0; t<relevaTagList.length(); t++){
                                JSONObject xes_zycl_jsonObject= relevaTagList.optJSONObject(t);
                                TagEntity xes_zycl_entity= new TagEntity();
                                xes_zycl_entity.goods_id =xes_zycl_jsonObject.optString("goods_id");
                                xes_zycl_entity.name =xes_zycl_jsonObject.optString("name");
                                xes_zycl_entity.tag_id =xes_zycl_jsonObject.optString("tag_id");
                                xes_zycl_entity.tag_bind_goods_id = xes_zycl_jsonObject.optString("tag_bind_goods_id");
                                goodItem.tagList.add(xes_zycl_entity);
                            }
                        }

                        JSONArray attr_list = jsonObject1.optJSONArray("attribute_list");
                        if (attr_list != null && attr_list.length() > 0){
                            for (int j=0; j<attr_list.length(); j++){
                                JSONObject attr_obj = attr_list.optJSONObject(j);
                                GoodAttributeEntity goodAttributeEntity =new GoodAttributeEntity();
                                goodAttributeEntity.attr_name = attr_obj.optString("attr_name");
                                goodAttributeEntity.attr_id = attr_obj.optString("attr_id");
                                JSONArray attrArr = attr_obj.optJSONArray("goods_attr");
                                // An attribute is added to attrList only when it has at least one
                                // goods_attr value; attributes with no values are skipped.
                                if (attrArr!=null && attrArr.length()>0){
                                    for (int k=0; k<attrArr.length(); k++){
                                        GoodAttributeEntity.Attribute attribute =new GoodAttributeEntity.Attribute();

                                        JSONObject obj_5 = attrArr.optJSONObject(k);
                                        attribute.attr_value = obj_5.optString("attr_value");
                                        attribute.goods_attr_id = obj_5.optString("goods_attr_id");
                                        attribute.attr_id = obj_5.optString("attr_id");
                                        goodAttributeEntity.list.add(attribute);
                                    }
                                    goodItem.attrList.add(goodAttributeEntity);
                                }
                            }
                        }

                        // Every recommended good also goes into the flat goodItems list,
                        // independent of the row grouping below.
                        info.goodItems.add(goodItem);


                        // group recommended goods two per row
                        if(item.list.size()==2){
                            info.goodList.add(item);
                            item=new GoodsItem();
                            item.list.add(goodItem);
                        }else{
                            item.list.add(goodItem);
                        }
                        // On the last good the current row is still pending, so it is added here.
                        // Five goods end with [g0,g1], [g2,g3], [g4], and two goods give the
                        // single row [g0,g1].
                        if(i==recommend_list.length()-1){
                            if(!info.goodList.contains(item)){
                                info.goodList.add(item);
                            }
                        }

                    }

                }
            }
            return info;
        }
        return null;
    }
}
