/*
 * Fetches which fields of the distributor application form are shown and which are required, as
 * display and require integer flags. It covers real name, ID card, WeChat number, phone, sex and
 * address. Each section is read only when its object is present, so an absent section leaves both
 * of its flags at 0. A non-zero code returns null instead of an Info.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("distribution_become/distribution_form_set")
public class DistributionSetGet extends BaseAsyGet<DistributionSetGet.Info> {
    public DistributionSetGet(AsyCallBack<Info> back) {
        super(back);
    }
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info index = new Info();

        TOAST = index.message = t.optString("message");
        index.code = t.optInt("code");

        if (index.code == 0) {
            JSONObject data = t.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }

            JSONObject realNameObject = data.optJSONObject("real_name");
            // Every section follows the same pattern. optInt yields 0 when a key is missing or not
            // numeric, so a section without require reads the same as an explicit 0.
            if (realNameObject != null) {
                index.real_name_display = realNameObject.optInt("display");
                index.real_name_require = realNameObject.optInt("require");

            }

            JSONObject idCardObject = data.optJSONObject("id_card");
            if (idCardObject != null) {
                index.id_card_display = idCardObject.optInt("display");
                index.id_card_require = idCardObject.optInt("require");

            }

            JSONObject wechatObject = data.optJSONObject("wechat_no");
            if (wechatObject != null) {
                index.wechat_no_display = wechatObject.optInt("display");
                index.wechat_no_require = wechatObject.optInt("require");

            }

            JSONObject phoneObject = data.optJSONObject("phone");
            if (phoneObject != null) {
                index.phone_display = phoneObject.optInt("display");
                index.phone_require = phoneObject.optInt("require");

            }

            JSONObject sexObject = data.optJSONObject("sex");
            if (sexObject != null) {
                index.sex_display = sexObject.optInt("display");
                index.sex_require = sexObject.optInt("require");

            }

            JSONObject addrObject = data.optJSONObject("address");
            if (addrObject != null) {
                index.address_display = addrObject.optInt("display");
                index.address_require = addrObject.optInt("require");

            }

        }

        else {
            // Callers get null rather than an Info carrying the error code, but the message still
            // reaches TOAST, which was set above.
            return null;
        }
        return index;
    }


    public class Info {
        public int code;
        public String message;
        /**
         * The fields are paired per form section, but the declaration order mixes display and
         * require, so match them by name rather than by position.
         */
        public int real_name_require, real_name_display,
                id_card_display, id_card_require,
                wechat_no_display, wechat_no_require,
                phone_display, phone_require,
                sex_display, sex_require,
                address_display, address_require;
    }
}
