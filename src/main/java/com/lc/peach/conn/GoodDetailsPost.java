/*
 * Turns the goods details reply into one GoodDetailInfo that holds a ready item for each section
 * of the page. parser calls the static parse with both page flags false. EspeciallyGoodDetailsPost
 * calls it with especially set, and each flag switches off the group, bargain and flash-sale parts
 * and marks the title. parse first builds the media list, the title item and the endorsement item,
 * then the optional sections, most of them only when their arrays have entries. The store object
 * feeds the title, the coupons and the shop item. Recommended and ranking goods go through
 * addGoods with the one discount.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.TagEntity;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.CollageBroItem;
import com.lc.peach.recycler.item.GoodCouponItem;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.recycler.item.GoodEvaluateItem;
import com.lc.peach.recycler.item.GoodParameterItem;
import com.lc.peach.recycler.item.GoodPromotionItem;
import com.lc.peach.recycler.item.GoodShopItem;
import com.lc.peach.recycler.item.GoodTabItem;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Everything the goods details page shows for one goods: pictures and video, title and prices
 * with the activity it takes part in (group buy, bargain, flash sale), endorsement, coupons,
 * promotions, attributes, parameters, the first review, the store and the recommended goods.
 */
@HttpInlet("goods/goods_detail")
public class GoodDetailsPost extends BaseAsyPostForm<GoodDetailInfo> {

    public String goods_id;

    public GoodDetailsPost(AsyCallBack<GoodDetailInfo> back) {
        super(back);
    }

