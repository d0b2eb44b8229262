/*
 * Adds an item to the logged-in cart through cart/create. goods_id and number have no default and
 * stay null unless set. The other text fields default to empty strings, discount defaults to "100"
 * and is_vip to "0". After the base parser runs, the JSON is mapped onto Info, or null if mapping
 * fails.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/create")
public class AddCarPost extends BaseAsyPostForm<Info> {


    public String goods_id;
    public String store_id="";
    public String goods_name="";
    public String file="";
    public String number;
    public String products_id="";
    public String attr="";//商品属性
    public String goods_attr="";//商品属性-
    public String discount="100";
    public String is_vip="0";


    public AddCarPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
