/*
 * Binds a phone number to an account signed in through a third-party platform. The status extra
 * picks the path. For WeChat the intent already carries unionId, member_id, token, avatar and
 * nickname. For "1" and "2", ShareSDK authorisation with QQ or Sina Weibo puts the account id and
 * profile into the posts and the intent instead. The user requests an SMS code with
 * MemberGetCodePost and submits phone and code with WechatBindPhonePost. On success the login data
 * is saved and CombinePost runs; only when it ends is a UserInfo state 2 event posted and the
 * login page and this page closed.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CombinePost;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.conn.WechatBindPhonePost;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

/**
 * 第三方登录后绑定手机号。status "0" 是微信登录后账号还没有手机号：打开者给出 unionId、member_id、token、
 * avatar、nickname；填手机号和验证码，用 WechatBindPhonePost 绑定，成功后存下登录信息、合并购物车，
 * 发 UserInfo 2，关掉登录页和本页。status "1"（QQ）、"2"（微博）先经 ShareSDK 的 QQ / 新浪微博授权取得账号，
 * 再同样绑定手机号；没装客户端或授权没成功时提示后关闭。
 */
public class ThreeBoundActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private EditText phoneEd;
    private EditText codeEd;
    private AppGetVerification getCode;
    /**
     * Set only after a code request answers with code 0; confirming is refused until then.
     */
    private boolean isGetVer;
    /**
     * Starts from the token extra and is replaced when the bind reply carries a non-empty token.
     */
    private String token;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only a successful code request starts the countdown, so a failed one can be retried
            // at once.
            if (info.code == 0) {
                isGetVer = true;
                getCode.startCountDown();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private WechatBindPhonePost wechatBindPhonePost = new WechatBindPhonePost(new AsyCallBack<WechatBindPhonePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, WechatBindPhonePost.Info info) throws Exception {
            // A non-zero code shows the server message and saves nothing.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            if (!TextUtil.isNull(info.token)) {
                token = info.token;
            }
            // Prefers the member id from the reply and falls back to the member_id extra.
            String memberId = TextUtil.isNull(info.member_id) ? getIntent().getStringExtra("member_id") : info.member_id;
            // A null token is stored as an empty string.
            MyApplication.basePreferences.saveToken(token == null ? "" : token);
            MyApplication.basePreferences.saveMemberId(memberId);
            MyApplication.basePreferences.saveUid(memberId);
            // object is the phone passed to execute() on submit, so the saved number is the one
            // sent even if the field changed afterwards.
            MyApplication.basePreferences.savePhone((String) object);
            MyApplication.basePreferences.saveAvatar(getIntent().getStringExtra("avatar"));
            MyApplication.basePreferences.saveNickname(getIntent().getStringExtra("nickname"));
            // 合并未登录时的购物车，再通知各页已登录
            new CombinePost(new AsyCallBack<Info>() {
                @Override
                public void onEnd(String toast, int type) throws Exception {
                    UserInfo userInfo = new UserInfo();
                    userInfo.state = 2;
                    userInfo.token = token;
                    EventBus.getDefault().post(userInfo);
                    // Also closes the login page still on the activity stack below this one.
                    ActivityStack.finishActivity(LoginActivity.class);
                    finish();
                }
            }).execute(context, false);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status = getIntent().getStringExtra("status");
        setContentView(R.layout.activity_three_bound);
        setTitleName(getString(R.string.sb_bind_phone_title));
        token = getIntent().getStringExtra("token");
        phoneEd = findViewById(R.id.three_bound_phone);
        codeEd = findViewById(R.id.three_bound_code);
        getCode = findViewById(R.id.three_bound_get_code);
        TextView confirm = findViewById(R.id.three_bound_confirm);
        TextView nickname = findViewById(R.id.three_bound_nickname);
        String name = getIntent().getStringExtra("nickname");
        nickname.setText(getString(R.string.sb_wechat_account, name == null ? "" : name));
        ChangeUtils.setViewColor(confirm);
        ChangeUtils.setTextColor(getCode);
        getCode.setOnClickListener(this);
        confirm.setOnClickListener(this);
        String unionId = getIntent().getStringExtra("unionId");
        // A missing unionId is sent as an empty string.
        wechatBindPhonePost.unionId = unionId == null ? "" : unionId;
        // Copied once here; a later QQ or Weibo authorisation changes the bind post's unionId but
        // not this field.
        memberGetCodePost.wechat_open_id = wechatBindPhonePost.unionId;
        if ("1".equals(status)) {
            toBindPlatform(ShareSDK.getPlatform(QQ.NAME), "QQ");
        } else if ("2".equals(status)) {
            toBindPlatform(ShareSDK.getPlatform(SinaWeibo.NAME), "微博");
        }
    }

    /**
     * 同登录页的微信授权：已有授权直接用，否则取用户资料，onComplete 里接着绑定
     */
    private void toBindPlatform(Platform platform, String name) {
        // Without the platform's client installed the user sees a toast and the screen closes.
        if (platform.isClientValid()) {
            // An existing authorisation with a stored user id is reused by calling onComplete
            // directly with ACTION_USER_INFOR and no data map.
            if (platform.isAuthValid() && platform.getDb().getUserId() != null) {
                onComplete(platform, Platform.ACTION_USER_INFOR, null);
                return;
            }
            platform.setPlatformActionListener(this);
            platform.SSOSetting(true);
            ShareSDK.setActivity(this);
            // Requests the authorised user's profile; the result arrives in onComplete, onError or
            // onCancel through the listener set above.
            platform.showUser(null);
        } else {
            ToastUtils.showShort("您的设备未安装" + name + "客户端，请先安装" + name);
            finish();
        }
    }

    /**
     * 授权取得的账号和资料用来绑定手机号
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("授权成功");
        // Only user-info results copy account data; other actions just show the toast.
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();
            wechatBindPhonePost.unionId = db.getUserId();
            // For QQ the account id is also sent with the code request; Weibo leaves it unset.
            if ("1".equals(getIntent().getStringExtra("status"))) {
                memberGetCodePost.qq_open_id = db.getUserId();
            }
            // Writes the profile into this activity's own intent, so the bind success handler
            // saves avatar and nickname just as it does for WeChat extras.
            getIntent().putExtra("avatar", db.getUserIcon()).putExtra("nickname", db.getUserName());
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("授权失败");
        finish();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消授权");
        finish();
    }

    @Override
    public void onClick(View v) {
        // Read once for both buttons, trimmed of surrounding spaces.
        String phone = phoneEd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.three_bound_get_code:
                // The code is requested only when PhoneUtils.checkPhone accepts the number.
                if (PhoneUtils.checkPhone(phone)) {
                    memberGetCodePost.type = "2";
                    memberGetCodePost.phone = phone;
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.three_bound_confirm:
                if (!PhoneUtils.checkPhone(phone)) {
                    return;
                }
                // Submitting before a code was successfully requested is refused.
                if (!isGetVer) {
                    ToastUtils.showShort("请先获取验证码");
                    return;
                }
                String code = codeEd.getText().toString().trim();
                if (TextUtil.isNull(code)) {
                    ToastUtils.showShort(codeEd.getHint());
                    return;
                }
                // Only 4- or 6-character codes pass; a 5-character entry is rejected.
                if (code.length() != 4 && code.length() != 6) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                wechatBindPhonePost.phone = phone;
                wechatBindPhonePost.code = code;
                // The phone given as an extra argument comes back as object in onSuccess.
                wechatBindPhonePost.execute(context, true, phone);
                break;
        }
    }
}
