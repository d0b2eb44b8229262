/*
 * Real-name verification form: the user enters a name, ID number and phone number, requests an SMS
 * code, then submits all four values. The code button sends SendSMSPost for the phone number and
 * starts its countdown only when the server returns code 0. The submit button checks that every
 * field is filled in, then sends InfoAddPost. On success it closes this screen and opens
 * DoInfoActivity. Every tap builds a fresh request object, so no request state is kept between
 * attempts.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.InfoAddPost;
import com.lc.peach.conn.SendSMSPost;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

/**
 * 实名认证页面
 */

public class AuthActivity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText nameEd;
    @BindView(R.id.ed_id)
    EditText idEd;
    @BindView(R.id.ed_tel)
    EditText telEd;
    @BindView(R.id.ed_yzm)
    EditText yzmEd;
    @BindView(R.id.tv_yzm)
    AppGetVerification yzmTv;
    @BindView(R.id.tv_sure)
    TextView sureTv;

    /**
     * Set to true once an SMS request succeeds with code 0; the submit handler does not read it.
     */
    public boolean isGetVer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName("信息填写");
        yzmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; no format check is made before the SMS request
                // is sent.
                if (TextUtil.isNull(telEd.getText().toString())) {
                    ToastUtils.showShort("请输入电话");
                    return;
                }
                new SendSMSPost(telEd.getText().toString(), new AsyCallBack<SendSMSPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, SendSMSPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // The server's message is shown whatever the code, so failures reported
                        // with a non-zero code still reach the user.
                        ToastUtils.showShort(toast);
                        if (info.code == 0) {
                            // The countdown starts only on code 0, so after a failed send the
                            // button stays ready for another try.
                            yzmTv.startCountDown();
                            isGetVer = true;
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.showShort(toast);
                    }
                }).execute(context);
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order of the form's fields, and the first empty one stops the
                // submit with its own prompt.
                if (TextUtil.isNull(nameEd.getText().toString())) {
                    ToastUtils.showShort("请填写用户姓名");
                    return;
                }
                if (TextUtil.isNull(idEd.getText().toString())) {
                    ToastUtils.showShort("请填写身份证号");
                    return;
                }
                if (TextUtil.isNull(telEd.getText().toString())) {
                    ToastUtils.showShort("请填写电话");
                    return;
                }
                if (TextUtil.isNull(yzmEd.getText().toString())) {
                    ToastUtils.showShort("请填写验证码");
                    return;
                }
                InfoAddPost infoAddPost = new InfoAddPost(new AsyCallBack<InfoAddPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, InfoAddPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        ToastUtils.showShort(toast);
                        // Both 0 and 200 count as success; any other code leaves the user on the
                        // form with the server's message.
                        if (info.code == 0 || info.code == 200) {
                            // Finishing first removes this form from the back stack, so Back from
                            // DoInfoActivity will not return here.
                            finish();
                            startActivity(new Intent(AuthActivity.this, DoInfoActivity.class));
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        // "err" is appended to the server text for this failure.
                        ToastUtils.showShort(toast + "err");
                    }
                });
                // The fields are filled after the callback is attached and before execute, which
                // sends them.
                infoAddPost.truename=nameEd.getText().toString();
                infoAddPost.idcard=idEd.getText().toString();
                infoAddPost.phone=telEd.getText().toString();
                infoAddPost.code =yzmEd.getText().toString();
                infoAddPost.execute(context);
            }
        });
    }
}
