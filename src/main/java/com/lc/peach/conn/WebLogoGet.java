/*
 * Fetches the brand logo address. When "code" is 0, it copies data.logo into message; otherwise
 * message stays null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "share/brand_image")
public class WebLogoGet extends BaseAsyPost<WebLogoGet.Info> {

    public WebLogoGet(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        if (info.code == 0) {
            // A missing or non-object "data" makes optJSONObject return null, so message stays
            // null. A "data" without "logo" gives "".
            if (jsonObject.optJSONObject("data") != null) {
                info.message = jsonObject.optJSONObject("data").optString("logo");
            }
        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
    }
}
