/*
 * Shows the logo, app name and version, loads a server logo when the screen opens, and checks for
 * updates when the update button is tapped. Both requests are fields built together with their
 * callbacks. The logo request runs once from onCreate; the update request runs on each click.
 * versionOf turns the server's version string into an int so it can be compared with the installed
 * version code.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.UpdataGet;
import com.lc.peach.conn.WebLogoGet;
import com.lc.peach.dialog.AffirmDialog;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

/**
 * 关于我们：商城的标志（share/brand_image 给出，没有时用应用图标）、名称和版本号；
 * “检查更新”向 share/version_number 询问，服务器的版本号更大时提示去下载，否则提示已是最新版本。
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView logo;

    /**
     * Only a success code with a non-empty message replaces the logo; the message is passed as the
     * image source, and R.mipmap.app_logo is passed as the default image.
     */
    private WebLogoGet webLogoGet = new WebLogoGet(new AsyCallBack<WebLogoGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, WebLogoGet.Info info) throws Exception {
            if (info.code == 0 && !TextUtils.isEmpty(info.message)) {
                GlideLoader.getInstance().get(context, info.message, logo, R.mipmap.app_logo);
            }
        }
    });

    private UpdataGet updataGet = new UpdataGet(new AsyCallBack<UpdataGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, UpdataGet.Info info) throws Exception {
            final UpdataGet.Info.ResultBean result = info.getResult();
            // Every other case falls to the "latest version" toast: a failure code, a null result,
            // or an equal or lower version. For example, server "56" against installed code 55
            // prompts, while "55" does not.
            if (info.getCode() == 0 && result != null && versionOf(result.getVersion_number()) > AppUtils.getAppVersionCode()) {
                String tip = "发现新版本 " + (result.getShow_version_number() == null ? "" : result.getShow_version_number());
                // The description is appended only when the version_description list is non-empty,
                // but the appended text is taken from getDescription.
                if (result.getVersion_description() != null && result.getVersion_description().size() > 0) {
                    tip = tip + "\n" + result.getDescription();
                }
                new AffirmDialog(context, tip) {
                    @Override
                    public void onAffirm() {
                        if (!TextUtils.isEmpty(result.getUrl())) {
                            // An empty address makes the confirm do nothing; if starting the view
                            // intent throws, a toast is shown instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl())));
                            } catch (Exception e) {
                                ToastUtils.showShort("无法打开下载地址");
                            }
                        }
                    }
                }.show();
            } else {
                ToastUtils.showShort("已经是最新版本~");
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleName(getResources().getString(R.string.sa_about_us));
        logo = findViewById(R.id.about_us_logo);
        ((TextView) findViewById(R.id.about_us_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_us_version)).setText("V" + AppUtils.getAppVersionName());
        findViewById(R.id.about_us_update).setOnClickListener(this);
        webLogoGet.execute(false);
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, so repeated taps send repeated requests.
        updataGet.execute(context, true);
    }

    /**
     * 版本号里的数字，如 "55" 或 "版本号 55" 都是 55；没有数字时为 0。
     */
    private static int versionOf(String versionNumber) {
        // Removing every non-digit joins all digit groups, so "1.2.3" becomes 123. A digit string
        // too large for an int fails to parse and also yields 0.
        if (versionNumber == null) {
            return 0;
        }
        String digits = versionNumber.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
