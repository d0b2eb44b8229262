/*
 * Binds a new phone number to the account, confirmed with a verification code. Tapping the code
 * button sends memberGetCodePost for a valid number; on any reply it starts the countdown, and a
 * code of 0 marks the code as requested. The right-hand "complete" button checks the number, that
 * a code was requested, and that the code has 4 or 6 characters, then sends modifyBindPhonePost.
 * When that request returns code 0, the number is saved to preferences, a SecurityType event is
 * posted and the screen closes.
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
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BingPhoneActivity extends BaseActivity {


    @BindView(R.id.bind_phone_phone)
    EditText mBindPhonePhone;
    @BindView(R.id.bind_phone_ver)
    EditText mBindPhoneVer;
    @BindView(R.id.bind_phone_getver)
    AppGetVerification mBindPhoneGetver;
    /**
     * Set to true only by a code-request reply with code 0, and never reset, so one successful
     * request unlocks submission for the rest of the screen's life.
     */
    public boolean isGetVer;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The countdown starts on any reply, even when code is not 0 and isGetVer stays false.
            mBindPhoneGetver.startCountDown();
            if (info.code == 0) {
                isGetVer = true;
            }

        }
    });

    private ModifyBindPhonePost modifyBindPhonePost = new ModifyBindPhonePost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Saves the phone value stored on the request before it was sent, not the field's
                // current text, so edits made while the request runs are not saved.
                MyApplication.basePreferences.savePhone(modifyBindPhonePost.phone);
                // Lets subscribers to SecurityType know the bound phone has changed before this
                // screen finishes.
                EventBus.getDefault().post(new SecurityType());
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_phone);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.bind_phone));
        setRightName(getResources().getString(R.string.complete));
    }

    /**
     * If PhoneUtils.checkPhone rejects the number, nothing below runs and no request is sent.
     */
    @Override
    public void onRightClick(View view) {
        //绑定手机号事件
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {

            if (!isGetVer) {
                ToastUtils.showShort("请先获取验证码");
                return;
            }

            if (TextUtil.isNull(mBindPhoneVer.getText().toString().trim())) {
                ToastUtils.showShort(mBindPhoneVer.getHint());
                return;
            }
            // Only 4 or 6 characters pass: "1234" and "123456" are sent, while "12345" is rejected
            // with a toast.
            if (mBindPhoneVer.getText().toString().trim().length() != 4 && mBindPhoneVer.getText().toString().trim().length() != 6) {
                ToastUtils.showShort("验证码位数有误");
                return;
            }
            // Code and phone are copied onto the request object, which its success callback later
            // reads back.
            modifyBindPhonePost.code = mBindPhoneVer.getText().toString().trim();
            modifyBindPhonePost.phone = mBindPhonePhone.getText().toString().trim();
            modifyBindPhonePost.execute(context, true);

        }
    }

    @OnClick(R.id.bind_phone_getver)
    public void onClick() {
        // The type is set to "2" on every tap, before the phone check, so it is in place whichever
        // number is sent.
        memberGetCodePost.type = "2";
        if (PhoneUtils.checkPhone(mBindPhonePhone.getText().toString().trim())) {
            memberGetCodePost.phone = mBindPhonePhone.getText().toString().trim();
            memberGetCodePost.execute(context, true);
        }

    }
}
