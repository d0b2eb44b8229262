/*
 * Shows two rows that open the change-payment-password and forgot-payment-password screens, each
 * passed as a class to startVerifyActivity; ButterKnife binds the rows and sends their clicks to
 * onClick.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;

public class PayPswActivity extends BaseActivity {
    @BindView(R.id.change_psw)
    RelativeLayout mChangePsw;
    @BindView(R.id.forget_psw)
    RelativeLayout mForgetPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypsw);
        initView();
    }


    public void initView() {
        // Must run after setContentView in onCreate, because binding searches the inflated layout
        // for the two row ids.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.paypsw));
    }

    @OnClick({R.id.change_psw, R.id.forget_psw})
    public void onClick(View view) {
        // Each case passes only a target class, so what happens before that screen opens is
        // decided by startVerifyActivity.
        switch (view.getId()) {
            case R.id.change_psw:
                startVerifyActivity(ChangePayPswActivity.class);
                break;
            case R.id.forget_psw:
                startVerifyActivity(ForgetPayPswActivity.class);
                break;
        }
    }
}
