/*
 * Base for form POST requests, which most of the request classes shown here extend. It sets the
 * version and token headers and saves a token sent back in the response headers. On reply code
 * -200 or -201 it clears the saved user session, posts a logged-out UserInfo on the EventBus and
 * opens LoginActivity. parser also puts the reply message into TOAST and returns null, leaving
 * body mapping to the subclasses that call it first.
 */
package com.lc.peach.conn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

@HttpServer("https://api.mall.example/v2.0/")
@HttpFinish(true)
public class BaseAsyPostForm<T> extends AsyPostForm<T> {
    public String post_from = "Android";//发送来源（安卓或苹果等）
    public String version = Conn.VERSIN_CODE;//发送版本号

    public BaseAsyPostForm(AsyCallBack<T> back) {
        super(back);
        header(Conn.VERSIN_CODE, String.valueOf(AppUtils.getAppVersionCode()));
        if (!TextUtil.isNull(MyApplication.basePreferences.getToken())){
            header("token", MyApplication.basePreferences.getToken());
        }
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // A non-empty token from the server is saved to preferences and set for later sends of
        // this object.
        if (!TextUtils.isEmpty(headers.get("token"))){
            MyApplication.basePreferences.saveToken(headers.get("token"));
            header("token",  headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        if (t.optInt("code") == -200||t.optInt("code")==-201) {
            toLogin();
        }
        return null;
    }

    /**
     * Clears the saved session fields as BaseAsyPost does, then posts a UserInfo with state 0 and
     * an empty token, so any EventBus subscriber for UserInfo is told of the logout before
     * LoginActivity opens with status 1.
     */
    private void toLogin() {
        refreshToken("");
        MyApplication.basePreferences.saveToken("");
        MyApplication.basePreferences.saveAvatar("");
        MyApplication.basePreferences.saveDistributionId("0");
        MyApplication.basePreferences.savePhone("");
        MyApplication.basePreferences.saveUid("");
        MyApplication.basePreferences.saveMemberId("");
        MyApplication.basePreferences.saveNickname("");
        MyApplication.basePreferences.saveSuperiorId("");
        MyApplication.basePreferences.saveIsDistribution(false);
        MyApplication.basePreferences.saveIsBindDistribution(false);
        UserInfo userInfo = new UserInfo();
        userInfo.state = 0;
        userInfo.token = "";
        EventBus.getDefault().post(userInfo);
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("status",1)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void refreshToken(String token) {
        if (!TextUtil.isNull(token)) {
            header("token", token);
        }
    }

    @Override
    public void execute(Context context, boolean dialog, int caller, Object object) {
        header("token",MyApplication.basePreferences.getToken());
        super.execute(context, dialog, caller, object);
    }

    /**
     * Both parserData overloads return null here; subclasses may override them.
     */
    protected T parserData(JSONObject t) {
        return null;
    }

    protected T parserData(JSONArray t) {
        return null;
    }
}
