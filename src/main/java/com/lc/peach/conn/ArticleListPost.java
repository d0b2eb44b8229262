/*
 * Requests the store article list for one store_id and page, and turns the JSON reply into an
 * ArticleListBean through JsonUtil after the base form parser has set TOAST and checked the login
 * codes.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.ArticleListBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/article_list")
public class ArticleListPost extends BaseAsyPostForm<ArticleListBean> {
    public String store_id;
    /**
     * Starts at the first page; callers raise it to load more.
     */
    public int page = 1;


    public ArticleListPost(AsyCallBack<ArticleListBean> back) {
        super(back);
    }

    @Override
    protected ArticleListBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), ArticleListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
