/*
 * First step of login password recovery. A phone number accepted by checkPhone gets a type "2"
 * code sent to it. Only a code 0 reply opens the second step, carrying the number as the "phone"
 * extra. The two view fields are not looked up in this class and are used only after
 * setContentView.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 找回登录密码第一步：输入手机号，发送类型 2 的验证码，成功后带着手机号进入 Forgetpsw2Activity
 * （它进来就开始倒计时）。
 */
public class ForgetPswActivity extends BaseActivity {

    /**
     * Package-visible and unassigned here; both stay null until setContentView has bound the
     * layout.
     */
    EditText mForgetpswEdPhone;
    LinearLayout mForgetpswNext;

    /**
     * 只有 code 0 才进入下一步，其余只提示服务器的消息。
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Passes the number the code was actually sent to, taken from the post object
                // rather than the edit text, so edits made during the request do not change it.
                startActivity(new Intent(context, Forgetpsw2Activity.class).putExtra("phone", memberGetCodePost.phone));
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.setContentView 绑定 ForgetPswActivity_ViewBinding。
        setContentView(R.layout.activity_forget_psw);
        setTitleName(getResources().getString(R.string.sa_forget_psw));
        // Must run after setContentView, since mForgetpswNext is bound only there.
        ChangeUtils.setViewColor(mForgetpswNext);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpsw_next:
                String phone = mForgetpswEdPhone.getText().toString().trim();
                if (PhoneUtils.checkPhone(phone)) {
                    // Type "2" is the same code type the later verification step expects for this
                    // flow.
                    memberGetCodePost.type = "2";
                    memberGetCodePost.phone = phone;
                    memberGetCodePost.execute(context, true);
                }
                break;
        }
    }
}
