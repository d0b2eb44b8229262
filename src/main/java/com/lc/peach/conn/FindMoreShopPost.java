/*
 * Loads the platform store categories into a ClassilyTabItem whose list starts with a made-up,
 * preselected "all" entry. That entry has id "-1" and takes its title from the title field, so
 * title is null there unless it was set before parsing. Unlike its siblings, parser does not call
 * the base parser.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet ( "store/platform_classify" )
public class FindMoreShopPost extends BaseAsyPost<ClassilyTabItem> {

    public String title;

    public FindMoreShopPost(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject jsonRoot) throws Exception {
        ClassilyTabItem info = new ClassilyTabItem();
        ClassilyItem all = new ClassilyItem();
        all.id = "-1";
        all.isSelect = true;
        all.title = title;
        info.list.add(all);
        int code = jsonRoot.optInt("code");
        if(code == 0){
            JSONArray jsonArray = jsonRoot.optJSONArray("result");
            if(jsonArray != null){
                for (int i = 0; i < jsonArray.length(); i++) {
                    ClassilyItem item = new ClassilyItem();
                    JSONObject jsonItem = jsonArray.optJSONObject(i);
                    item.id = jsonItem.optString("store_classify_id");
                    item.title = jsonItem.optString("title");
                    info.list.add(item);
                }
            }
        }else
            return null;

        return info;
    }
}
