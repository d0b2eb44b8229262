/*
 * Customer-service screen with a hotline row. phone starts from the saved contact, and a
 * ServiceHotlineGet request at startup replaces it and the row's text when the server returns code
 * 0. Tapping the hotline row first checks phone. If it is set, a dialog explains the
 * request for call permission, and PermissionGen then asks for CALL_PHONE with request code 102.
 * The system result is passed back to PermissionGen, which calls callPhone on grant; callPhone
 * dials phone.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.ServiceHotlineGet;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.khfu_rl_phone)
    RelativeLayout mKhfuRlPhone;
    @BindView(R.id.khfu_rl_zxkf)
    RelativeLayout mKhfuRlZxkf;
    /**
     * Read once when the activity object is built, before onCreate runs.
     */
    public String phone = MyApplication.basePreferences.readContact();
    private ServiceHotlineGet serviceHotlineGet = new ServiceHotlineGet(new AsyCallBack<ServiceHotlineGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, ServiceHotlineGet.Info info) throws Exception {
            // Sets the field and the row's second child in one assignment, so both show the
            // server's number.
            if (info.code == 0){
                ((TextView) mKhfuRlPhone.getChildAt(1)).setText(phone = info.phone);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);

        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.khfw));
        serviceHotlineGet.execute();
    }

    @OnClick({R.id.khfu_rl_phone, R.id.khfu_rl_zxkf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.khfu_rl_phone:
                // Checks the phone field; with no number only a
                // toast is shown.
                if (!TextUtil.isNull(phone)) {
                    new AffirmLeftConfirmDialog(CustomerServiceActivity.this, getResources().getString(R.string.ts), "需要获取拨打电话权限，以方便您联系我们提供服务", getResources().getString(R.string.confirm)) {
                        @Override
                        public void onAffirm() {
                            try {
                                // Waits 500 ms on the calling thread before PermissionGen asks for
                                // CALL_PHONE.
                                Thread.sleep(500);
                                PermissionGen.with(CustomerServiceActivity.this)
                                        .addRequestCode(102)
                                        .permissions(Manifest.permission.CALL_PHONE)
                                        .request();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.show();
                } else {
                    ToastUtils.showShort("暂无客服电话");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forward, PermissionGen never sees the result and callPhone is never
        // invoked.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs only when request code 102 is granted. It builds the tel: URI from the phone field at
     * that moment.
     */
    @PermissionSuccess(requestCode = 102)
    public void callPhone() {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

}
