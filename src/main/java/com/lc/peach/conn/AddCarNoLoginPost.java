/*
 * Adds a goods item to a cart that is tied to the device rather than a login, through
 * login_cart/create. Every field except identification defaults to an empty string rather than
 * null. The response passes through the base parser and is then mapped onto Info, with null when
 * mapping throws.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/create")
public class AddCarNoLoginPost extends BaseAsyPostForm<Info> {


    public String goods_id = ""; //商品id
    public String store_id = "";//店铺id
    public String goods_name = ""; //商品名称
    /**
     * Read from stored preferences when the object is constructed, so
     * MyApplication.basePreferences must already be set up before any instance is created.
     */
    public String identification = MyApplication.basePreferences.readUUID();//设备标识
    public String file = ""; //商品图片
    public String number = ""; //商品数量
    public String attr = ""; //商品属性
    public String goods_attr = ""; //商品属性
    public String products_id = ""; //商品编码


    public AddCarNoLoginPost(AsyCallBack<Info> callBack) {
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
