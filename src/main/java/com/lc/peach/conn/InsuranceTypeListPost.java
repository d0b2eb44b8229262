/*
 * Maps the my/insurance_type response with Gson into an Info whose result is a list of type names,
 * after setting TOAST from the message. The returned object comes from the Gson mapping, not from
 * the locally filled Info.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("my/insurance_type")
public class InsuranceTypeListPost extends BaseAsyPostForm<InsuranceTypeListPost.Info> {


    public InsuranceTypeListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);

        Info info = new Info();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        return new Gson().fromJson(o.toString(), Info.class);

    }

    public class Info {
        public int code;
        public String message;
        /**
         * result stays null if the response has no result key, since Gson only fills keys it
         * finds.
         */
        public List<String> result;
    }
}
