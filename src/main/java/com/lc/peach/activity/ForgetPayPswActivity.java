/*
 * Resets the payment password in two requests chained through shared post objects. On confirm, the
 * form is checked locally first: phone, code length, and the password pair. The phone and new
 * password are then stored on forgetPayPswPost, and only checkSmsPost is executed. Its callback
 * fires forgetPayPswPost once the code is accepted, so the second request sends the values
 * captured at that tap. The "get code" button and the confirm button share one onClick, which
 * reads the phone field once for either branch.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CheckSmsPost;
import com.lc.peach.conn.ForgetPayPswPost;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记支付密码：手机号（默认是绑定的手机号）收类型 2 的验证码，核对通过后用 ForgetPayPswPost
 * 设新的 6 位支付密码；成功时发 SecurityType，收银台据此认为已有支付密码。
 */
public class ForgetPayPswActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEd;
    private EditText codeEd;
    private EditText pswEd;
    private EditText pswAgainEd;
    private AppGetVerification getVerification;

    /**
     * The server message is shown whatever the outcome, but the countdown starts only on code 0.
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

    /**
     * 验证码通过后才提交新支付密码。
     */
    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // forgetPayPswPost is declared below, but this anonymous callback reads the field
                // only when it runs, after every field is initialised. It relies on phone and
                // pay_password having been set in onClick before checkSmsPost was executed.
                forgetPayPswPost.execute(context, true);
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    private ForgetPayPswPost forgetPayPswPost = new ForgetPayPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The event is posted before finish() so subscribers hear of the new payment
                // password even though this screen is closing.
                SecurityType securityType = new SecurityType();
                securityType.type = "pay";
                EventBus.getDefault().post(securityType);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_psw);
        setTitleName(getResources().getString(R.string.sa_forget_pay_psw));
        phoneEd = findViewById(R.id.forget_pay_phone);
        codeEd = findViewById(R.id.forget_pay_code);
        pswEd = findViewById(R.id.forget_pay_psw);
        pswAgainEd = findViewById(R.id.forget_pay_psw_again);
        getVerification = findViewById(R.id.forget_pay_get_code);
        TextView confirm = findViewById(R.id.forget_pay_confirm);
        getVerification.setOnClickListener(this);
        confirm.setOnClickListener(this);
        ChangeUtils.setViewColor(confirm);
        // The stored phone only pre-fills the field; the number actually sent is whatever the
        // field holds when a button is tapped.
        String phone = MyApplication.basePreferences.getPhone();
        if (!TextUtil.isNull(phone)) {
            phoneEd.setText(phone);
        }
    }

    @Override
    public void onClick(View v) {
        // The phone is read once here and used by both branches below, trimmed so surrounding
        // spaces do not fail checkPhone.
        String phone = phoneEd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.forget_pay_get_code:
                // A code is requested only for a number checkPhone accepts; type "2" must match
                // the type later sent with checkSmsPost.
                if (PhoneUtils.checkPhone(phone)) {
                    memberGetCodePost.type = "2";
                    memberGetCodePost.phone = phone;
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.forget_pay_confirm:
                if (!PhoneUtils.checkPhone(phone)) {
                    return;
                }
                String code = codeEd.getText().toString().trim();
                if (TextUtil.isNull(code)) {
                    ToastUtils.showShort(codeEd.getHint());
                    return;
                }
                // The length is counted in characters after trimming: "1234" and "123456" pass,
                // while "12345" or "1234567" get the length toast.
                if (code.length() != 4 && code.length() != 6) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                // checkPayPassword has already shown its own toast when it returns null, so
                // nothing more is needed here.
                String password = checkPayPassword(pswEd, pswAgainEd);
                if (password == null) {
                    return;
                }
                // These must be set before checkSmsPost runs, because its success callback
                // executes forgetPayPswPost with whatever these fields hold.
                forgetPayPswPost.phone = phone;
                forgetPayPswPost.pay_password = password;
                // Same type "2" as the code request, so the server verifies the code against that
                // kind of send.
                checkSmsPost.type = "2";
                checkSmsPost.phone = phone;
                checkSmsPost.code = code;
                checkSmsPost.execute(context, true);
                break;
        }
    }

    /**
     * 支付密码必须是 6 位数字且两次一致；通过时返回密码，否则提示并返回 null。
     */
    static String checkPayPassword(EditText first, EditText second) {
        String password = first.getText().toString().trim();
        // The trimmed text must be exactly six characters matching \d: "123456" passes, while
        // "12345", "1234567" and "12a456" fail and show the first field's hint.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showShort(first.getHint());
            return null;
        }
        // The second entry is trimmed too, so "123456 " matches "123456"; only an exact match
        // after trimming returns the password.
        if (!password.equals(second.getText().toString().trim())) {
            ToastUtils.showShort("两次新密码输入不一致");
            return null;
        }
        return password;
    }
}
