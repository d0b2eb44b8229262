/*
 * Reads the shop style switches with a GET request and returns them as a nested Info, in which
 * result.show_switch holds the is_blind and is_cut flags. parser sets TOAST from message and then
 * lets Gson build the returned Info from the whole root.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("shop_style/get")
public class GETONLINEPost extends BaseAsyGet<GETONLINEPost.Info> {

    public GETONLINEPost(AsyCallBack<GETONLINEPost.Info> back) {
        super(back);
    }

    @Override
    protected GETONLINEPost.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        // This hand-built Info only serves to read message for TOAST. The object returned is the
        // one Gson creates.
        GETONLINEPost.Info info = new GETONLINEPost.Info();
        info.message = jsonRoot.optString("message");
        TOAST = info.message;
        info.code = jsonRoot.optInt("code");

        Gson gson = new Gson();

        // Gson fills Info, ReasultBean and ShowBean from keys named like their fields. result or
        // show_switch stays null when its key is missing from the reply.
        return gson.fromJson(jsonRoot.toString(),Info.class);
    }

    public class Info {
        public String message;
        public int code;
        public ReasultBean result;

        public class ReasultBean {

            public ShowBean show_switch;

            public class ShowBean {

                public int is_blind;
                public int is_cut;

            }
        }
    }
}
