/*
 * Requests one page of nearby stores around the stored coordinates; the filter fields stay empty
 * unless the caller sets them. store_list supplies the paging counters and shopList, and each
 * store carries its sample shop_goods. The top-level result array supplies hot recommendations
 * and, in parallel, banner entries that reuse each recommendation's good_image. A non-zero code
 * returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.ShopListItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/nearby_list")
public class NearByShopListPost extends BaseAsyPostForm<NearByShopListPost.Info> {

    /**
     * lng and lat are read from preferences when the request object is created, so a later
     * location change needs a new instance.
     */
    public String lng = MyApplication.basePreferences.readLng();
    public String lat = MyApplication.basePreferences.readLat();
    public String sales_volume = "";
    public String shop = "";
    public String is_shop = "";
    public String is_city = "";
    public String category = "";
    public String keyword = "";
    public String distance = "";
    public int page = 1;

    /**
     * A stored city containing "全国" is sent as an empty string, so it is not passed as a city
     * filter; any other stored city is sent unchanged.
     */
    public String city = MyApplication.basePreferences.getNearCity().contains("全国") ? "" : MyApplication.basePreferences.getNearCity();

    public NearByShopListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // message is not read from the reply, so Info.message stays null.
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject storeList = t.optJSONObject("store_list");
            if (storeList != null) {
                info.total = storeList.optInt("total");
                info.per_page = storeList.optInt("per_page");
                info.current_page = storeList.optInt("current_page");
                JSONArray array = storeList.optJSONArray("data");
                // When the store data is empty or missing, shopList stays empty while total and
                // the page counters are still set.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        ShopListItem shopListItem = new ShopListItem();
                        shopListItem.type = obj.optString("type");
                        shopListItem.store_id = obj.optString("store_id");
                        shopListItem.logo = obj.optString("logo");
                        shopListItem.store_name = obj.optString("store_name");
                        shopListItem.address = obj.optString("address");
                        shopListItem.collect = obj.optString("collect");
                        shopListItem.distance = obj.optString("distance");
                        shopListItem.lat = obj.optDouble("lat");
                        shopListItem.lng = obj.optDouble("lng");

                        JSONArray shop_goods = obj.optJSONArray("shop_goods");
                        JSONObject o;
                        ShopListItem.ShopGoodsBean shopGoodsBean;
                        if (shop_goods != null) {
                            for (int j = 0; j < shop_goods.length(); j++) {
                                o = shop_goods.optJSONObject(j);
                                // ShopGoodsBean is an inner class, so a separate ShopListItem is
                                // created only to construct it.
                                shopGoodsBean = new ShopListItem().new ShopGoodsBean();
                                shopGoodsBean.file = o.optString("file");
                                shopGoodsBean.shop_price = o.optString("shop_price");
                                shopGoodsBean.goods_id = o.optString("goods_id");
                                shopGoodsBean.is_bargain = o.optString("is_bargain");
                                shopGoodsBean.is_limit = o.optString("is_limit");
                                shopGoodsBean.is_group = o.optString("is_group");
                                shopGoodsBean.group_price = o.optString("group_price");
                                shopGoodsBean.cut_price = o.optString("cut_price");
                                shopGoodsBean.time_limit_price = o.optString("time_limit_price");
                                shopListItem.shop_goods.add(shopGoodsBean);
                            }
                        }

                        // Each store is added after its goods are filled, keeping the server's
                        // order.
                        info.shopList.add(shopListItem);
                    }

                }
            }

            // result is parsed independently of store_list, so recommendations are filled even
            // when the store list is missing.
            JSONArray result = t.optJSONArray("result");
            JSONObject resultObj;
            if (result != null){
                for (int i = 0; i < result.length(); i++) {
                    resultObj = result.optJSONObject(i);
                    ShopListItem shopListItem = new ShopListItem();
                    shopListItem.store_id = resultObj.optString("store_id");
                    shopListItem.logo = resultObj.optString("logo");
                    shopListItem.store_name = resultObj.optString("store_name");
                    shopListItem.file = resultObj.optString("good_image");
                    info.hotrecomment.add(shopListItem);
                    ThemeBean themeBean = new ThemeBean();
                    themeBean.file = shopListItem.file;
                    // homeBanenerItems and hotrecomment grow together, so index i in both refers
                    // to the same recommended store.
                    info.homeBanenerItems.add(themeBean);
                }
            }
            return info;
        }
        return null;
    }

    /**
     * Collects the parsed store page, recommendations and banners; its lists start empty, so
     * callers can iterate them without null checks.
     */
    public class Info {
        public int code;
        public String message;
        public int x;
        public int y;
        public int total;
        public int per_page;
        public int current_page;
        public List<ShopListItem> hotrecomment = new ArrayList<>();
        public List<ShopListItem> shopList = new ArrayList<>();
        public List<ThemeBean> homeBanenerItems = new ArrayList<>();
    }
}
