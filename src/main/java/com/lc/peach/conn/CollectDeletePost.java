/*
 * Posts article_id and collect_article_id, both defaulting to empty strings, to
 * home/collect_article_delete. The reply becomes an Info bean via JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * home/collect_article_delete 收藏的文章  取消收藏
 */
@HttpInlet("home/collect_article_delete")
public class CollectDeletePost extends BaseAsyPostForm<Info> {
    public String article_id="";
    public String collect_article_id="";
    public CollectDeletePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // A conversion failure is printed and yields null rather than an exception.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
