/*
 * Posts an article_id to home/collect_article and maps the JSON reply onto the shared Info bean.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * home/collect_article 收藏文章
 */
@HttpInlet("home/collect_article")
public class CollectArticlePost extends BaseAsyPostForm<Info> {

    public String article_id="";
    public CollectArticlePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Any exception from JsonUtil is caught and printed, and null is returned in place of a
        // result.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