    @Override
    protected GoodDetailInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        // The plain goods page, so the activity flags come straight from the reply.
        return parse(t, false, false);
    }

    /**
     * Reads the reply's result (the goods) into the page's sections; non-zero codes are
     * failures. two and especially mark the second-half-price and special-offer pages, whose
     * goods cannot join the other activities.
     * <p>
     * result: goods_id, store_id, goods_name, file, cart_file, video, video_snapshot, pics [url],
     * shop_price, market_price, member_price, show_price, maotao_price, sales_volume,
     * goods_number, products_id, member_id, is_vip, discount, is_putaway, collect, is_own_shop,
     * group (is_group, group_price, group_num, group_success_num, group_activity_id), bargain
     * (is_bargain, cut_price, cut_activity_id, cut_success_num), flash sale (is_limit,
     * time_limit_price, continue_time, limit_number, limitup_number, limit_purchase,
     * limit_purchase_used, limit_depository_num, limit_sales_volume), endorsement
     * (is_distribution, is_distributor, distribution_is_open, distri_money,
     * distribution_accumulative, distribution_accumulative_price), attr_maodou_deduct,
     * attr_point_deduct, youhuijuan_deduct, is_express, is_city, is_shop, store {store_id,
     * store_name, logo, phone, goods_number, province, city}, attribute_list, parameter
     * [{parameter_name, parameter_val}], promotion [{full, sub}], coupon [...], relevaTagList,
     * evaluate {count, list [{nickname, create_time, file, content, attr, star, is_anonymous}]},
     * goods_classify_id, recommend [goods], ranking [goods].
     */
    static GoodDetailInfo parse(JSONObject t, boolean two, boolean especially) {
        GoodDetailInfo info = new GoodDetailInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject g = t.optJSONObject("result");
        // A failed reply, or one without result, gives null rather than an Info with its code set,
        // so the code and message are dropped as well.
        if (info.code != 0 || g == null) {
            return null;
        }
        JSONObject store = g.optJSONObject("store");
        // A missing store becomes an empty object, so every later store read falls back to its
        // default instead of failing on null.
        if (store == null) {
            store = new JSONObject();
        }
        info.goods_id = g.optString("goods_id");
        // store_id comes from the goods first and from its store only when the goods lacks the
        // key.
        info.store_id = g.optString("store_id", store.optString("store_id"));
        // The cart picture falls back to the main file picture when cart_file is absent.
        info.carImage = g.optString("cart_file", g.optString("file"));
        info.collect = g.optString("collect");
        info.attr = g.optString("goods_name");
        info.group_success_num = g.optString("group_success_num", "0");
        info.is_own_shop = g.optString("is_own_shop", "0");
        // A missing is_putaway counts as 1.
        info.is_putaway = g.optInt("is_putaway", 1);
        // The goods' own discount wins; otherwise the reply's top-level discount is used, else 0.
        // This one value is reused for the title and for every recommended and ranking goods.
        info.discount = g.optInt("discount", t.optInt("discount"));
        info.limit_purchase = g.optInt("limit_purchase");
        info.limit_number = g.optInt("limit_number");
        info.limit_purchase_used = g.optInt("limit_purchase_used");
        info.limit_depository_num = g.optInt("limit_depository_num");
        info.attrs.addAll(GoodJson.attrs(g.optJSONArray("attribute_list")));

        AdvertItem advertItem = new AdvertItem();
        String video = g.optString("video");
        // A video, when present, is the first media entry at position 0. Its picture is
        // video_snapshot, or the main file picture when that key is absent.
        if (!video.isEmpty()) {
            AdvertItem.PicItem picItem = advertItem.new PicItem();
            picItem.videoUrl = video;
            picItem.video_snapshot = g.optString("video_snapshot", g.optString("file"));
            picItem.picUrl = picItem.video_snapshot;
            picItem.position = advertItem.list.size();
            advertItem.videos.add(picItem);
            advertItem.list.add(picItem);
        }
        JSONArray pics = g.optJSONArray("pics");
        // With no pics, the main file picture becomes the single picture entry, so the media list
        // always holds at least one picture.
        if (pics == null || pics.length() == 0) {
            pics = new JSONArray().put(g.optString("file"));
        }
        for (int i = 0; i < pics.length(); i++) {
            AdvertItem.PicItem picItem = advertItem.new PicItem();
            picItem.id = String.valueOf(i);
            picItem.picUrl = pics.optString(i);
            // Positions count across video and pictures, so with a video the pictures are 1, 2,
            // ...; id stays the picture's own index 0, 1, ....
            picItem.position = advertItem.list.size();
            advertItem.pics.add(picItem);
            advertItem.list.add(picItem);
        }
        info.advertItem = advertItem;

        GoodTitleItem title = new GoodTitleItem();
        title.good_id = info.goods_id;
        title.store_id = info.store_id;
        title.member_id = g.optString("member_id");
        // goods_name is kept both here and in info.attr.
        title.title = g.optString("goods_name");
        title.image = g.optString("file");
        title.video = video;
        title.products_id = g.optString("products_id");
        title.sale = g.optString("sales_volume", "0");
        title.goods_number = g.optString("goods_number", "0");
        title.shop_price = g.optString("shop_price");
        title.normalPrice = title.shop_price;
        title.market_price = g.optString("market_price");
        title.member_price = g.optString("member_price");
        // show_price falls back to the shop price when the key is absent.
        title.show_price = g.optString("show_price", title.shop_price);
        title.maotao_price = g.optString("maotao_price");
        title.discount = String.valueOf(info.discount);
        title.is_vip = g.optString("is_vip", "0");
        // Group buy, bargain and flash sale are on only when the reply says "1" and neither page
        // flag is set. For example, parse(t, false, true) with is_group "1" still gives false.
        title.is_group = !two && !especially && "1".equals(g.optString("is_group"));
        title.group_price = g.optString("group_price");
        title.group_num = g.optString("group_num");
        title.group_success_num = info.group_success_num;
        title.group_activity_id = g.optString("group_activity_id");
        title.is_bargain = !two && !especially && "1".equals(g.optString("is_bargain"));
        title.cut_price = g.optString("cut_price");
        title.cut_activity_id = g.optString("cut_activity_id");
        title.cut_success_num = g.optString("cut_success_num", "0");
        title.is_limit = !two && !especially && "1".equals(g.optString("is_limit"));
        title.time_limit_price = g.optString("time_limit_price");
        title.continue_time = g.optLong("continue_time");
        // The flash-sale limits are read once into info and copied here, so the title and info
        // agree.
        title.limit_number = info.limit_number;
        title.limitup_number = g.optInt("limitup_number");
        title.limit_purchase = info.limit_purchase;
        title.limit_purchase_used = info.limit_purchase_used;
        title.limit_sales_volume = g.optString("limit_sales_volume", "0");
        // Unlike the activity flags, these two are turned on by either the page flag or the
        // reply's is_two / is_esp, while isEspecially records the page flag alone.
        title.is_two = two || "1".equals(g.optString("is_two"));
        title.is_esp = especially || "1".equals(g.optString("is_esp"));
        title.isEspecially = especially;
        title.is_distribution = g.optString("is_distribution", "0");
        title.is_distributor = g.optString("is_distributor", "0");
        title.distribution_accumulative = g.optString("distribution_accumulative");
        title.distribution_accumulative_price = g.optString("distribution_accumulative_price");
        title.attr_maodou_deduct = g.optString("attr_maodou_deduct", "0");
        title.attr_point_deduct = g.optString("attr_point_deduct", "0");
        title.youhuijuan_deduct = g.optString("youhuijuan_deduct", "0");
        // Express counts as offered unless the reply says "0", including when the key is missing.
        // City delivery and pickup need an explicit "1".
        title.is_express = !"0".equals(g.optString("is_express", "1"));
        title.is_city = "1".equals(g.optString("is_city"));
        title.is_shop = "1".equals(g.optString("is_shop"));
        title.app_goods_code_file = g.optString("app_goods_code_file");
        title.app_distribution_code_file = g.optString("app_distribution_code_file");
        title.store_name = store.optString("store_name");
        title.store_phone = store.optString("phone");
        title.province = store.optString("province");
        title.city = store.optString("city");
        info.goodTitleItem = title;
        // The same title object is shared with the distribution section, so later changes to it
        // show in both.
        info.distributionItem.goodTitleItem = title;

        GoodDetailInfo.GoodEndormengItem endorsement = new GoodDetailInfo.GoodEndormengItem();
        endorsement.is_distribution = title.is_distribution;
        endorsement.distribution_is_open = g.optString("distribution_is_open", "0");
        // The endorsement item repeats is_distribution from the title, and distribution_is_open
        // defaults to "0".
        endorsement.distri_money = g.optString("distri_money");
        info.goodEndormengItem = endorsement;

        JSONArray coupons = g.optJSONArray("coupon");
        // The coupon, promotion and parameter sections stay unset when their arrays are missing or
        // empty; entries that are not objects are skipped inside them.
        if (coupons != null && coupons.length() > 0) {
            GoodCouponItem couponItem = new GoodCouponItem();
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject c = coupons.optJSONObject(i);
                if (c == null) {
                    continue;
                }
                GoodCouponItem.Coupon coupon = couponItem.new Coupon();
                coupon.coupon_id = c.optString("coupon_id");
                coupon.title = c.optString("title");
                coupon.actual_price = c.optString("actual_price");
                coupon.full_subtraction_price = c.optString("full_subtraction_price");
                coupon.start_time = c.optString("start_time");
                coupon.end_time = c.optString("end_time");
                // Every coupon carries the goods' store id, and its state defaults to "store".
                coupon.store_id = info.store_id;
                coupon.state = c.optString("state", "store");
                couponItem.list.add(coupon);
            }
            info.goodCouponItem = couponItem;
        }

        JSONArray promotions = g.optJSONArray("promotion");
        if (promotions != null && promotions.length() > 0) {
            GoodPromotionItem promotionItem = new GoodPromotionItem();
            for (int i = 0; i < promotions.length(); i++) {
                JSONObject p = promotions.optJSONObject(i);
                if (p == null) {
                    continue;
                }
                GoodPromotionItem.Promotion promotion = new GoodPromotionItem.Promotion();
                promotion.full = p.optString("full");
                promotion.sub = p.optString("sub");
                promotionItem.list.add(promotion);
            }
            info.goodPromotionItem = promotionItem;
        }

        JSONArray parameters = g.optJSONArray("parameter");
        if (parameters != null && parameters.length() > 0) {
            GoodParameterItem parameterItem = new GoodParameterItem();
            for (int i = 0; i < parameters.length(); i++) {
                JSONObject p = parameters.optJSONObject(i);
                if (p == null) {
                    continue;
                }
                GoodParameterItem.Parameter parameter = new GoodParameterItem.Parameter();
                parameter.parameter_name = p.optString("parameter_name");
                parameter.parameter_val = p.optString("parameter_val");
                parameterItem.list.add(parameter);
            }
            info.goodParameterItem = parameterItem;
        }

        // The group-buy section exists only when is_group survived the page flags above.
        if (title.is_group) {
            CollageBroItem broItem = new CollageBroItem();
            broItem.goods_id = info.goods_id;
            broItem.group_num = title.group_num;
            info.collageBroItem = broItem;
        }

        JSONArray tags = g.optJSONArray("relevaTagList");
        // Tags go into a list that stays empty when relevaTagList is missing.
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
                info.tagEntityList.add(entity);
            }
        }

        JSONObject evaluate = g.optJSONObject("evaluate");
        JSONArray evaluates = evaluate == null ? null : evaluate.optJSONArray("list");
        // Only the first review is shown. commentNumber prefers evaluate.count and falls back to
        // the list length, so three entries without count give "3".
        if (evaluates != null && evaluates.length() > 0) {
            JSONObject e = evaluates.optJSONObject(0);
            GoodEvaluateItem evaluateItem = new GoodEvaluateItem();
            evaluateItem.commentNumber = evaluate.optString("count", String.valueOf(evaluates.length()));
            // A first entry that is not an object still sets the section, with only the count
            // filled in.
            if (e != null) {
                evaluateItem.nickname = e.optString("nickname");
                evaluateItem.time = e.optString("create_time");
                evaluateItem.pic = e.optString("file");
                evaluateItem.comment = e.optString("content");
                evaluateItem.attr = e.optString("attr");
                // A missing star shows as 5.
                evaluateItem.start = e.optInt("star", 5);
                evaluateItem.is_anonymous = e.optString("is_anonymous", "0");
            }
            info.goodEvaluateItem = evaluateItem;
        }

        // The shop item is always set, from the store object, or with empty fields and "0" goods
        // when the reply had no store.
        GoodShopItem shopItem = new GoodShopItem();
        shopItem.shop_id = info.store_id;
        shopItem.title = store.optString("store_name");
        shopItem.logo = store.optString("logo");
        shopItem.goodnumber = store.optString("goods_number", "0");
        info.shopItem = shopItem;

        JSONArray recommend = g.optJSONArray("recommend");
        JSONArray ranking = g.optJSONArray("ranking");
        // The tab section is set when either list has goods; the other list may stay empty.
        if ((recommend != null && recommend.length() > 0) || (ranking != null && ranking.length() > 0)) {
            GoodTabItem tabItem = new GoodTabItem();
            tabItem.goods_classfy_id = g.optString("goods_classify_id");
            tabItem.shop_id = info.store_id;
            addGoods(tabItem.recommend, recommend, info.discount);
            addGoods(tabItem.ranking, ranking, info.discount);
            info.goodTabItem = tabItem;
        }
        return info;
    }

    /**
     * Appends one GoodItem per object entry through GoodJson.goodItem with the given discount; a
     * null array or entries that are not objects add nothing.
     */
    private static void addGoods(java.util.List<GoodItem> list, JSONArray array, int discount) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject goods = array.optJSONObject(i);
            if (goods != null) {
                list.add(GoodJson.goodItem(goods, discount));
            }
        }
    }
}
