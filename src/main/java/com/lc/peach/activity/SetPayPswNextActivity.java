/*
 * Second step of setting a payment password: the same keypad and layout collect the password again
 * and compare it with the "pwd" extra from the first step. A match is sent through
 * SetPayPasswordPost, and a reply with code 0 posts SecurityType on EventBus, which closes the
 * first step, then closes this one. A mismatch shows a toast and finishes this screen, which
 * returns the user to the first step to start over.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.SetPayPasswordPost;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.view.Keyboard;
import com.lc.peach.view.PayEditText;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class SetPayPswNextActivity extends BaseActivity {

    @BindView(R.id.payedit)
    PayEditText payEditText;
    @BindView(R.id.keyboard)
    Keyboard keyboard;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Built with the activity so its callback can show toasts and call finish; the server message
     * is shown for every successful response, whatever its code.
     */
    private SetPayPasswordPost setPayPasswordPost = new SetPayPasswordPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 counts as saved; any other code keeps the user on this screen.
            if (info.code == 0) {
                EventBus.getDefault().post(new SecurityType());
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_paypsw);
        initView();
    }


    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.setpaypsw));
        tv.setText(R.string.ensure_pwd);
        String[] arr = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
        keyboard.setKeyboardKeys(arr);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Same key mapping as the first step: indices 0 to 8 and 10 are digits, 9 does
                // nothing, 11 deletes one character.
                if (position < 11 && position != 9) {  //点击0~9按钮
                    payEditText.add(value);
                } else if (position == 11) { //点击退格键
                    payEditText.remove();
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String pay_password) {
                // If the first step supplied no extra, getStringExtra gives null, equals returns
                // false and the mismatch path runs.
                if (pay_password.equals(getIntent().getStringExtra("pwd"))) {
                    setPayPasswordPost.pay_password = pay_password;
                    // The password is placed on the request object first, because execute sends
                    // whatever that field holds.
                    setPayPasswordPost.execute();
                } else {
                    ToastUtils.showShort("两次新密码输入不一致");
                    finish();
                }

            }
        });

    }
}
