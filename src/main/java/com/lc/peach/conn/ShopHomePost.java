package com.lc.peach.conn;

import com.lc.peach.entity.ShopHomeInfo;
import com.lc.peach.recycler.item.ShopBannerItem;
import com.lc.peach.recycler.item.ShopHomeGlideImageItem;
import com.lc.peach.recycler.item.ShopLongImageItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A store's home page: the store itself (name, logo, collected or not), its banner and its
 * recommended goods one page at a time. No file of the first commit names this request's path;
 * "store/index" is this class's choice.
 */
@HttpInlet("store/index")
public class ShopHomePost extends BaseAsyPostForm<ShopHomePost.Info> {

    public String store_id = "";
    public int page = 1;

    public ShopHomePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result: {store: {store_id, store_name, logo, collect_number, goods_number, is_collect ("1"
     * collected)}, banner: [{adv_id, title, type, content, file}], recommend: {total, per_page,
     * current_page, data: [{goods_id, goods_name, recomme_file, shop_price, sales_volume}]}}.
     * The recommended goods come two to a row. Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return info;
        }
        JSONObject store = result.optJSONObject("store");
        if (store != null) {
            info.store_id = store.optString("store_id", store_id);
            info.store_name = store.optString("store_name");
            info.logo = store.optString("logo");
            info.collect_number = store.optString("collect_number", "0");
            info.goods_number = store.optString("goods_number", "0");
            info.is_collect = store.optString("is_collect", "0");
        }
        JSONArray banner = result.optJSONArray("banner");
        if (banner != null) {
            info.shopBannerItem = new ShopBannerItem();
            for (int i = 0; i < banner.length(); i++) {
                JSONObject b = banner.optJSONObject(i);
                if (b == null) {
                    continue;
                }
                ThemeBean bean = new ThemeBean();
                bean.adv_id = b.optString("adv_id");
                bean.title = b.optString("title");
                bean.type = b.optString("type");
                bean.content = b.optString("content");
                bean.file = b.optString("file");
                info.shopBannerItem.list.add(bean);
            }
        }
        JSONObject recommend = result.optJSONObject("recommend");
        if (recommend != null) {
            info.total = recommend.optInt("total");
            info.per_page = recommend.optInt("per_page");
            info.current_page = recommend.optInt("current_page");
            JSONArray data = recommend.optJSONArray("data");
            ShopHomeGlideImageItem row = null;
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject g = data.optJSONObject(i);
                if (g == null) {
                    continue;
                }
                ShopLongImageItem item = new ShopLongImageItem();
                item.goods_id = g.optString("goods_id");
                item.goods_name = g.optString("goods_name");
                item.recomme_file = g.optString("recomme_file");
                item.shop_price = g.optString("shop_price");
                item.sales_volume = g.optString("sales_volume", "0");
                info.shopLongImageItem.add(item);
                if (row == null || row.longImageItems.size() == 2) {
                    row = new ShopHomeGlideImageItem();
                    info.list.add(row);
                }
                row.longImageItems.add(item);
            }
        }
        return info;
    }

    public static class Info extends ShopHomeInfo {
        public String store_id, store_name, logo, collect_number, goods_number;
        /**
         * "1" when the user has collected the store.
         */
        public String is_collect = "0";
    }
}
