/*
 * Holds a points redemption order in public string fields: item id, source, recipient name and
 * phone, region from province down to street, coordinates, detailed address and quantity. parser
 * maps the whole JSON reply onto an Info bean. If that mapping throws, the stack trace is printed
 * and parser returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "integral/redemption" )
public class ExchangeGoodPost extends BaseAsyPostForm<Info> {

    public String integral_id;
    public String from;

    //收货人
    public String name;
    //收货人电话
    public String phone;
    //所在省
    public String province;
    //所在市
    public String city;
    //所在区
    public String area;
    //所在街道
    public String street;
    //所在纬度
    public String lat;
    //所在经度
    public String lng;
    //详细地址
    public String address;
    //数量
    public String number;


    public ExchangeGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonRoot) throws Exception {
        // The base parser sees the raw root first. Only after that is the same root turned back
        // into text and mapped onto Info.
        super.parser(jsonRoot);
        try {
            return JsonUtil.parseJsonToBean(jsonRoot.toString(),Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
