package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Group-buy categories for the group-buy page's tab rows. A "精选" (best) tab with id "-1" always
 * comes first; the page shows the best group buys for it and a category's goods for the others.
 */
@HttpInlet("group/classify")
public class CollageClassfyPost extends BaseAsyPost<CollageClassfyPost.Info> {

    public CollageClassfyPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Non-zero codes give null; each category keeps its second-level categories in its list.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        if (info.code != 0) {
            return null;
        }
        ClassilyItem best = new ClassilyItem();
        best.id = "-1";
        best.title = "精选";
        best.isSelect = true;
        info.oneItems.list.add(best);
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ClassilyItem item = item(object);
                JSONArray children = object.optJSONArray("list");
                if (children != null) {
                    for (int j = 0; j < children.length(); j++) {
                        JSONObject child = children.optJSONObject(j);
                        if (child != null) {
                            ClassilyItem two = item(child);
                            two.parenTid = item.id;
                            item.list.add(two);
                        }
                    }
                }
                info.oneItems.list.add(item);
            }
        }
        return info;
    }

    private static ClassilyItem item(JSONObject object) {
        ClassilyItem item = new ClassilyItem();
        item.id = object.optString("group_classify_id");
        item.title = object.optString("title");
        item.file = object.optString("file");
        return item;
    }

    public static class Info {
        public int code;
        /**
         * First-level tabs, the best tab first.
         */
        public ClassilyTabItem oneItems = new ClassilyTabItem();
    }
}
