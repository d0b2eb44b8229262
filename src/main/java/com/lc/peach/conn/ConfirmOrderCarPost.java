/*
 * Turns an order quote reply into the confirm page's rows and also fills OrderInfo's direct
 * references: the pay-way item, each store's foot and the shared amounts item. The static parse is
 * shared. The cart quote calls it with goods lines, and the buy-now quote calls it without them
 * and fills its goods in itself. Store coupons gather on OrderInfo, while platform coupons and red
 * packets gather on the shared item. Each store's delivery default, goods total and freight feed
 * the shared totals and the consignee's pay type.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Address;
import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.recycler.item.GoodCouponItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.recycler.item.RedPocketItem;
import com.lc.peach.recycler.item.ShopPayTypeItem;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Quotes an order for the chosen cart lines: the consignee, the pay way, each store's block
 * (head, goods lines, delivery/note/invoice foot) and the order's shared amounts, as the order
 * confirm page lists them. Sent again whenever the address, pay way, beans or coupon changes.
 */
@HttpInlet("order/cartConfirm")
public class ConfirmOrderCarPost extends BaseAsyPostForm<OrderInfo> {

    /**
     * Cart line ids, comma-separated.
     */
    public String cart_id;
    public String member_address_id = "";
    /**
     * "1" pay with points.
     */
    public String integral_pay = "0";
    /**
     * "1" deduct with beans (毛桃豆).
     */
    public String maotao_pay = "0";
    /**
     * "1" use the coupon member_coupon_id.
     */
    public String coupon_pay = "0";
    public String member_coupon_id = "";

