package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Applies to open a store: its name, category, area, address, the owner's phone and the store
 * password.
 */
@HttpInlet("store/apply")
public class CreateStorePost extends BaseAsyPostForm<Info> {

    public String store_name;
    /**
     * Store category id.
     */
    public String category;
    public String province;
    public String city;
    public String area;
    public String address;
    public String phone;
    public String password;

    public CreateStorePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto Info; a reply that cannot be mapped is printed and
     * reported as a failure.
     */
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
