/*
 * Posts a new address to address/create as a form request. The contact, region, street,
 * coordinates and default flag are held as public String fields. The response goes through the
 * base parser first, then JsonUtil maps the full JSON onto Info. A mapping failure is printed and
 * yields null, so callers get null instead of an Info.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/create")
public class AddAddressPost extends BaseAsyPostForm<Info> {


    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String address;
    public String is_default;
    public String lat;
    public String lng;
    public String location_address;
    public String street;

    public AddAddressPost(AsyCallBack<Info> callBack) {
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
