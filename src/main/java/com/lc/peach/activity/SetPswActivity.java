/*
 * Last step of registration: the user enters a login password for the phone number and code passed
 * in as extras. Tapping complete sends RegisterPost; on code 0 the new member's id, token, avatar,
 * phone and nickname are saved, then a chain of requests runs: CombinePost, then
 * DistributionBindPost when a superior id is stored, then DistributionInfomationPost, which
 * records whether the member has a distribution id. After CombinePost succeeds, the activity stack
 * is cut back to the goods detail screen or the main screen. A second button requests call
 * permission and opens the dialer with the stored contact number.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CombinePost;
import com.lc.peach.conn.DistributionBindPost;
import com.lc.peach.conn.DistributionInfomationPost;
import com.lc.peach.conn.RegisterPost;
import com.lc.peach.entity.DistriInfomationList;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.MyPassWord;
import com.lc.peach.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 设置登录密码
 */

public class SetPswActivity extends BaseActivity {

    @BindView(R.id.setpsw_ed_ma)
    MyPassWord mSetpswEdMa;
    @BindView(R.id.setpsw_visible)
    VisibleView mSetpswVisible;
    @BindView(R.id.setpsw_complete)
    LinearLayout mSetpswComplete;
    /**
     * Taken from the intent extra in initView; member_id is filled only after a successful
     * registration.
     */
    public String phone = "";
    public String member_id = "";
    @BindView(R.id.setpsw_connect_kf)
    TextView mSetpswConnectKf;

    /**
     * Its success callback is empty; the follow-up request is chained from onEnd instead, so the
     * distribution lookup is started from there.
     */
    private DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The callbacks read this field when they run, not when they are built, so its later
            // declaration does not leave it null here.
            distributionInfomationPost.execute(false);
        }

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
        }
    });

    /**
     * Runs only after registration has stored the new member's data, and acts only when its own
     * reply has code 0.
     */
    private CombinePost combinePost = new CombinePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // With a stored superior id the member is bound first and the lookup follows from
                // the bind callback; otherwise the lookup runs directly, so it starts exactly once
                // either way.
                if (!TextUtil.isNull(MyApplication.basePreferences.getSuperiorId())) {
                    distributionBindPost.execute(false);
                } else {
                    distributionInfomationPost.execute(false);

                }

                setBroad(2);
                // The static flag is reset after use so a later login is not sent back to the
                // goods detail screen.
                if (GoodDeatilsActivity.receive_noLogin) {
                    MyApplication.INSTANCE.retainActivity(GoodDeatilsActivity.class);
                    GoodDeatilsActivity.receive_noLogin = false;
                } else {
                    MyApplication.INSTANCE.retainActivity(MainActivity.class);
                }

            }
        }
    });

    /**
     * Stores the distribution state: no current entry saves false with id "0", otherwise true with
     * the returned distribution_id.
     */
    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
        @Override
        public void onSuccess(String toast, int type, DistriInfomationList list) throws Exception {
            if (list.data.cur == null) {
                MyApplication.basePreferences.saveIsDistribution(false);
                MyApplication.basePreferences.saveDistributionId("0");
            } else {
                MyApplication.basePreferences.saveIsDistribution(true);
                MyApplication.basePreferences.saveDistributionId(list.data.cur.distribution_id);

            }
        }
    });

    /**
     * Its phone and code come from the intent extras in initView; password and superior are set
     * when the complete button is tapped.
     */
    private RegisterPost registerPost = new RegisterPost(new AsyCallBack<RegisterPost.Info>() {


        @Override
        public void onSuccess(String toast, int type, RegisterPost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 counts as a new account; the server's message is shown in every case.
            if (info.code == 0) {
                member_id = info.member_id;
                MyApplication.basePreferences.saveUid(info.member_id);
                MyApplication.basePreferences.saveMemberId(member_id);
                MyApplication.basePreferences.saveAvatar(info.avatar);
                // The phone is read back from the request object, which holds the number that was
                // actually registered.
                MyApplication.basePreferences.savePhone(registerPost.phone);
                MyApplication.basePreferences.saveToken(info.token);
                MyApplication.basePreferences.saveNickname(info.nickname);
                // Started only after token and ids are saved, so the follow-up request runs for
                // the logged-in member.
                combinePost.execute(true, 0);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_psw);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.set_psw));
        ChangeUtils.setViewColor(mSetpswComplete);


        // Chained assignment: the phone extra goes to both the request and the public phone field.
        registerPost.phone = phone = getIntent().getStringExtra("phone");
        registerPost.code = getIntent().getStringExtra("code");

        mSetpswVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isChecked) {
                // Checking the visibility toggle turns password masking off, and unchecking turns
                // it back on.
                mSetpswEdMa.isPassword(!isChecked);
            }
        });

    }

    @OnClick({R.id.setpsw_complete, R.id.setpsw_connect_kf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setpsw_complete:  //完成
                try {
                    // The superior id is read at tap time, so a value saved after the screen
                    // opened is still sent.
                    registerPost.password = mSetpswEdMa.getTextString(null);
                    registerPost.superior = MyApplication.basePreferences.getSuperiorId();
                    registerPost.execute(context, true);
                } catch (Exception e) {
                }
                break;
            case R.id.setpsw_connect_kf:   //联系客服
                // Without a stored contact number only a toast is shown and no permission is
                // requested.
                if (!TextUtil.isNull(MyApplication.basePreferences.readContact()))
                    PermissionGen.with(this)
                            .addRequestCode(89)
                            .permissions("android.permission.CALL_PHONE")
                            .request();
                else
                    ToastUtils.showShort("暂无客服电话");


                break;


        }
    }

    /**
     * Hands the result to PermissionGen, which calls the method annotated with the matching
     * request code when the permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code 89 ties this method to the request made in onClick.
     */
    @PermissionSuccess(requestCode = 89)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + MyApplication.basePreferences.readContact()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still showing so it does not stay up after the screen is gone.
        ToastUtils.cancel();
    }
}
