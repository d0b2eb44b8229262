package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * First-level goods categories as the tab row of the recommended goods page, with "精选" (the
 * curated sections, id "-1") first and selected.
 */
@HttpInlet("goods/top_classify")
public class GoodsTypeTop1ListGet extends BaseAsyPost<ClassilyTabItem> {

    /**
     * Which tab row: 0 the recommended goods page.
     */
    public int type;

    public GoodsTypeTop1ListGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    /**
     * result: [{goods_classify_id, title, file}]; non-zero codes are failures.
     */
    @Override
    protected ClassilyTabItem parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        ClassilyTabItem tabItem = new ClassilyTabItem();
        ClassilyItem best = new ClassilyItem();
        best.id = "-1";
        best.title = "精选";
        best.isSelect = true;
        tabItem.list.add(best);
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ClassilyItem item = new ClassilyItem();
                item.id = object.optString("goods_classify_id");
                item.title = object.optString("title");
                item.file = object.optString("file");
                tabItem.list.add(item);
            }
        }
        return tabItem;
    }
}
