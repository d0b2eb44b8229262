/*
 * Base for the requests built on AsyPost. It adds the version and token headers and keeps the
 * token in step with the response headers. It treats reply codes -200 and -201 as a lost login: it
 * clears the saved user data and opens LoginActivity. Subclasses call super.parser first, so this
 * check and the TOAST message happen before they map the body.
 */
package com.lc.peach.conn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpServer("https://api.mall.example/v2.0/")
@HttpFinish(true)
public class BaseAsyPost<T> extends AsyPost<T> {
    public String post_from = "Android";//发送来源（安卓或苹果等）
    public String version = Conn.VERSIN_CODE;//发送版本号

    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
        header(Conn.VERSIN_CODE, String.valueOf(AppUtils.getAppVersionCode()));
        if (!TextUtil.isNull(MyApplication.basePreferences.getToken())) {
            header("token", MyApplication.basePreferences.getToken());
        }
    }

    @Override
    protected void parserHeaders(Headers headers) {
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
        // For example, a reply with code -201 sets TOAST to its message, clears the session and
        // still returns null; any other code only sets TOAST.
        if (t.optInt("code") == -200||t.optInt("code")==-201) {
            toLogin();
        }
        return null;
    }

    /**
     * Resets each saved user field to empty, the distribution id to "0" and both distribution
     * flags to false, then starts LoginActivity with status 1. NEW_TASK lets a non-Activity
     * context start it, and SINGLE_TOP reuses a LoginActivity already on top instead of adding
     * another. Unlike BaseAsyPostForm it posts no UserInfo event.
     */
    private void toLogin() {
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
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("status", 1)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }


    /**
     * Replaces the token header only for a non-empty token; an empty or null one leaves the
     * current header as it is.
     */
    public void refreshToken(String token) {
        if (!TextUtil.isNull(token)) {
            header("token", token);
        }
    }

    @Override
    public void execute(Context context, boolean procDlg, int eventId, Object object) {
        // Overwrites the header with the saved token before each run, so the latest saved value
        // wins over refreshToken and the constructor.
        header("token",MyApplication.basePreferences.getToken());
        super.execute(context, procDlg, eventId, object);
    }
}
