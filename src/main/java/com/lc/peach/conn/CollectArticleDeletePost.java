/*
 * Posts an article_id to home/view_collect_article_delete and converts the reply into the shared
 * Info bean through JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * home/view_collect_article_delete 收藏的文章  取消收藏
 */
@HttpInlet("home/view_collect_article_delete")
public class CollectArticleDeletePost extends BaseAsyPostForm<Info> {

    public String article_id="";
    public CollectArticleDeletePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // A failed conversion is printed, and the parser returns null instead of throwing.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
