package com.lc.peach.conn;

import com.lc.peach.recycler.item.RechargeTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment ways offered for an order ("0") or a recharge ("1") — WeChat, Alipay, balance,
 * points — with the default one chosen, and whether the user has a payment password.
 */
@HttpInlet("recharge/pay_type")
public class RechargeTypePost extends BaseAsyPostForm<RechargeTypePost.Info> {

    /**
     * "0" paying an order, "1" recharging.
     */
    public String type = "0";
    /**
     * "1" when the order is paid with points.
     */
    public String integral_pay = "0";

    public RechargeTypePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result: {has_pay_password ("1" set), list: [{id, name, file, is_default ("1" chosen)}]}.
     * Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            result = new JSONObject();
        }
        info.has_pay_password = result.optString("has_pay_password", "0");
        JSONArray list = result.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                RechargeTypeItem item = new RechargeTypeItem();
                item.id = object.optString("id");
                item.name = object.optString("name");
                item.file = object.optString("file");
                item.isChoose = "1".equals(object.optString("is_default"));
                info.list.add(item);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        /**
         * "1" when a payment password is set, "0" when not.
         */
        public String has_pay_password;
        public List<RechargeTypeItem> list = new ArrayList<>();
    }
}
