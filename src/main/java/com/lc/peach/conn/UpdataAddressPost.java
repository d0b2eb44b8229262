/*
 * Sends an edited address, with its region parts, coordinates and default flag. The reply is
 * parsed into the shared Info entity via JsonUtil, and any exception from that conversion is
 * printed and yields null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/update")
public class UpdataAddressPost extends BaseAsyPostForm<Info> {

    /**
     * member_address_id : 1
     * name : 1
     * phone : 1
     * address : 北京北京官方测试
     * is_default : 1
     * province : 1
     * city : 1
     * area : 1
     * street : 1
     * lng : 1
     * lat : 1
     */

    public String member_address_id;
    public String name;
    public String phone;
    public String address;
    public String is_default;
    public String province;
    public String city;
    public String area;
    public String street;
    public String lng;
    public String lat;
    public String location_address;

    public UpdataAddressPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The catch covers only the JsonUtil conversion. An exception thrown by super.parser above
        // still propagates out of parser.
        try {
            Info bean = JsonUtil.parseJsonToBean(jsonObject.toString(), Info.class);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
