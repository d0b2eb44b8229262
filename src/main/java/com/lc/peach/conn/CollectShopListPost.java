/*
 * Requests a page of collected shops from store/collect_store_list and maps the whole reply onto
 * CollectShopBean through JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CollectShopBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/collect_store_list")
public class CollectShopListPost extends BaseAsyPostForm<CollectShopBean> {
    public int page=1;
    public CollectShopListPost(AsyCallBack<CollectShopBean> back) {
        super(back);
    }
    @Override
    protected CollectShopBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // On any conversion exception the stack trace is printed and null is returned.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CollectShopBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
