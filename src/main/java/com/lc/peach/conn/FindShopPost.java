/*
 * Requests one page of store goods for a category and maps the whole JSON reply onto
 * BrankListBean. If mapping throws, the stack trace is printed and parser returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.BrankListBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/good_list")
public class FindShopPost extends BaseAsyPostForm<BrankListBean> {

    /**
     * page starts at 1. category stays null until it is assigned.
     */
    public int page=1;
    public String category;

    public FindShopPost(AsyCallBack<BrankListBean> back) {
        super(back);
    }

    @Override
    protected BrankListBean parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);
        try {
            return JsonUtil.parseJsonToBean(jsonRoot.toString(), BrankListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
