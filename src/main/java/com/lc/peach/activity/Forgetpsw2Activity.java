/*
 * Second step of password recovery: it shows the masked phone number passed in the intent, lets
 * the user ask for a new SMS code, and checks the entered code with the server. onCreate reads the
 * phone extra and starts the countdown on the get-code control at once. Both request objects send
 * that same phone. A code check whose result code is 0 opens ForgetPsw3Activity with the phone.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.CheckSmsPost;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

public class Forgetpsw2Activity extends BaseActivity {
    @BindView(R.id.forgetpsw2_phone)
    TextView mForgetpsw2Phone;
    @BindView(R.id.forgetpsw2_ed_ma)
    EditText mForgetpsw2EdMa;
    @BindView(R.id.forgetpsw2_get_verification)
    AppGetVerification mForgetpsw2GetVerification;
    @BindView(R.id.forgetpsw2_next)
    LinearLayout mForgetpsw2Next;

    /**
     * Phone number read from the "phone" extra in onCreate and sent with both requests.
     */
    public String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpsw2);
        ButterKnife.bind(this);
        setTitleName(this.getResources().getString(R.string.forget_psw_no));
        ChangeUtils.setViewColor(mForgetpsw2Next);

        phone = getIntent().getStringExtra("phone");
        mForgetpsw2Phone.setText(PhoneUtils.getAsteriskPhone(phone));
        // The countdown starts without a request here, so the control is already in its waiting
        // state when the screen opens.
        mForgetpsw2GetVerification.startCountDown();
    }

    /**
     * Reused for each resend; on success it restarts the countdown so the user waits before asking
     * again.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            mForgetpsw2GetVerification.startCountDown();
        }
    });

    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 moves on; any other code only shows the server message.
            if(info.code == 0){
                startActivity(new Intent(context,ForgetPsw3Activity.class).putExtra("phone",phone));
            }
        }
    });

    @OnClick({R.id.forgetpsw2_get_verification, R.id.forgetpsw2_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpsw2_get_verification:
                // Type "2" is sent with both requests made from this screen.
                memberGetCodePost.type = "2";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context,true);
                break;
            case R.id.forgetpsw2_next:
                // A blank code shows the field's hint as the toast and stops.
                if(TextUtil.isNull(mForgetpsw2EdMa.getText().toString().trim())){
                    ToastUtils.showShort(mForgetpsw2EdMa.getHint());
                    return;
                }
                // Accepts only 4 or 6 characters after trimming. For example, "12345" is rejected
                // with a toast and "123456" passes.
                if ((mForgetpsw2EdMa.getText().toString().trim().length() != 4) && (mForgetpsw2EdMa.getText().toString().trim().length() != 6)) {
                    ToastUtils.showShort("验证码位数有误");
                    return;
                }
                checkSmsPost.type = "2";
                checkSmsPost.phone = phone;
                checkSmsPost.code = mForgetpsw2EdMa.getText().toString().trim();
                checkSmsPost.execute(context);
                break;
        }
    }
}
