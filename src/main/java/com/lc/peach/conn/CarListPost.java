/*
 * Turns the cart reply into the cart list's rows, in the order they are shown: an optional login
 * prompt, store heads with their lines, an empty row, invalid lines under a title, then
 * recommendations two per row. The logged-in parser and the guest request's parser both call the
 * static parse, and only the guest flag differs. parse also keeps the valid lines and recommended
 * goods in their own lists, alongside the mixed row list. It returns null on a non-zero code.
 */
package com.lc.peach.conn;

import com.lc.peach.adapter.CarGoodItem;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.CarEmptyItem;
import com.lc.peach.recycler.item.CarShopItem;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.recycler.item.InvalidGoodItem;
import com.lc.peach.recycler.item.InvalidTitleItem;
import com.lc.peach.recycler.item.NologinItem;
import com.lc.peach.recycler.item.OverflowItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's cart, built into the cart list's rows: each store's head and its goods
 * lines, the invalid (off-shelf) lines under their title, then "为你推荐" and the recommended
 * goods two per row. An empty cart shows its empty row instead of the stores.
 */
@HttpInlet("cart/index")
public class CarListPost extends BaseAsyPostForm<CarListPost.Info> {

    public CarListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // The logged-in cart passes false, so no login prompt row is added.
        return parse(t, false);
    }

    /**
     * Reply layout: result.list = stores {store_id, store_name, logo, goods: [line]}, result.invalid
     * = [line], result.recommend = [goods]. A line carries cart_id (login_cart_id in the guest
     * cart), goods_id, products_id, goods_name, file, cart_file, attr, goods_attr, price, number
     * and goods_number (stock). Non-zero codes are failures. guest puts the login prompt row
     * first.
     */
    static Info parse(JSONObject t, boolean guest) {
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // A failed reply gives null, not an Info holding only the code and message.
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        // A missing result is treated as an empty object, so every array below reads as null. A
        // guest cart then comes out as the login prompt followed by the empty row.
        if (result == null) {
            result = new JSONObject();
        }
        // The prompt row is added before anything else, so it stays at index 0 of the list.
        if (guest) {
            info.list.add(new NologinItem());
        }
        JSONArray stores = result.optJSONArray("list");
        if (stores != null) {
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.optJSONObject(i);
                // A store that is null, has no goods array or has an empty one is skipped whole,
                // so no store head appears without lines under it.
                JSONArray goods = store == null ? null : store.optJSONArray("goods");
                if (goods == null || goods.length() == 0) {
                    continue;
                }
                CarShopItem shopItem = new CarShopItem();
                shopItem.store_id = store.optString("store_id");
                shopItem.title = store.optString("store_name");
                shopItem.logo = store.optString("logo");
                info.list.add(shopItem);
                for (int j = 0; j < goods.length(); j++) {
                    JSONObject line = goods.optJSONObject(j);
                    if (line == null) {
                        continue;
                    }
                    // Each line holds its store's head row, which ties the line to its store in
                    // the list.
                    CarGoodItem goodItem = new CarGoodItem(shopItem);
                    // Guest lines carry login_cart_id, and when that key is present it wins over
                    // cart_id. Both carts can therefore share this code.
                    goodItem.cart_id = line.has("login_cart_id") ? line.optString("login_cart_id") : line.optString("cart_id");
                    goodItem.goods_id = line.optString("goods_id");
                    goodItem.products_id = line.optString("products_id");
                    goodItem.title = line.optString("goods_name");
                    goodItem.thumb_img = line.optString("file");
                    // When cart_file is absent, the cart picture falls back to the goods picture
                    // read just above.
                    goodItem.file = line.optString("cart_file", goodItem.thumb_img);
                    goodItem.attr = line.optString("attr");
                    goodItem.goods_attr = line.optString("goods_attr");
                    // Missing values default to price 0, quantity 1 and stock 0. The line is added
                    // even then.
                    goodItem.price = (float) line.optDouble("price", 0);
                    goodItem.number = line.optInt("number", 1);
                    goodItem.inventory = line.optInt("goods_number");
                    info.list.add(goodItem);
                    // The same object goes into both lists, so a change made through goodList
                    // shows in the row list too.
                    info.goodList.add(goodItem);
                }
            }
        }
        JSONArray invalid = result.optJSONArray("invalid");
        List<InvalidGoodItem> invalidItems = new ArrayList<>();
        // Collects the invalid cart ids, comma-separated with no trailing comma. Ids 12 and 15
        // give "12,15".
        StringBuilder invalidIds = new StringBuilder();
        if (invalid != null) {
            for (int i = 0; i < invalid.length(); i++) {
                JSONObject line = invalid.optJSONObject(i);
                if (line == null) {
                    continue;
                }
                InvalidGoodItem item = new InvalidGoodItem();
                item.cart_id = line.has("login_cart_id") ? line.optString("login_cart_id") : line.optString("cart_id");
                item.id = item.cart_id;
                item.member_id = line.optString("member_id");
                item.goods_id = line.optString("goods_id");
                item.goods_attr = line.optString("goods_attr");
                item.attr = line.optString("attr");
                item.thumb_img = line.optString("file");
                item.title = line.optString("goods_name");
                item.is_putaway = line.optString("is_putaway");
                item.store_name = line.optString("store_name");
                item.store_status = line.optString("store_status");
                item.inventory = line.optInt("goods_number");
                invalidItems.add(item);
                if (invalidIds.length() > 0) {
                    invalidIds.append(',');
                }
                invalidIds.append(item.cart_id);
            }
        }
        // The empty row appears only when there are no valid and no invalid lines. It goes where
        // the store blocks would be, and recommendations can still follow it.
        if (info.goodList.isEmpty() && invalidItems.isEmpty()) {
            info.list.add(new CarEmptyItem());
        }
        if (!invalidItems.isEmpty()) {
            InvalidTitleItem title = new InvalidTitleItem();
            // The title carries the count as text plus the joined ids, so all invalid lines can be
            // acted on together.
            title.number = String.valueOf(invalidItems.size());
            title.car_ids = invalidIds.toString();
            info.list.add(title);
            info.list.addAll(invalidItems);
        }
        JSONArray recommend = result.optJSONArray("recommend");
        if (recommend != null && recommend.length() > 0) {
            OverflowItem overflowItem = new OverflowItem();
            overflowItem.title = "为你推荐";
            info.list.add(overflowItem);
            GoodsItem row = null;
            // discount is read from the top level of the reply, not from result, and is passed to
            // every recommended goods.
            int discount = t.optInt("discount");
            for (int i = 0; i < recommend.length(); i++) {
                JSONObject goods = recommend.optJSONObject(i);
                if (goods == null) {
                    continue;
                }
                GoodItem goodItem = GoodJson.goodItem(goods, discount);
                info.recommends.add(goodItem);
                // A new row starts at the first goods and whenever the current row holds two. Five
                // goods give rows of 2, 2 and 1, and null entries take no place.
                if (row == null || row.list.size() == 2) {
                    row = new GoodsItem();
                    info.list.add(row);
                }
                row.list.add(goodItem);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        /**
         * Rows of the cart list in display order.
         */
        public List<Item> list = new ArrayList<>();
        /**
         * The valid cart lines; empty for an empty cart.
         */
        public List<CarGoodItem> goodList = new ArrayList<>();
        /**
         * Recommended goods, one entry each.
         */
        public List<GoodItem> recommends = new ArrayList<>();
    }
}
