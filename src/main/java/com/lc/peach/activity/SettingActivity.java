/*
 * Account settings screen: it loads the member's avatar, nickname and username through SettingPost
 * and lists rows that open other screens, clear the cache, log out or close the account. It
 * listens on EventBus from onCreate to onDestroy and reloads the profile when a UserInfo event
 * with state 1 arrives. Logging out and account closing both go through clearData, which wipes the
 * stored login fields, posts a UserInfo event with state 8, cuts the activity stack back to the
 * main screen and finishes this one.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.LOGOUTPost;
import com.lc.peach.conn.SettingPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_avatar)
    CircleImageView avatar;
    @BindView(R.id.setting_nickname)
    TextView mSettingNickname;
    @BindView(R.id.setting_username)
    TextView mSettingUsername;
    @BindView(R.id.setting_myinfomation)
    RelativeLayout mSettingMyinfomation;
    @BindView(R.id.setting_security)
    RelativeLayout mSettingSecurity;
    @BindView(R.id.setting_soundandbro)
    RelativeLayout mSettingSoundandbro;

    @BindView(R.id.setting_connect)
    RelativeLayout mSettingConnect;
    @BindView(R.id.setting_clear)
    RelativeLayout mSettingClear;
    @BindView(R.id.setting_aboutus)
    RelativeLayout mSettingAboutus;
    @BindView(R.id.setting_feedback)
    RelativeLayout mSettingFeedback;
    @BindView(R.id.setting_quit)
    RelativeLayout mSettingQuit;
    @BindView(R.id.setting_address)
    RelativeLayout mSettingAddress;

    @BindView(R.id.setting_copyright)
    RelativeLayout mSettingCopyRight;
    //注销
    @BindView(R.id.setting_cancellation_layout)
    RelativeLayout mSettingCancellation;

    @Subscribe
    public void onUserEvent(UserInfo userInfo) {
        // Only state 1 triggers a reload; the state 8 event that clearData posts also reaches this
        // method while registered, and is ignored.
        if (userInfo != null && userInfo.state == 1) {  //请求个人信息
            settingPost.execute();
        }
    }


    /**
     * Refreshes the header views; an empty avatar path shows the default image, otherwise Glide
     * loads the path with that same image as placeholder.
     */
    private SettingPost settingPost = new SettingPost(new AsyCallBack<SettingPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, SettingPost.Info info) throws Exception {
            if (info.code == 0) {
                // info.avatar is compared with equals, so a null avatar would throw inside the
                // callback.
                if (info.avatar.equals(""))
                    avatar.setImageResource(R.mipmap.my_default_big);
                else
                    GlideLoader.getInstance().get(context, info.avatar, avatar, R.mipmap.my_default_big);
                mSettingNickname.setText(info.nickname);

                mSettingUsername.setText("用户名:" + info.username);

            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Registered before initView so events posted while the first load runs are already
        // received.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.accountsetting));

        // Initial load at creation; later reloads come from onUserEvent.
        settingPost.execute(context, true);


        // The cache size is written into the third child of the clear row, which must be a
        // TextView; otherwise the exception is caught and the label keeps its layout text.
        try {
            ((TextView) mSettingClear.getChildAt(2)).setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.setting_cancellation_layout, R.id.setting_myinfomation, R.id.setting_security, R.id.setting_connect, R.id.setting_clear,
            R.id.setting_aboutus, R.id.setting_feedback, R.id.setting_quit, R.id.setting_address, R.id.setting_copyright})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.setting_address: //地址管理
                startVerifyActivity(AddressActivity.class);
                break;
            case R.id.setting_copyright:  // 正版认证
                startVerifyActivity(ShopIdentificationActivity.class);
                break;

            case R.id.setting_myinfomation:  //个人资料
                // Both branches open the same screen, so the bind flag does not change the result
                // here.
                if (MyApplication.basePreferences.readBLIND() == 1) {  //代表手机号绑定了
                    startVerifyActivity(PersonalInfoActivity.class);
                } else {  //代表着手机号没绑定
                    startVerifyActivity(PersonalInfoActivity.class);
                }
                break;
            case R.id.setting_security:  //账号安全
                startVerifyActivity(SecurityActivity.class);
                break;

            case R.id.setting_connect:  //第三方帐号关联
                startVerifyActivity(AccountAssociationActivity.class);
                break;
            case R.id.setting_clear:   //清除缓存
                // Nothing is cleared until the user confirms; the label is then set to "0K"
                // without measuring the cache again.
                new AffirmLeftConfirmDialog(this, getResources().getString(R.string.ts), getResources().getString(R.string.confirmclearcache), getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        UtilData.clearAllCache();
                        ToastUtils.showShort("已清除缓存");
                        ((TextView) mSettingClear.getChildAt(2)).setText("0K");
                    }
                }.show();

                break;

            case R.id.setting_aboutus:  //关于我们
                startVerifyActivity(AboutUsActivity.class);
                break;


            case R.id.setting_feedback:  //反馈
                startVerifyActivity(FeedBackActivity.class);

                break;
            case R.id.setting_quit:  //退出登录
                // Confirmation leads to clearData, which already finishes this screen and returns
                // to the main screen; the later steps repeat part of that and run inside a try
                // whose errors are discarded.
                new AffirmDialog(this, getString(R.string.quit_login_tip)) {
                    @Override
                    public void onAffirm() {
                        clearData();
                        try {
                            Http.getInstance().dismiss();
                            MyApplication.basePreferences.saveMemberId("");
                            MyApplication.INSTANCE.retainActivity(MainActivity.class);

                        } catch (Exception e) {

                        }
                    }
                }.show();
                break;

            case R.id.setting_cancellation_layout:  //注销

                new AffirmDialog(this, getString(R.string.cancellation_account_tip)) {
                    @Override
                    public void onAffirm() {
                        // Account closing is local only after the server agrees: stored data is
                        // cleared in onSuccess, while onFail just shows the server message and
                        // leaves the login in place.
                        new LOGOUTPost(new AsyCallBack<LOGOUTPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, LOGOUTPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                ToastUtils.showShort(toast);
                                clearData();
                                MyApplication.basePreferences.saveMemberId("");
                                MyApplication.INSTANCE.retainActivity(MainActivity.class);

                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.showShort(toast);
                            }
                        }).execute(SettingActivity.this);
                    }
                }.show();
                break;
        }
    }


    /**
     * Resets every stored login and distribution field to empty, "0" or false, so later reads see
     * a logged-out member.
     */
    public void clearData() {
        Http.getInstance().show();
        UserInfo userInfo = new UserInfo();
        // State 8 with an empty token is broadcast so other subscribers can react to the logout;
        // this activity's own handler ignores it.
        userInfo.state = 8;
        MyApplication.basePreferences.saveToken(userInfo.token = "");
        MyApplication.basePreferences.saveDistributionId("0");
        MyApplication.basePreferences.saveAvatar("");
        MyApplication.basePreferences.saveDistributionId("0");
        MyApplication.basePreferences.savePhone("");
        MyApplication.basePreferences.saveUid("");
        MyApplication.basePreferences.saveNickname("");
        MyApplication.basePreferences.saveMemberId("");
        EventBus.getDefault().post(userInfo);
        // These three are reset after the event is posted, so subscribers that handle the event at
        // once may still read the old superior and distribution flags.
        MyApplication.basePreferences.saveSuperiorId("");
        MyApplication.basePreferences.saveIsDistribution(false);
        MyApplication.basePreferences.saveIsBindDistribution(false);
        Http.getInstance().dismiss();
        // Returns the stack to the main screen; finish ensures this screen closes too.
        MyApplication.INSTANCE.retainActivity(MainActivity.class);

        finish();
    }

}
