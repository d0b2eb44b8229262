/*
 * Builds the category choices from goods/goods_classify: the fixed all entry, then each category
 * object of result in reply order. Each entry is tagged with its index in that list.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * First-level goods categories as filter choices, "全部分类" (all, id -1) first and selected.
 * Its Info is also the result of the nearby stores' category list.
 */
@HttpInlet("goods/goods_classify")
public class GoodsTypeGet extends BaseAsyPost<GoodsTypeGet.Info> {

    public GoodsTypeGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        // A failed reply yields null rather than an info with only the code.
        if (info.code != 0) {
            return null;
        }
        MultipleView all = new MultipleView(-1, "全部分类", true);
        info.multipleViews.add(all);
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                MultipleView view = new MultipleView(object.optInt("goods_classify_id"), object.optString("title"), false);
                // Position is read before the add, so it equals the entry's index. The first
                // category gets 1 because the all entry sits at 0.
                view.position = info.multipleViews.size();
                info.multipleViews.add(view);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        /**
         * The choices in display order.
         */
        public List<MultipleView> multipleViews = new ArrayList<>();
    }
}
