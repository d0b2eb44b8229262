/*
 * Turns the integral classify response into a tab list for a selector. When "code" is 0, it puts a
 * preselected "全部" entry with empty ids first and then adds one entry per element of "result". Any
 * other code yields null.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("integral/classify")
@HttpFinish(true)
public class SigninClassfyPost extends BaseAsyPost<ClassilyTabItem> {

    public SigninClassfyPost(AsyCallBack<ClassilyTabItem> callBack) {
        super(callBack);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        if (jsonObject.optInt("code") == 0) {
            ClassilyTabItem item = new ClassilyTabItem();
            // optJSONArray gives null when "result" is absent or is not an array. The item is then
            // returned with nothing added here, not even the "全部" entry.
            JSONArray array = jsonObject.optJSONArray("result");
            if (array != null) {
                ClassilyItem i0 = new ClassilyItem();
                i0.id = "";
                i0.parenTid = "";
                i0.title = "全部";
                i0.isSelect = true;
                item.list.add(i0);
                // Two result elements give three list entries: "全部" first, then both elements in
                // response order. Only the first entry is marked selected here.
                for (int s = 0; s < array.length(); s++) {
                    JSONObject object = array.optJSONObject(s);
                    ClassilyItem i = new ClassilyItem();
                    i.id = object.optString("integral_classify_id");
                    i.parenTid = "";
                    i.title = object.optString("title");
                    item.list.add(i);
                }
            }
            return item;
        }
        return null;
    }
}
