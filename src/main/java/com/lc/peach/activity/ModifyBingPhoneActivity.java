/*
 * First step of changing the bound phone: shows the current saved number read-only, requests an
 * SMS code for it with type "2", and on the right-hand button checks the entered code through
 * CheckSmsPost. A check that returns code 0 opens ModifyBindPhoneNextActivity, where the new
 * number is entered. isGetVer blocks the check until a code request returns code 0.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CheckSmsPost;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.conn.ModifyBindPhonePost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class ModifyBingPhoneActivity extends BaseActivity {
    @BindView(R.id.bind_phone_phone)
    EditText mBindPhonePhone;
    @BindView(R.id.bind_phone_ver)
    EditText mBindPhoneVer;
    @BindView(R.id.bind_phone_getver)
    AppGetVerification mBindPhoneGetver;

    public boolean isGetVer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_phone);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.change_phone));
        setRightName(getResources().getString(R.string.next));
        // The field is filled from the saved number and disabled, so the code is always requested
        // for the current number.
        mBindPhonePhone.setText(MyApplication.basePreferences.getPhone());
        // Puts the cursor after the last digit; setText and setSelection both read the same saved
        // value, so the index always fits.
        mBindPhonePhone.setSelection(MyApplication.basePreferences.getPhone().length());
        mBindPhonePhone.setEnabled(false);
        ChangeUtils.setTextColor(mBindPhoneGetver);
    }

    @Override
    public void onRightClick(View v) {
        // The saved number is validated again; if it fails, the method stops without its own
        // toast.
        if(!PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim()))
            return;
        if(!isGetVer){
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        if(TextUtil.isNull(mBindPhoneVer.getText().toString().trim())){
            ToastUtils.showShort(mBindPhoneVer.getHint());
            return;
        }
        // Only trimmed codes of length 4 or 6 go to the server; a 5-digit code shows the error
        // toast instead.
        if (mBindPhoneVer.getText().toString().trim().length() == 4 || mBindPhoneVer.getText().toString().trim().length() == 6) {
            checkSmsPost.code = mBindPhoneVer.getText().toString().trim();
            checkSmsPost.phone = mBindPhonePhone.getText().toString().trim();
            // Type "2" matches the type used when the code was requested in onClick.
            checkSmsPost.type = "2";
            checkSmsPost.execute(context, true);
        } else {
            ToastUtils.showShort("验证码位数有误");
        }
    }

    @OnClick(R.id.bind_phone_getver)
    public void onClick() {
        // Type is assigned before the number check, so it is set even when the check returns
        // early.
        memberGetCodePost.type = "2";
        if(!PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim()))
            return;
        memberGetCodePost.phone = mBindPhonePhone.getText().toString().trim();
        memberGetCodePost.execute(context, true);
    }

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {


        @Override
        public void onSuccess(String toast, int type, Info memberGetCodeModel) throws Exception {
            ToastUtils.showShort(memberGetCodeModel.message);
            // A response with code -1 shows its message and stops there: no countdown and isGetVer
            // unchanged.
            if (memberGetCodeModel.code == -1) {
                return;
            }
            // Any other code starts the countdown, but only code 0 enables the check step.
            mBindPhoneGetver.startCountDown();
            if(memberGetCodeModel.code == 0){
                isGetVer = true;
            }
        }
    });

    private ModifyBindPhonePost modifyBindPhonePost = new ModifyBindPhonePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if(info.code == 0){
                startActivity(new Intent(context,ModifyBindPhoneNextActivity.class));
                finish();
            }

        }
    });

    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {


        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The next step opens without finish, so this screen stays in the back stack
                // underneath it.
                startActivity(new Intent(context,ModifyBindPhoneNextActivity.class));
            }
        }

        // On failure, the error is shown in a toast and the screen stays as it is.
        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });
}
