package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The guest cart of this device, built into the same rows as the logged-in cart, with the login
 * prompt row first.
 */
@HttpInlet("login_cart/index")
public class CarListNoLoginPost extends BaseAsyPostForm<CarListPost.Info> {

    /**
     * Device id that the guest cart belongs to.
     */
    public String identification = MyApplication.basePreferences.readUUID();

    public CarListNoLoginPost(AsyCallBack<CarListPost.Info> back) {
        super(back);
    }

    @Override
    protected CarListPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        return CarListPost.parse(t, true);
    }
}
