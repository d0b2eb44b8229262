package com.lc.peach.conn;

import com.lc.peach.entity.ShopClassfyInfo;
import com.lc.peach.recycler.item.ClassilyItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One store's own goods categories, two levels deep. No file of the first commit names this
 * request's path; "store/goods_classify" is this class's choice.
 */
@HttpInlet("store/goods_classify")
public class ShopClassfyPost extends BaseAsyPostForm<ShopClassfyInfo> {

    public String store_id = "";

    public ShopClassfyPost(AsyCallBack<ShopClassfyInfo> back) {
        super(back);
    }

    /**
     * result: [{classify_id, title, file, children: [{classify_id, title, file}]}], each first
     * level becoming a ClassilyItem whose list holds its second level (the id is the classify_id
     * that the store's goods list filters by). Non-zero codes are failures.
     */
    @Override
    protected ShopClassfyInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        ShopClassfyInfo info = new ShopClassfyInfo();
        info.message = t.optString("message");
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ClassilyItem item = item(object, "");
                JSONArray children = object.optJSONArray("children");
                if (children != null) {
                    for (int j = 0; j < children.length(); j++) {
                        JSONObject child = children.optJSONObject(j);
                        if (child != null) {
                            item.list.add(item(child, item.id));
                        }
                    }
                }
                info.list.add(item);
            }
        }
        return info;
    }

    private static ClassilyItem item(JSONObject object, String parentId) {
        ClassilyItem item = new ClassilyItem();
        item.id = object.optString("classify_id");
        item.title = object.optString("title");
        item.file = object.optString("file");
        item.parenTid = parentId;
        return item;
    }
}
