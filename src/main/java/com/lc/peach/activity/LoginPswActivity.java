/*
 * Shows the login-password menu with two rows. Tapping the change row opens ChangePswActivity and
 * the forget row opens ForgetPswActivity, both through startVerifyActivity.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;

public class LoginPswActivity extends BaseActivity {
    @BindView(R.id.change_psw)
    RelativeLayout mChangePsw;
    @BindView(R.id.forget_psw)
    RelativeLayout mForgetPsw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginpws);
        initView();
    }
    /**
     * ButterKnife.bind has to follow setContentView, which onCreate guarantees, because the
     * binding looks up both rows in the window's views.
     */
    public void initView(){
        ButterKnife.bind(this);
        setTitleName(getString(R.string.dlmm));
    }

    @OnClick({R.id.change_psw, R.id.forget_psw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_psw:
                startVerifyActivity(ChangePswActivity.class);
                break;
            case R.id.forget_psw:
                startVerifyActivity(ForgetPswActivity.class);
                break;
            // Any other id reaches the default branch and is ignored.
            default:break;
        }
    }
}
