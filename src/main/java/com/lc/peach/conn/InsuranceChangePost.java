/*
 * Maps the my/insurance response into the shared Info entity through JsonUtil, with the vehicle,
 * holder and insurance-type fields declared on the request class. Any mapping exception is
 * printed, and null is returned in its place.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/insurance")
public class InsuranceChangePost extends BaseAsyPostForm<Info> {
    public String vehicle_licence;  // vin 码
    public String name;             // 名字
    public String idcard;           // 身份证
    public String phone;            // 手机号
    public String type;// 保险类型

    public InsuranceChangePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
