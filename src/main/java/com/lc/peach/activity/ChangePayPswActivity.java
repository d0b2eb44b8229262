/*
 * Verifies the bound phone by SMS before a new payment password can be set. The phone number is
 * read once in onCreate and used by both buttons. Get-code sends MemberGetCodePost and starts the
 * countdown only on a success code. Next checks the typed code locally, sends CheckSmsPost, and on
 * success opens SetPayPswActivity and closes this screen.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CheckSmsPost;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

/**
 * 修改支付密码：先用绑定手机号的验证码（类型 2）确认身份，通过后进入设置支付密码的两步键盘页
 * （SetPayPswActivity → SetPayPswNextActivity → SetPayPasswordPost）。
 */
public class ChangePayPswActivity extends BaseActivity implements View.OnClickListener {

    private TextView phoneTv;
    private EditText codeEd;
    private AppGetVerification getVerification;
    private String phone;

    /**
     * Shows the server message for either outcome; only code 0 starts the countdown.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                getVerification.startCountDown();
            }
        }
    });

    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // finish() removes this verification screen, so going back from the password step does
            // not return here.
            if (info.code == 0) {
                startActivity(new Intent(context, SetPayPswActivity.class));
                finish();
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_psw);
        setTitleName(getResources().getString(R.string.sa_change_pay_psw));
        phoneTv = findViewById(R.id.change_pay_phone);
        codeEd = findViewById(R.id.change_pay_code);
        getVerification = findViewById(R.id.change_pay_get_code);
        TextView next = findViewById(R.id.change_pay_next);
        getVerification.setOnClickListener(this);
        next.setOnClickListener(this);
        ChangeUtils.setViewColor(next);
        phone = MyApplication.basePreferences.getPhone();
        // Shows the phone masked by PhoneUtils.getAsteriskPhone, or an empty line when no phone is
        // stored.
        phoneTv.setText(TextUtil.isNull(phone) ? "" : "验证码将发送至 " + PhoneUtils.getAsteriskPhone(phone));
    }

    @Override
    public void onClick(View v) {
        // 没有绑定手机号时无法验证身份。
        if (TextUtil.isNull(phone)) {
            ToastUtils.showShort("请先绑定手机号");
            return;
        }
        switch (v.getId()) {
            case R.id.change_pay_get_code:
                // The same type "2" is given to checkSmsPost below, so the code is sent and
                // checked under one type.
                memberGetCodePost.type = "2";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.change_pay_next:
                String code = codeEd.getText().toString().trim();
                if (TextUtil.isNull(code)) {
                    // The input's hint text is reused as the prompt.
                    ToastUtils.showShort(codeEd.getHint());
                    return;
                }
                // Only 4- or 6-character codes pass after trimming; for example "12345" is
                // rejected before any request is sent.
                if (code.length() != 4 && code.length() != 6) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                checkSmsPost.type = "2";
                checkSmsPost.phone = phone;
                checkSmsPost.code = code;
                checkSmsPost.execute(context, true);
                break;
        }
    }
}
