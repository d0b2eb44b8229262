/*
 * Links a WeChat account to the signed-in user. A click first checks that the WeChat client is
 * installed. It then reuses a stored authorization if that authorization has a user id; otherwise
 * it starts a ShareSDK user-info request with this activity as the listener. The ShareSDK
 * callbacks post their work through runOnUiThread. On completion, bind() copies the platform's
 * user id and unionid into BindPhonePost and sends it.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.BindPhonePost;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 第三方账号关联：把微信账号绑到当前账号。点“微信”先经 ShareSDK 授权取得 openid 和 unionid，
 * 再交给 applet_my/binding_wechat；成功后这一行显示“已绑定”。
 */
public class AccountAssociationActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private TextView wechatState;

    /**
     * Shows the server message for either outcome and switches the state text to bound only on
     * code 0; request failures show the toast passed to onFail.
     */
    private BindPhonePost bindPhonePost = new BindPhonePost(new AsyCallBack<BindPhonePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BindPhonePost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                wechatState.setText(R.string.sa_bound);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_association);
        setTitleName(getResources().getString(R.string.sa_account_association));
        wechatState = findViewById(R.id.association_wechat_state);
        findViewById(R.id.association_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Without an installed client, no authorization is attempted.
        if (!wechat.isClientValid()) {
            ToastUtils.showShort("您的设备未安装微信客户端，请先安装微信");
            return;
        }
        // 已授权过的直接用保存的资料绑定。
        if (wechat.isAuthValid() && wechat.getDb().getUserId() != null) {
            bind(wechat.getDb());
            return;
        }
        // The listener, SSO setting and current activity are all set before showUser, whose
        // results arrive at onComplete, onError or onCancel.
        wechat.setPlatformActionListener(this);
        wechat.SSOSetting(true);
        ShareSDK.setActivity(this);
        wechat.showUser(null);
    }

    private void bind(PlatformDb db) {
        // open_id receives the platform user id and wechat_open_id receives the stored "unionid"
        // value.
        bindPhonePost.open_id = db.getUserId();
        bindPhonePost.wechat_open_id = db.get("unionid");
        bindPhonePost.execute(context, true);
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action leads to binding; any other completed action is ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bind(platform.getDb());
                }
            });
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("授权失败");
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("已取消授权");
            }
        });
    }
}
