/*
 * Shows the account security rows and opens the page each one needs. The login password row always
 * opens the same page. The pay password page depends on whether SecurityPost reports a password as
 * set, and the phone page depends on whether a phone is stored locally. The phone label is read
 * from preferences on create, on every resume and on each SecurityType event. The pay password
 * state is fetched again on that event.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.SecurityPost;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号安全（设置页进入）：登录密码、支付密码、绑定手机三行。SecurityPost 告诉是否已设支付密码：
 * 已设去支付密码页（修改/忘记），没设去设置支付密码；手机号没绑定去绑定，已绑定去更换。
 * 支付密码或手机变了（SecurityType）时重新取并刷新。
 */
public class SecurityActivity extends BaseActivity implements View.OnClickListener {

    private TextView payPswState;
    private TextView phoneTv;
    /**
     * Stays 0 until SecurityPost answers, so a tap before then opens SetPayPswActivity.
     */
    private String passwordState = "0";

    private SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
            passwordState = info.password_state;
            // Only 1 counts as set; any other value, null included, shows the unset text.
            payPswState.setText(getString("1".equals(passwordState) ? R.string.sb_pay_psw_set : R.string.sb_pay_psw_unset));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        setTitleName(getString(R.string.sb_security));
        payPswState = findViewById(R.id.security_pay_psw_state);
        phoneTv = findViewById(R.id.security_phone_number);
        findViewById(R.id.security_login_psw).setOnClickListener(this);
        findViewById(R.id.security_pay_psw).setOnClickListener(this);
        findViewById(R.id.security_phone).setOnClickListener(this);
        // Registered before the first request and removed in onDestroy, so SecurityType events
        // reach this screen only while it exists.
        EventBus.getDefault().register(this);
        showPhone();
        securityPost.execute(context, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPhone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SecurityType securityType) {
        showPhone();
        securityPost.execute(context, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.security_login_psw:
                startVerifyActivity(LoginPswActivity.class);
                break;
            case R.id.security_pay_psw:
                startVerifyActivity("1".equals(passwordState) ? PayPswActivity.class : SetPayPswActivity.class);
                break;
            case R.id.security_phone:
                // The stored phone is read at tap time, so a phone bound elsewhere changes the
                // target page without a reload.
                startVerifyActivity(TextUtil.isNull(MyApplication.basePreferences.getPhone()) ? BingPhoneActivity.class : ModifyBingPhoneActivity.class);
                break;
        }
    }

    /**
     * 13812345678 显示成 138****5678；没绑定显示“未绑定”。
     */
    private void showPhone() {
        String phone = MyApplication.basePreferences.getPhone();
        if (TextUtil.isNull(phone)) {
            phoneTv.setText(getString(R.string.sb_phone_unbound));
        } else if (phone.length() == 11) {
            phoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            phoneTv.setText(phone);
        }
    }
}
