/*
 * Flattens the classify_two_three reply into one display list and one category tree. info.list
 * gets, in order, an optional advert image, then a heading row and a grid row for each
 * second-level category, then a brand heading and brand grid. Alongside, classilyItems holds one
 * ClassilyItem per second-level category with its third-level children, linked upward through
 * parenTid, for screens that need the hierarchy rather than rows. parent_id must be set before the
 * reply is parsed, because it becomes the parenTid of every second-level node.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.ClassfyRightInfo;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.lc.peach.recycler.item.ClssfyThreeItemItem;
import com.lc.peach.recycler.item.ClssfyThreeTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The right side of a first-level category: its advert, each second-level category as a heading
 * followed by the grid of its third-level categories, then the hot brands under "热卖品牌".
 */
@HttpInlet("goods/classify_two_three")
public class GoodsTypeTwoThreeListGet extends BaseAsyPost<ClassfyRightInfo> {

    /**
     * The first-level category.
     */
    public String parent_id;
    /**
     * Its advert.
     */
    public String classify_adv_id = "";
    /**
     * Category levels of the shop ("2" or "3").
     */
    public String type;

    public GoodsTypeTwoThreeListGet(AsyCallBack<ClassfyRightInfo> back) {
        super(back);
    }

    /**
     * result: adv {file, type, content} or null, list [{goods_classify_id, title, file, children
     * [{goods_classify_id, title, file}]}], brand [{brand_id, brand_name, file}]. Non-zero codes
     * are failures.
     */
    @Override
    protected ClassfyRightInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        // Failures give null. A success with no result gives an empty info instead.
        if (t.optInt("code") != 0) {
            return null;
        }
        ClassfyRightInfo info = new ClassfyRightInfo();
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return info;
        }
        JSONObject adv = result.optJSONObject("adv");
        // An advert with an empty or missing file is left out, so no blank image row is shown.
        if (adv != null && adv.optString("file").length() > 0) {
            ClssfyImageItem imageItem = new ClssfyImageItem();
            imageItem.file = adv.optString("file");
            imageItem.type = adv.optString("type");
            imageItem.content = adv.optString("content");
            info.list.add(imageItem);
        }
        JSONArray twos = result.optJSONArray("list");
        if (twos != null) {
            for (int i = 0; i < twos.length(); i++) {
                JSONObject two = twos.optJSONObject(i);
                if (two == null) {
                    continue;
                }
                ClssfyThreeTitleItem titleItem = new ClssfyThreeTitleItem();
                titleItem.goods_classify_id = two.optString("goods_classify_id");
                titleItem.title = two.optString("title");
                titleItem.file = two.optString("file");
                info.list.add(titleItem);
                // The tree node copies the heading's fields, so the tree and the rows describe the
                // same category. Its children point back to it through parenTid.
                ClassilyItem classilyItem = new ClassilyItem();
                classilyItem.id = titleItem.goods_classify_id;
                classilyItem.title = titleItem.title;
                classilyItem.file = titleItem.file;
                classilyItem.parenTid = parent_id;
                ClssfyThreeItemItem threeItem = new ClssfyThreeItemItem();
                JSONArray threes = two.optJSONArray("children");
                if (threes != null) {
                    for (int j = 0; j < threes.length(); j++) {
                        JSONObject three = threes.optJSONObject(j);
                        if (three == null) {
                            continue;
                        }
                        ClssfyThreeItemItem.ClssfyThree item = new ClssfyThreeItemItem.ClssfyThree();
                        item.id = three.optString("goods_classify_id");
                        item.name = three.optString("title");
                        item.thump = three.optString("file");
                        threeItem.list.add(item);
                        ClassilyItem child = new ClassilyItem();
                        child.id = item.id;
                        child.title = item.name;
                        child.file = item.thump;
                        child.parenTid = classilyItem.id;
                        classilyItem.list.add(child);
                    }
                }
                // The grid row is added even when children is missing, so every heading is
                // followed by exactly one grid, possibly empty. The rows therefore come in heading
                // and grid pairs.
                info.list.add(threeItem);
                info.classilyItems.add(classilyItem);
            }
        }
        JSONArray brands = result.optJSONArray("brand");
        // The brand heading appears only for a non-empty brand array. It has no category id, only
        // the fixed title.
        if (brands != null && brands.length() > 0) {
            ClssfyThreeTitleItem titleItem = new ClssfyThreeTitleItem();
            titleItem.title = "热卖品牌";
            info.list.add(titleItem);
            ClssfyHotBrandItemItem brandItem = new ClssfyHotBrandItemItem();
            for (int i = 0; i < brands.length(); i++) {
                JSONObject brand = brands.optJSONObject(i);
                if (brand == null) {
                    continue;
                }
                ClssfyHotBrandItemItem.ClassfyBrand item = new ClssfyHotBrandItemItem.ClassfyBrand();
                item.id = brand.optString("brand_id");
                item.name = brand.optString("brand_name");
                item.thump = brand.optString("file");
                brandItem.list.add(item);
            }
            // If every brand entry is a non-object, the heading is still followed by an empty
            // grid.
            info.list.add(brandItem);
        }
        return info;
    }
}
