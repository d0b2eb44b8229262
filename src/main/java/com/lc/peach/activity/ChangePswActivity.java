/*
 * Changes the login password. The click handler checks the old password and validates the two new
 * entries through ForgetPsw3Activity.checkNewPassword. It rejects a new password equal to the old
 * one, then fills UpdataLoginPswPost and sends it; the request's callback closes the screen on
 * success.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.UpdataLoginPswPost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 修改登录密码：原密码 + 两次新密码，UpdataLoginPswPost 成功后关闭。
 */
public class ChangePswActivity extends BaseActivity implements View.OnClickListener {

    private EditText oldPsw;
    private EditText newPsw;
    private EditText newPswAgain;

    /**
     * Shows the server message on any result but finishes only when code is 0, so a failed change
     * leaves the inputs on screen for another try.
     */
    private UpdataLoginPswPost updataLoginPswPost = new UpdataLoginPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        setTitleName(getResources().getString(R.string.sa_change_psw));
        oldPsw = findViewById(R.id.change_psw_old);
        newPsw = findViewById(R.id.change_psw_new);
        newPswAgain = findViewById(R.id.change_psw_again);
        TextView confirm = findViewById(R.id.change_psw_confirm);
        confirm.setOnClickListener(this);
        ChangeUtils.setViewColor(confirm);
    }

    @Override
    public void onClick(View v) {
        String old = oldPsw.getText().toString().trim();
        if (TextUtil.isNull(old)) {
            // The field's hint is reused as the prompt, so an empty old password needs no extra
            // string.
            ToastUtils.showShort(oldPsw.getHint());
            return;
        }
        // A null result means the new entries were rejected, and the click stops here.
        String password = ForgetPsw3Activity.checkNewPassword(newPsw, newPswAgain);
        if (password == null) {
            return;
        }
        // Compared as exact strings; the old password was trimmed before this.
        if (password.equals(old)) {
            ToastUtils.showShort("新密码不能与原密码相同");
            return;
        }
        updataLoginPswPost.old_password = old;
        updataLoginPswPost.password = password;
        updataLoginPswPost.execute(context, true);
    }
}
