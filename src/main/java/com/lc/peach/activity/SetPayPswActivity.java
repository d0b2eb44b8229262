/*
 * First step of setting a payment password: keypad taps are turned into digits in the password
 * field, and when the field reports its input finished, the password goes to SetPayPswNextActivity
 * as the "pwd" extra for confirmation. EventBus registration happens in initView and ends in
 * onDestroy. While registered, a SecurityType event, which the confirmation screen posts once the
 * server accepts the password, closes this screen too.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.view.Keyboard;
import com.lc.peach.view.PayEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetPayPswActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.payedit)
    PayEditText payEditText;
    @BindView(R.id.keyboard)
    Keyboard keyboard;

    /**
     * Any SecurityType event ends this screen, so after a successful save the user is not sent
     * back to the entry step.
     */
    @Subscribe
    public void onEvent(SecurityType securityType) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_paypsw);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView; without it EventBus would keep holding and
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.setpaypsw));
        tv.setText(R.string.set_pay_pwd);
        // Positions 0 to 8 hold 1 to 9, position 9 is a blank key, 10 holds 0 and 11 is backspace;
        // the listener below depends on these indices.
        String[] arr = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
        keyboard.setKeyboardKeys(arr);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // For example position 10 passes "0" to the field, while a tap on blank position 9
                // matches neither branch and is ignored.
                if (position < 11 && position != 9) {  //点击0~9按钮
                    payEditText.add(value);
                } else if (position == 11) { //点击退格键
                    payEditText.remove();
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                // Cleared before leaving, so that when the confirmation screen finishes after a
                // mismatch, this screen shows an empty field for a new attempt.
                payEditText.removeAll();

                startActivity(new Intent(context, SetPayPswNextActivity.class).putExtra("pwd", password));
            }
        });

    }
}
