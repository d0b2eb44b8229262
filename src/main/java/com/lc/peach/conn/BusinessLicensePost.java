package com.lc.peach.conn;

import com.lc.peach.entity.BusinessLicenseList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The platform's qualification documents: its business licence (data.business_license) and the
 * other licences by name and picture (data.other_licence).
 */
@HttpInlet("store/platform_licence")
public class BusinessLicensePost extends BaseAsyPostForm<BusinessLicenseList> {

    public BusinessLicensePost(AsyCallBack<BusinessLicenseList> back) {
        super(back);
    }

    /**
     * Maps the whole reply onto BusinessLicenseList with Gson; a missing data block or licence
     * list becomes empty. A non-zero code or a reply that cannot be mapped is a failure.
     */
    @Override
    protected BusinessLicenseList parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            BusinessLicenseList list = JsonUtil.parseJsonToBean(t.toString(), BusinessLicenseList.class);
            if (list.data == null) {
                list.data = list.new DataBean();
            }
            if (list.data.other_licence == null) {
                list.data.other_licence = new ArrayList<>();
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
