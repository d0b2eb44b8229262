/*
 * Fetches one page of brands for a brand_classify_id and maps the reply into BrankListBean with
 * JsonUtil, after the base parser sets TOAST and handles login expiry; a parse failure yields
 * null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.BrankListBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/brand_list")
public class BrankListPost extends BaseAsyPost<BrankListBean> {
    /**
     * Starts at 1; callers raise it to page further.
     */
    public int page = 1;

    /**
     * Has the same key that BrandTypeGet reads into ClassilyItem.id.
     */
    public String brand_classify_id;


    public BrankListPost(AsyCallBack<BrankListBean> back) {
        super(back);
    }

    @Override
    protected BrankListBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), BrankListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
