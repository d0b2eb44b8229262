/*
 * Base for GET requests against the shared API server. It attaches the app version code and the
 * saved token as headers when built, re-attaches the saved token before each execute, and saves
 * any token the server returns in the response headers. Its parser only copies the reply message
 * into TOAST and returns null, so subclasses parse the body themselves.
 */
package com.lc.peach.conn;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpServer("https://api.mall.example/v2.0/")
@HttpFinish(true)
public class BaseAsyGet<T> extends AsyGet<T> {
    public String post_from = "Android";//发送来源（安卓或苹果等）
    public String version = Conn.VERSIN_CODE;//发送版本号

    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
        // The header name is Conn.VERSIN_CODE and its value is the installed app's version code.
        header(Conn.VERSIN_CODE, String.valueOf(AppUtils.getAppVersionCode()));
        // At construction the token header is skipped when no token is saved.
        if (!TextUtil.isNull(MyApplication.basePreferences.getToken())) {
            header("token", MyApplication.basePreferences.getToken());
        }
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // Both spellings are checked; each non-empty one is saved to preferences and set as the
        // token header for later sends.
        if (!TextUtils.isEmpty(headers.get("Token"))) {
            MyApplication.basePreferences.saveToken(headers.get("Token"));
            header("token", headers.get("Token"));
        }
        if (!TextUtils.isEmpty(headers.get("token"))) {
            MyApplication.basePreferences.saveToken(headers.get("token"));
            header("token", headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        return null;
    }


    @Override
    public void execute(Context context, boolean posi, int objct, Object object) {
        // Runs on every execute, so a token saved after this object was built is still sent; there
        // is no emptiness check here as there is in the constructor.
        header("token", MyApplication.basePreferences.getToken());
        super.execute(context, posi, objct, object);
    }

}
