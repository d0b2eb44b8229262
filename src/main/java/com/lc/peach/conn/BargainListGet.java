/*
 * Builds a bargain list page by hand from the reply. On code 0 it reads the paging numbers and
 * goods from "result", and on page 1 also an "adv_info" banner; any other code gives null to the
 * callback. Each goods entry mixes the shelf times from the outer item with the name, prices and
 * image from its nested "goods" object.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CutListItem;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 砍价列表
 */
@HttpInlet("bargain/index")
public class BargainListGet extends BaseAsyPost<CutListItem> {
    /**
     * Controls both the request page and whether the banner is read, so it must match the page
     * being requested.
     */
    public int page = 1;

    public BargainListGet(AsyCallBack<CutListItem> back) {
        super(back);

    }

    @Override
    protected CutListItem parser(JSONObject t) throws Exception {
        super.parser(t);
        CutListItem listItem = new CutListItem();

        if (t.optInt("code") == 0) {
            JSONObject jsonObject = null;
            // Only the first page reads the banner; later pages leave listItem.clssfyImageItem at
            // whatever CutListItem starts it with.
            if (page == 1) {
                jsonObject = t.optJSONObject("adv_info");
                if (jsonObject != null && page == 1) {
                    ClssfyImageItem clssfyImageItem = new ClssfyImageItem();
                    clssfyImageItem.content = jsonObject.optString("content");
                    // The banner's "status" key lands in the item's type field.
                    clssfyImageItem.type = jsonObject.optString("status");
                    clssfyImageItem.file = jsonObject.optString("file");
                    listItem.clssfyImageItem = (clssfyImageItem);
                }
            }
            jsonObject = t.optJSONObject("result");
            if (jsonObject != null) {
                listItem.total = jsonObject.optInt("total");
                listItem.per_page = jsonObject.optInt("per_page");
                listItem.current_page = jsonObject.optInt("current_page");

                // A missing "data" array gives an empty list, with the paging numbers still
                // filled.
                JSONArray array = jsonObject.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonGood = array.optJSONObject(i);
                        GoodItem item = new GoodItem();
                        item.id = jsonGood.optString("goods_id");
                        item.up_shelf_time = jsonGood.optString("up_shelf_time");
                        item.down_shelf_time = jsonGood.optString("down_shelf_time");
                        // Reuses jsonGood for the nested object, so the outer fields must be read
                        // before this line.
                        jsonGood = jsonGood.optJSONObject("goods");
                        // An entry with no nested "goods" object is dropped, so the list can be
                        // shorter than per_page; for example, 10 entries with 2 lacking "goods"
                        // give 8 items.
                        if (jsonGood != null) {
                            item.title = jsonGood.optString("goods_name");
                            item.shop_price = jsonGood.optString("shop_price");
                            item.cut_price = jsonGood.optString("cut_price");
                            // The image value comes from the nested "file" key.
                            item.thumb_img = jsonGood.optString("file");
                            listItem.list.add(item);
                        }
                    }
                }
            }
            return listItem;
        }
        return null;
    }

}
