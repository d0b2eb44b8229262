/*
 * Loads brand categories and turns each entry of the "result" array into a ClassilyItem with an id
 * and a title, collected in one ClassilyTabItem. Code 0 gives that holder, possibly empty; any
 * other code gives null.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌分类
 */
@HttpInlet("home/brand_class_list")
public class BrandTypeGet extends BaseAsyPost<ClassilyTabItem> {
    public BrandTypeGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject t) throws Exception {
        super.parser(t);
        ClassilyTabItem classilyItem=new ClassilyTabItem();
        if(t.optInt("code")==0){
            JSONArray jsonArray = t.optJSONArray("result");
            // A missing array still returns an empty holder rather than null.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ClassilyItem item = new ClassilyItem();
                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    // brand_classify_id becomes id and brand_classify_name becomes title; both are
                    // "" when absent.
                    item.id = jsonObject.optString("brand_classify_id");
                    item.title = jsonObject.optString("brand_classify_name");
                    classilyItem.list.add(item);
                }
            }
            return classilyItem;
        }
        return null;
    }
}
