/*
 * Fetches a store article, holding article_id and store_id, and maps the complete reply onto
 * ShopDynamicDetail through JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.ShopDynamicDetail;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/article_view")
public class DynamicDetailsPost extends BaseAsyPostForm<ShopDynamicDetail> {
    public String article_id;
    public String store_id;

    public DynamicDetailsPost(AsyCallBack<ShopDynamicDetail> back) {
        super(back);
    }

    @Override
    protected ShopDynamicDetail parser(JSONObject t) throws Exception {
        super.parser(t);
        // Mapping errors are printed and turned into null, so the callback receives null rather
        // than an exception.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), ShopDynamicDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
