package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.GoodAttributeEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Attribute groups of a goods in the guest cart, for changing the line's attributes.
 */
@HttpInlet("login_cart/goods_attr")
public class CarGoodAttrNoLoginPost extends BaseAsyPostForm<CarGoodAttrNoLoginPost.Info> {

    public String goods_id;
    /**
     * Device id that the guest cart belongs to.
     */
    public String identification = MyApplication.basePreferences.readUUID();

    public CarGoodAttrNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result is the goods' attribute_list; non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code != 0) {
            return null;
        }
        info.attrs.addAll(GoodJson.attrs(t.optJSONArray("result")));
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public List<GoodAttributeEntity> attrs = new ArrayList<>();
    }
}
