package com.lc.peach.conn;

import com.lc.peach.entity.ClassfyFragmentInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * First-level goods categories (the left column of the categories tab, the home tag row) and the
 * number of category levels the shop uses ("0" shows the hot-category page instead).
 */
@HttpInlet("goods/classify_one")
public class GoodsTypeLeftListGet extends BaseAsyPost<ClassfyFragmentInfo> {

    public GoodsTypeLeftListGet(AsyCallBack<ClassfyFragmentInfo> back) {
        super(back);
    }

    /**
     * {level, result: [{goods_classify_id, title, thumb, adv_id}]}; the first category starts
     * selected. Non-zero codes are failures.
     */
    @Override
    protected ClassfyFragmentInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        ClassfyFragmentInfo info = new ClassfyFragmentInfo();
        info.message = t.optString("message");
        info.level = t.optString("level", "3");
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ClassfyFragmentInfo.ClassFyOneItem item = info.new ClassFyOneItem();
                item.goods_classify_id = object.optString("goods_classify_id");
                item.title = object.optString("title");
                item.thumb = object.optString("thumb");
                item.adv_id = object.optString("adv_id");
                item.isSelect = info.classFyOneItems.isEmpty();
                info.classFyOneItems.add(item);
            }
        }
        return info;
    }
}
