/*
 * Drives the phone-number step of sign-up: the user types a number, must tick the agreement view,
 * and a code request is sent; when the server answers with code 0 the screen moves on to
 * WriteverActivity carrying the same number. The same click handler opens the two agreement pages
 * in WebActivity and offers a customer-service call. That call passes through a confirm dialog and
 * a CALL_PHONE runtime request before the dialer opens, and PermissionGen links the request to
 * callPhone through request code 89.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.AgreementView;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_ed_phone)
    EditText mRegisterEdPhone;
    @BindView(R.id.register_next)
    LinearLayout mRegisterNext;
    @BindView(R.id.register_agreen)
    AgreementView agreementView;
    @BindView(R.id.register_agreement)
    TextView agreement;
    @BindView(R.id.register_connect_kf)
    TextView mRegisterConnectKf;
    /**
     * Read once from preferences when the activity object is constructed; callPhone dials this
     * cached value, while the confirm dialog re-reads preferences to decide whether to ask for the
     * permission at all.
     */
    private String phone = MyApplication.basePreferences.readContact();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();

    }

    public void initView() {
        // The bound fields stay null until this runs, so it has to follow setContentView and come
        // before ChangeUtils touches mRegisterNext.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.fast_register));
        ChangeUtils.setViewColor(mRegisterNext);
    }

    @OnClick({R.id.register_next,R.id.register_connect_kf,R.id.register_agreement,R.id.register_private})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_next:
                // The trimmed text must pass PhoneUtils.checkPhone before the agreement is even
                // checked; an invalid number falls through to break and nothing is sent.
                if (PhoneUtils.checkPhone(mRegisterEdPhone.getText().toString().trim())) {
                    if(!agreementView.isCheck()){
                        ToastUtils.showShort("请同意协议");
                        return;
                    }
                    // The number is stored on the request object itself, so the success callback
                    // can read it back from memberGetCodePost.phone when passing it to the next
                    // screen.
                    memberGetCodePost.phone = mRegisterEdPhone.getText().toString().trim();
                    memberGetCodePost.type = "1";
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.register_connect_kf:
                new AffirmLeftConfirmDialog(this,getResources().getString(R.string.ts),"需要获取拨号权限，以方便您联系客服",getResources().getString(R.string.confirm)){
                    @Override
                    public void onAffirm() {
                        // CALL_PHONE is requested only when a contact number is stored; a grant
                        // reaches callPhone through the shared request code 89.
                        if(!TextUtil.isNull(MyApplication.basePreferences.readContact()))
                            PermissionGen.with(RegisterActivity.this)
                                    .addRequestCode(89)
                                    .permissions(
                                            Manifest.permission.CALL_PHONE).request();
                        else
                            ToastUtils.showShort("暂无客服电话");
                    }
                }.show();
                break;
            case R.id.register_agreement:
                WebActivity.startActivitys(this,"注册协议","https://online.shop.example/v2.0/html/article_view?article_id=17");
                break;
            case R.id.register_private:
                WebActivity.startActivitys(this,"隐私协议","https://online.shop.example/download/privacy_statement.html");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is required for PermissionGen to dispatch the result to the method annotated
        // with the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 89)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri date = Uri.parse("tel:"+phone);
        intent.setData(date);
        startActivity(intent);
    }

    /**
     * Field initialisers run at construction, so this request object exists before any click
     * reaches onClick. The server message is shown on every reply, but only code 0 advances to the
     * next screen.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                startActivity(new Intent(context, WriteverActivity.class).putExtra("phone", memberGetCodePost.phone));
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
    }

}
