/*
 * Fetches the curated sections of the recommended page and builds one RecommendItem per section
 * object, holding its classify id, title, picture and goods. Each goods is converted by
 * GoodJson.goodItem with one discount taken from the top level of the reply. A non-zero code
 * yields null, while code 0 without a result array yields an empty list.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.RecommendItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Curated sections of the recommended goods page: each category's heading picture and its
 * chosen goods.
 */
@HttpInlet("goods/choiceness")
public class GoodChoicenessPost extends BaseAsyPostForm<List<RecommendItem>> {

    public GoodChoicenessPost(AsyCallBack<List<RecommendItem>> back) {
        super(back);
    }

    /**
     * Non-zero codes are failures; code 0 without sections gives an empty list.
     */
    @Override
    protected List<RecommendItem> parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        List<RecommendItem> list = new ArrayList<>();
        JSONArray result = t.optJSONArray("result");
        if (result == null) {
            return list;
        }
        // Read once from the top level rather than per section, so the same discount is applied to
        // every goods in every section.
        int discount = t.optInt("discount");
        for (int i = 0; i < result.length(); i++) {
            JSONObject section = result.optJSONObject(i);
            if (section == null) {
                continue;
            }
            RecommendItem item = new RecommendItem();
            item.goods_classify_id = section.optString("goods_classify_id");
            item.title = section.optString("title");
            item.file = section.optString("file");
            JSONArray goods = section.optJSONArray("goods");
            if (goods != null) {
                for (int j = 0; j < goods.length(); j++) {
                    JSONObject good = goods.optJSONObject(j);
                    if (good != null) {
                        GoodItem goodItem = GoodJson.goodItem(good, discount);
                        item.list.add(goodItem);
                    }
                }
            }
            // A section is added even when its goods array is missing, in which case its list
            // stays empty.
            list.add(item);
        }
        return list;
    }
}
