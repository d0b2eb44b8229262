/*
 * Posts a cart line update keyed by cart_id, carrying goods, attribute, price and number fields.
 * It maps the reply onto the Info entity through JsonUtil, printing the error and returning null
 * on failure. Unlike EditCarNoLoginPost, it has no identification field.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/update")
public class EditCarPost extends BaseAsyPostForm<Info> {
    public String cart_id,file,number;
    /**
     * Empty string by default, so it is never null even when unset.
     */
    public String products_id = "";
    public String goods_id,goods_name,goods_attr;
    public String image,price;
    public int inventory;
    public String attr;

    public EditCarPost(AsyCallBack<Info> back) {
        super(back);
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
