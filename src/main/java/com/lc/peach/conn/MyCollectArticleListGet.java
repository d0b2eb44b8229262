/*
 * Loads one page of article entries and builds CollectArticleListInfo by hand. The paging counters
 * come from result, and each data element becomes a ContentItem holding its ids, file, title,
 * collect flag, date and invalid flag. A non-zero code yields null. A zero code with a missing
 * result or data still returns the info with an empty list.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CollectArticleListInfo;
import com.lc.peach.recycler.item.ContentItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("home/article_list")
public class MyCollectArticleListGet extends BaseAsyPost<CollectArticleListInfo> {

    public int page = 1;

    public MyCollectArticleListGet(AsyCallBack<CollectArticleListInfo> back) {
        super(back);
    }

    @Override
    protected CollectArticleListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        CollectArticleListInfo articleListInfo = new CollectArticleListInfo();
        articleListInfo.message = t.optString("message");
        // Only code 0 counts as success; any other code falls through to return null, even though
        // message was already read.
        if (t.optInt("code") == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                articleListInfo.total = result.optInt("total");
                articleListInfo.current_page = result.optInt("current_page");
                articleListInfo.per_page = result.optInt("per_page");
                JSONArray array = result.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // The item is created with a null argument and then filled field by field
                        // from the JSON element.
                        ContentItem contentItem = new ContentItem(null);
                        JSONObject obj = array.optJSONObject(i);
                        contentItem.collect_article_id = obj.optString("collect_article_id");
                        contentItem.article_id = obj.optString("article_id");
                        contentItem.file = obj.optString("file");
                        contentItem.title = obj.optString("title");
                        contentItem.collect = obj.optString("collect");
                        contentItem.date_time = obj.optString("date_time");
                        contentItem.is_invalid = obj.optString("is_invalid");
                        // Items are appended in response order, so the list order matches the
                        // server's data array.
                        articleListInfo.list.add(contentItem);
                    }

                }
            }
            return articleListInfo;
        }
        return null;
    }
}
