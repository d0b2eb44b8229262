/*
 * Second step of changing the bound phone: the user types a new number, requests an SMS code for
 * it, then submits number and code with the right-hand title button. isGetVer blocks submission
 * until a code request returns code 0. A submit that returns code 0 saves the new number to
 * basePreferences and closes the screen.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.conn.ModifyBindPhonePost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class ModifyBindPhoneNextActivity extends BaseActivity {
    @BindView(R.id.bind_phone_phone)
    EditText mBindPhonePhone;
    @BindView(R.id.bind_phone_ver)
    EditText mBindPhoneVer;
    @BindView(R.id.bind_phone_getver)
    AppGetVerification mBindPhoneGetver;

    /**
     * Set to true only by a code-request response with code 0 and never reset, so one good request
     * allows later submits.
     */
    public boolean isGetVer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_phone);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.change_phone));
        setRightName(getResources().getString(R.string.complete));
        ChangeUtils.setTextColor(mBindPhoneGetver);

    }

    @Override
    public void onRightClick(View v) {
        // An invalid number makes checkPhone return false and the method stops here without its
        // own toast.
        if (!PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim()))
            return;
        if (!isGetVer) {
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        if (TextUtil.isNull(mBindPhoneVer.getText().toString().trim())) {
            ToastUtils.showShort(mBindPhoneVer.getHint());
            return;
        }
        // Only trimmed codes of length 4 or 6 are sent; "12345" falls to the error toast.
        if (mBindPhoneVer.getText().toString().trim().length() == 4 || mBindPhoneVer.getText().toString().trim().length() == 6) {
            modifyBindPhonePost.code = mBindPhoneVer.getText().toString().trim();
            modifyBindPhonePost.phone = mBindPhonePhone.getText().toString().trim();
            // Code and phone are stored on the request object before it executes, and the success
            // callback reads the phone back from that same object.
            modifyBindPhonePost.execute(context, true);
        } else {
            ToastUtils.showShort("验证码位数有误");
        }

    }

    @OnClick(R.id.bind_phone_getver)
    public void onClick() {
        // Type "1" is set before the number check, so it is already in place however the check
        // turns out.
        memberGetCodePost.type = "1";
        if (!PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim()))
            return;
        memberGetCodePost.phone = mBindPhonePhone.getText().toString().trim();
        memberGetCodePost.execute(context, true);
    }

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {


        @Override
        public void onSuccess(String toast, int type, Info memberGetCodeModel) throws Exception {
            ToastUtils.showShort(memberGetCodeModel.message);
            // The countdown starts on any success response whatever its code, but only code 0
            // enables submission.
            mBindPhoneGetver.startCountDown();
            if (memberGetCodeModel.code == 0) {
                isGetVer = true;
            }
        }
    });
    private ModifyBindPhonePost modifyBindPhonePost = new ModifyBindPhonePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code ==0) {
                // Saves the number held on the request object, which is the one that was just
                // submitted.
                MyApplication.basePreferences.savePhone(modifyBindPhonePost.phone);
                finish();
            }
        }
    });

}