    public ConfirmOrderCarPost(AsyCallBack<OrderInfo> back) {
        super(back);
    }

    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        // The cart quote asks for goods lines, so each store's lines are built here.
        return parse(t, true);
    }

    /**
     * Builds the page's rows: [Address, ShopPayTypeItem, for each store OrderShopItem, its
     * OrderGoodItems (only withGoods), OrderBottomItem, ..., OrderPublicItem]. Without goods
     * (buy now) the caller puts its single goods line in after the store head. Each store's
     * goods list ends with its foot. Non-zero codes are failures.
     * <p>
     * Reply layout (result): address {member_address_id, name, phone, province, city, area,
     * street, address, ...}; is_esp; store: [{store_id, store_name, logo, pay_type ("1" online,
     * "2" on delivery, "3" both), is_express, is_city, is_shop, express_freight_price,
     * city_freight_price, city_freight_msg, goods_weight, is_added_value_tax, take_list (pickup
     * points), coupon_list, goods: [{cart_id, goods_id, goods_name, file, attr, goods_attr, price,
     * number, freight}]}]; platform_coupon, red_packet; balance_price, maotao_price, discount,
     * discount_price.
     */
    static OrderInfo parse(JSONObject t, boolean withGoods) {
        OrderInfo info = new OrderInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // A failed quote gives null, and the caller's callback gets no OrderInfo.
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        // A missing result is read as empty. The rows are then an empty Address, the pay-way item
        // and the shared item, with no stores.
        if (result == null) {
            result = new JSONObject();
        }
        info.is_esp = "1".equals(result.optString("is_esp"));

        JSONObject addressJson = result.optJSONObject("address");
        // The Address row is always added, even when the user has none. The list therefore always
        // starts with Address and then the pay-way item.
        Address address = address(addressJson);
        info.list.add(address);

        ShopPayTypeItem payTypeItem = new ShopPayTypeItem();
        payTypeItem.is_esp = info.is_esp;
        // The pay-way item is also reachable from info, and it collects every store head below, so
        // the page can set the pay way store by store.
        info.shopPayTypeItem = payTypeItem;
        info.list.add(payTypeItem);

        OrderPublicItem publicItem = new OrderPublicItem();
        // Starts true and is ANDed with every store's default delivery. One store that is not
        // pickup makes it false.
        boolean allPickup = true;
        JSONArray stores = result.optJSONArray("store");
        if (stores != null) {
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.optJSONObject(i);
                if (store == null) {
                    continue;
                }
                OrderShopItem shopItem = new OrderShopItem();
                shopItem.shop_id = store.optString("store_id");
                shopItem.shopname = store.optString("store_name");
                shopItem.logo = store.optString("logo");
                // A store without pay_type counts as "1".
                shopItem.payType = store.optString("pay_type", "1");
                payTypeItem.list.add(shopItem);
                info.list.add(shopItem);

                // These are per-store sums of price times quantity and of quantity. They start
                // again at 0 for every store.
                float total = 0;
                int count = 0;
                // Without goods, the loop is skipped, so this store's foot total and count and its
                // share of the shared total all stay 0.
                JSONArray goods = withGoods ? store.optJSONArray("goods") : null;
                if (goods != null) {
                    for (int j = 0; j < goods.length(); j++) {
                        JSONObject line = goods.optJSONObject(j);
                        if (line == null) {
                            continue;
                        }
                        OrderGoodItem goodItem = new OrderGoodItem(shopItem);
                        goodItem.isCar = true;
                        goodItem.cart_id = line.optString("cart_id");
                        goodItem.goods_id = line.optString("goods_id");
                        // The line's id is the goods id, not the cart id. The cart id is kept
                        // separately above.
                        goodItem.id = goodItem.goods_id;
                        goodItem.store_id = shopItem.shop_id;
                        goodItem.title = line.optString("goods_name");
                        goodItem.thumb_img = line.optString("file");
                        goodItem.attr = line.optString("attr");
                        goodItem.goods_attr = line.optString("goods_attr");
                        goodItem.number = line.optInt("number", 1);
                        goodItem.price = (float) line.optDouble("price", 0);
                        // single_price starts equal to the unit price read from the reply.
                        goodItem.single_price = goodItem.price;
                        goodItem.freight = (float) line.optDouble("freight", 0);
                        goodItem.discount_price = (float) line.optDouble("discount_price", 0);
                        // For lines of 12.5 × 2 and 3 × 1, total becomes 28 and count becomes 3.
                        total += goodItem.price * goodItem.number;
                        count += goodItem.number;
                        info.list.add(goodItem);
                        // id_set joins goods ids from every store with commas, in list order, and
                        // keeps repeats. Goods 7 then 9 give "7,9".
                        if (publicItem.id_set.length() > 0) {
                            publicItem.id_set += ",";
                        }
                        publicItem.id_set += goodItem.goods_id;
                    }
                }

                OrderBottomItem bottomItem = new OrderBottomItem(shopItem);
                bottomItem.store_id = shopItem.shop_id;
                // Express is on unless the reply says otherwise, while city delivery and pickup
                // are on only when the reply sends "1".
                bottomItem.is_express = "1".equals(store.optString("is_express", "1"));
                bottomItem.is_city = "1".equals(store.optString("is_city"));
                bottomItem.is_shop = "1".equals(store.optString("is_shop"));
                bottomItem.express_freight_price = store.optString("express_freight_price", "0");
                bottomItem.city_freight_price = store.optString("city_freight_price", "0");
                bottomItem.city_freight_msg = store.optString("city_freight_msg", "");
                bottomItem.goods_weight = store.optString("goods_weight");
                bottomItem.is_added_value_tax = store.optString("is_added_value_tax", "0");
                JSONArray takeList = store.optJSONArray("take_list");
                if (takeList != null) {
                    for (int j = 0; j < takeList.length(); j++) {
                        JSONObject take = takeList.optJSONObject(j);
                        if (take != null) {
                            // A pickup point that cannot be mapped is printed and left out, and
                            // the other points are still read.
                            try {
                                bottomItem.list.add(JsonUtil.parseJsonToBean(take.toString(), SelfLiftingItem.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Delivery way offered first: express ("3"), city delivery ("1"), pickup ("2").
                if (bottomItem.is_express) {
                    bottomItem.paytype = "3";
                    bottomItem.default_express_type = "1";
                    bottomItem.fright = toFloat(bottomItem.express_freight_price);
                } else if (bottomItem.is_city) {
                    bottomItem.paytype = "1";
                    bottomItem.fright = toFloat(bottomItem.city_freight_price);
                } else if (bottomItem.is_shop) {
                    bottomItem.paytype = "2";
                    bottomItem.default_express_type = "2";
                    // Pickup takes the first pickup point as the default. With no points, take_id
                    // and fright are left as they were.
                    if (!bottomItem.list.isEmpty()) {
                        bottomItem.take_id = bottomItem.list.get(0).id;
                    }
                }
                // With stores defaulting to express and then pickup, allPickup ends false. It
                // stays true only if every store's default is pickup ("2").
                allPickup &= "2".equals(bottomItem.paytype);
                bottomItem.total = total;
                bottomItem.count = count;
                info.list.add(bottomItem);
                info.orderBottomItems.add(bottomItem);

                // The shared total and freight are the sums over all stores of the goods totals
                // and the default freights chosen above.
                publicItem.total += total;
                publicItem.fright += bottomItem.fright;

                JSONArray coupons = store.optJSONArray("coupon_list");
                if (coupons != null) {
                    for (int j = 0; j < coupons.length(); j++) {
                        JSONObject coupon = coupons.optJSONObject(j);
                        if (coupon != null) {
                            GoodCouponItem.Coupon shopCoupon = coupon(coupon);
                            // Store coupons from every store go into one list on info. Each is
                            // tagged with "store" and its store id so it can be matched back to
                            // its store.
                            shopCoupon.state = "store";
                            shopCoupon.store_id = shopItem.shop_id;
                            info.couponList.add(shopCoupon);
                        }
                    }
                }
            }
        }
        // The consignee is marked "2" only when there is a store array with entries and every
        // store read defaults to pickup. Otherwise it is left empty.
        address.payType = stores != null && stores.length() > 0 && allPickup ? "2" : "";

        JSONArray platformCoupons = result.optJSONArray("platform_coupon");
        if (platformCoupons != null) {
            for (int i = 0; i < platformCoupons.length(); i++) {
                JSONObject coupon = platformCoupons.optJSONObject(i);
                if (coupon != null) {
                    GoodCouponItem.Coupon platformCoupon = coupon(coupon);
                    // Platform coupons are tagged "platform" and kept on the shared item, apart
                    // from the stores' coupons.
                    platformCoupon.state = "platform";
                    publicItem.couponList.add(platformCoupon);
                }
            }
        }
        JSONArray packets = result.optJSONArray("red_packet");
        if (packets != null) {
            for (int i = 0; i < packets.length(); i++) {
                JSONObject packet = packets.optJSONObject(i);
                if (packet == null) {
                    continue;
                }
                RedPocketItem pocketItem = new RedPocketItem();
                pocketItem.id = packet.optString("member_packet_id");
                pocketItem.title = packet.optString("title");
                pocketItem.actual_price = packet.optString("actual_price");
                pocketItem.start_time = packet.optString("start_time");
                pocketItem.end_time = packet.optString("end_time");
                publicItem.pocketList.add(pocketItem);
            }
        }
        // Balance and bean amounts are kept both as the reply's text and as a float. A value that
        // cannot be parsed becomes 0.
        publicItem.balance_price1 = result.optString("balance_price", "0");
        publicItem.balance_price = toFloat(publicItem.balance_price1);
        publicItem.maotao_price1 = result.optString("maotao_price", "0");
        publicItem.maotao_price = toFloat(publicItem.maotao_price1);
        publicItem.discount = result.optString("discount");
        // discount is kept as text, while discount_price becomes a float that is 0 when missing or
        // unparseable.
        publicItem.discount_price = toFloat(result.optString("discount_price", "0"));
        info.orderItem = publicItem;
        info.list.add(publicItem);
        return info;
    }

    /**
     * The consignee; an empty Address (no member_address_id) when the user has none yet.
     */
    private static Address address(JSONObject json) {
        // A null address gives a blank Address, so the first row is never null.
        Address address = new Address();
        if (json == null) {
            return address;
        }
        address.member_address_id = json.optString("member_address_id");
        address.name = json.optString("name");
        address.phone = json.optString("phone");
        address.province = json.optString("province");
        address.city = json.optString("city");
        address.area = json.optString("area");
        address.street = json.optString("street");
        address.address = json.optString("address");
        address.location_address = json.optString("location_address");
        address.is_default = json.optString("is_default");
        // Missing coordinates read as 0.
        address.lat = json.optDouble("lat", 0);
        address.lng = json.optDouble("lng", 0);
        return address;
    }

    private static GoodCouponItem.Coupon coupon(JSONObject json) {
        // Coupon is an inner class, so an outer GoodCouponItem is created only so that a Coupon
        // can be constructed from it.
        GoodCouponItem.Coupon coupon = new GoodCouponItem().new Coupon();
        coupon.coupon_id = json.optString("coupon_id");
        coupon.title = json.optString("title");
        coupon.actual_price = json.optString("actual_price");
        coupon.full_subtraction_price = json.optString("full_subtraction_price");
        coupon.start_time = json.optString("start_time");
        coupon.end_time = json.optString("end_time");
        return coupon;
    }

    /**
     * Converts a text amount to a float without throwing. "12.5" gives 12.5, and "abc" or null
     * gives 0, because any exception from Float.parseFloat is caught.
     */
    private static float toFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
