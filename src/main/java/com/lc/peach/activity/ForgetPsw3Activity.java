/*
 * Last step of login password recovery. The phone number arrives as the "phone" extra and is set
 * on forgetLoginPswPost once in onCreate; each confirm tap only adds the password and sends. On
 * code 0 the two earlier recovery screens are closed through ActivityStack, then this one
 * finishes. checkNewPassword is static and package-visible so another screen can reuse the same
 * checks.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.ForgetLoginPswPost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

/**
 * 找回登录密码第三步：验证码已在上一步核对，这里为 "phone" 这个手机号设新密码（两次一致），
 * 成功后关闭找回密码的三个页面，回到登录页。
 */
public class ForgetPsw3Activity extends BaseActivity implements View.OnClickListener {

    private EditText psw;
    private EditText pswAgain;
    private TextView confirm;

    private ForgetLoginPswPost forgetLoginPswPost = new ForgetLoginPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ActivityStack.finishActivity(ForgetPswActivity.class);
                ActivityStack.finishActivity(Forgetpsw2Activity.class);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw3);
        setTitleName(getResources().getString(R.string.sa_set_new_psw));
        psw = findViewById(R.id.forgetpsw3_psw);
        pswAgain = findViewById(R.id.forgetpsw3_psw_again);
        confirm = findViewById(R.id.forgetpsw3_confirm);
        confirm.setOnClickListener(this);
        ChangeUtils.setViewColor(confirm);
        // The phone is fixed for the life of this screen; only the password changes between taps.
        forgetLoginPswPost.phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is given this listener, so no id check is needed.
        String password = checkNewPassword(psw, pswAgain);
        if (password != null) {
            forgetLoginPswPost.password = password;
            forgetLoginPswPost.execute(context, true);
        }
    }

    /**
     * 新密码两次输入的检查，也给修改密码页用：空的提示输入框的提示语，6~16 位，两次必须一致；
     * 通过时返回密码，否则返回 null。
     */
    static String checkNewPassword(EditText first, EditText second) {
        String password = first.getText().toString().trim();
        String again = second.getText().toString().trim();
        // The checks run in order: first empty, then length, then second empty, then equality. For
        // example, "abc" gets the length toast; "abcdef" with an empty second field gets that
        // field's hint; "abcdef" against "abcdeg" gets the mismatch toast.
        if (TextUtil.isNull(password)) {
            ToastUtils.showShort(first.getHint());
            return null;
        }
        // Length is measured after trimming and counts any characters. So 6 to 16 inclusive
        // passes: "abcdef" (6) is accepted, "abcde" (5) and a 17-character entry are not.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showShort("密码长度为6-16位");
            return null;
        }
        if (TextUtil.isNull(again)) {
            ToastUtils.showShort(second.getHint());
            return null;
        }
        if (!password.equals(again)) {
            ToastUtils.showShort("两次新密码输入不一致");
            return null;
        }
        return password;
    }
}
