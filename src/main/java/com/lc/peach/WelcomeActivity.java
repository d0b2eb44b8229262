/*
 * Splash screen. It starts the style request and then, without waiting for its result, either
 * moves on at once if the agreement was accepted before or shows the agreement dialog. The style
 * callback stores the switches, contact and colors into MyApplication and its preferences. next()
 * chooses MainActivity or GuideActivity from the stored guide flag and closes this screen.
 */
package com.lc.peach;

import android.os.Bundle;
import android.text.TextUtils;

import com.lc.peach.activity.BaseActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.dialog.MyAgreementDialog;
import com.zcx.helper.http.AsyCallBack;

/**
 * 启动页：先取商城配色与功能开关（shop_style/get）；未同意协议时先弹出协议对话框；同意后第一次进入引导页，以后直接进入首页。
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Nothing below waits for this request, so next() can run before its callback fires.
        new ColorMatchingGet(new AsyCallBack<ColorMatchingGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, ColorMatchingGet.Info info) throws Exception {
                if (info.code == 0) {
                    MyApplication.swichInfo = info.show_switch;
                    // Contact is overwritten only when the server sends a non-empty value, so a
                    // contact saved earlier survives an empty one.
                    if (!TextUtils.isEmpty(info.app_info.contact)) {
                        MyApplication.basePreferences.saveContact(info.app_info.contact);
                    }
                    MyApplication.basePreferences.saveMainTextColor(info.primary_hex);
                    MyApplication.basePreferences.saveImageColor(info.primary_hex);
                    MyApplication.basePreferences.saveSecondColor(info.deputy_hex);
                    // Inserts "CC" after the first character; for "#FF5500" this saves
                    // "#CCFF5500", the same hex digits with CC placed in front.
                    MyApplication.basePreferences.saveJianbianColor(info.primary_hex.substring(0, 1) + "CC" + info.primary_hex.substring(1));
                }
            }
        }).execute(false);
        if (MyApplication.basePreferences.readIsAgreement()) {
            next();
        } else {
            MyAgreementDialog dialog = new MyAgreementDialog(this) {
                @Override
                public void onPrivacy() {
                    WebActivity.startActivitys(WelcomeActivity.this, "隐私协议", "https://online.shop.example/download/privacy_statement.html");
                }

                @Override
                public void onUserAgreement() {
                    WebActivity.startActivitys(WelcomeActivity.this, "注册协议", "https://online.shop.example/v2.0/html/article_view?article_id=17");
                }

                @Override
                public void onCancle() {
                    dismiss();
                    finish();
                }

                @Override
                public void onAffirm() {
                    MyApplication.basePreferences.saveIsAgreement(true);
                    dismiss();
                    next();
                }
            };
            // Back cannot dismiss the dialog. The user must accept, which saves the flag and moves
            // on, or cancel, which finishes this activity.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void next() {
        // Calling finish() after starting the next screen keeps the splash out of the back stack.
        startVerifyActivity(MyApplication.basePreferences.readIsGuide() ? MainActivity.class : GuideActivity.class);
        finish();
    }
}
