/*
 * Loads the store categories and, on code 0, wraps each object of the result array in a
 * ClassilyItem inside one ClassilyTabItem, in the server's order. Other codes give null.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Store categories to choose from when opening a store.
 */
@HttpInlet("store/store_classify")
public class ShopTyleListGet extends BaseAsyPost<ClassilyTabItem> {

    public ShopTyleListGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    /**
     * result: [{store_classify_id, title, file}]; non-zero codes are failures.
     */
    @Override
    protected ClassilyTabItem parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        ClassilyTabItem tabItem = new ClassilyTabItem();
        JSONArray result = t.optJSONArray("result");
        // A missing or non-array result yields an empty tab item rather than null, so the callback
        // still sees a success.
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array: [{…}, 5, {…}] yields two items.
                if (object == null) {
                    continue;
                }
                ClassilyItem item = new ClassilyItem();
                item.id = object.optString("store_classify_id");
                item.title = object.optString("title");
                item.file = object.optString("file");
                tabItem.list.add(item);
            }
        }
        return tabItem;
    }
}
