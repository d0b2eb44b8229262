/*
 * Runs the login screen, which offers account-and-password login, phone-and-verification-code
 * login, and WeChat authorization through ShareSDK, and sends QQ and Weibo to ThreeBoundActivity.
 * Each successful login request stores the member profile and token in
 * MyApplication.basePreferences and then runs combinePost. When combinePost succeeds it posts a
 * UserInfo event on EventBus and finishes the activity. combinePost also starts a distribution
 * refresh: if a superior id is stored it first runs the bind request and then the info request,
 * otherwise it runs the info request alone. Static fields hold the caller's LoginCallBack, its
 * request code and the live instance until onDestroy clears the first and last.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.AppUsernameLoginPost;
import com.lc.peach.conn.CombinePost;
import com.lc.peach.conn.DistributionBindPost;
import com.lc.peach.conn.DistributionInfomationPost;
import com.lc.peach.conn.MemberGetCodePost;
import com.lc.peach.conn.PhoneLoginPost;
import com.lc.peach.conn.WechatLoginPost;
import com.lc.peach.entity.AppUsernameLoginBean;
import com.lc.peach.entity.DistriInfomationList;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.AgreementView;
import com.lc.peach.view.MyPassWord;
import com.lc.peach.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：登录
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.title_bar_high1)
    FrameLayout barHightView;

    @BindView(R.id.login_tv_fashRegister)
    TextView mLoginTvFashRegister;
    @BindView(R.id.login_login_wx)
    ImageView mLoginLoginWx;
    @BindView(R.id.login_tv_forgetpasw)
    TextView mLoginTvForgetpasw;
    @BindView(R.id.login_username)
    RelativeLayout mLoginUsername;
    @BindView(R.id.login_name_zh)
    EditText mLoginNameZh;
    @BindView(R.id.login_name_visible)
    VisibleView mLoginVisible;
    @BindView(R.id.login_name_password)
    MyPassWord mLoginNamePassword;
    @BindView(R.id.login_password)
    RelativeLayout mLoginPassword;
    @BindView(R.id.login_login)
    LinearLayout mLoginLogin;
    @BindView(R.id.login_up_login)
    LinearLayout mLoginUpLogin;
    @BindView(R.id.login_phone_phone)
    EditText mLoginPhonePhone;
    @BindView(R.id.login_phone_ver)
    EditText mLoginPhoneVer;
    @BindView(R.id.login_phone_getver)
    AppGetVerification mLoginPhoneGetver;
    @BindView(R.id.login_ver)
    RelativeLayout mLoginVer;
    @BindView(R.id.login_phone)
    RelativeLayout mLoginPhone;
    @BindView(R.id.login_up_phone)
    LinearLayout mLoginUpPhone;
    @BindView(R.id.register_agreen)
    AgreementView agreementView;
    @BindView(R.id.login_login_wb)
    ImageView mLoginLoginWb;
    @BindView(R.id.login_login_qq)
    ImageView mLoginLoginQq;

    /**
     * Set to true once a verification-code request returns code 0 and the countdown starts.
     */
    public boolean isGetVer;
    /**
     * Mode selector: 0 means account and password, 1 means phone and code. It starts at 1, but
     * onCreate immediately switches it to 0 by simulating a tap on the account tab.
     */
    public int loginType = 1;
    public int goType;
    /**
     * Filled by each login callback before combinePost runs. The token is written to preferences
     * again and attached to the UserInfo event.
     */
    public String member_id;
    public String token;
    /**
     * Request code passed to CheckLoginStartActivity. It is shared by every instance because it is
     * static.
     */
    public static int code;

    /**
     * Points at the live instance from onCreate onward. onDestroy clears it only if it still
     * points at this instance, so destroying an older screen does not erase a newer one.
     */
    public static LoginActivity loginActivity;
    /**
     * Stored only when CheckLoginStartActivity has to open the login screen, and set to null in
     * onDestroy.
     */
    public static LoginCallBack LoginCallBack;

    /**
     * Returns true and calls back at once with the stored token when that token is non-empty.
     * Otherwise it keeps the callback and id and opens this screen, and returns false. getToken()
     * is dereferenced, so it must not return null.
     */
    public static boolean CheckLoginStartActivity(Context context, LoginCallBack callBack, int id) {
        if (MyApplication.basePreferences.getToken().equals("")) {
            LoginCallBack = callBack;
            context.startActivity(new Intent(context, LoginActivity.class));
            code = id;
            return false;
        } else {
            callBack.login(MyApplication.basePreferences.getToken());
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The static reference is set before binding, so other code can reach the instance as soon
        // as onCreate runs.
        loginActivity = this;
        // Binding has to come before the onViewClick call below, because the bound views are null
        // until then.
        ButterKnife.bind(this);
        // Because loginType starts at 1, this simulated tap passes the loginType != 0 check. It
        // shows the account fields, styles both tabs and sets loginType to 0.
        onViewClick(mLoginUpLogin);


        ConverUtils.setStatusBarHeight(barHightView, PropertyUtils.getNoticeHeight(context));


        mLoginVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean ischeck) {
                // The checkbox state is inverted here, so a checked toggle shows the password as
                // plain text.
                mLoginNamePassword.isPassword(!ischeck);
            }
        });
        ChangeUtils.setViewColor(mLoginLogin);

    }

    @OnClick({R.id.register_private, R.id.register_agreement, R.id.login_tv_fashRegister, R.id.login_login_wx, R.id.login_tv_forgetpasw, R.id.login_up_login, R.id.login_up_phone, R.id.login_phone_getver, R.id.login_login,R.id.login_login_qq,R.id.login_login_wb})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.register_agreement://用户协议
                WebActivity.startActivitys(this,"注册协议","https://online.maotaosc.cn/v2.0/html/article_view?article_id=17");
                break;
            case R.id.register_private://隐私协议
                WebActivity.startActivitys(this,"隐私协议","https://online.maotaosc.cn/download/privacy_statement.html");
                break;
            case R.id.login_login_wb://微博登录
                // Weibo and QQ are not authorized on this screen. ThreeBoundActivity gets status
                // "2" for Weibo and "1" for QQ, while the WeChat binding path passes "0".
                startActivity(new Intent(context, ThreeBoundActivity.class).putExtra("status","2"));
                break;
            case R.id.login_login_qq://QQ登录
                startActivity(new Intent(context, ThreeBoundActivity.class).putExtra("status","1"));
                break;
            case R.id.login_login_wx://微信
                // Checks the installed package list first. toBindWechat then checks ShareSDK's
                // client validity as a second test.
                if (isWeixinAvilible(this)) {
                    toBindWechat();
                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.login_tv_forgetpasw://忘记密码
                startActivity(new Intent(context, ForgetPswActivity.class));
                break;
            case R.id.login_tv_fashRegister://注册
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.login_login://登录
                // Nothing is sent until the agreement box is checked. An unchecked box only shows
                // a toast.
                if (!agreementView.isCheck() ) {
                    ToastUtils.showShort("请同意协议");

                }else{
                    if (loginType == 0) {
                        // In account mode the account field is sent as the request's phone value.
                        // An exception while reading the password skips the request and is only
                        // printed.
                        appUsernameLoginPost.phone = mLoginNameZh.getText().toString().trim();
                        try {
                            appUsernameLoginPost.password = mLoginNamePassword.getTextString(null);
                            appUsernameLoginPost.execute(context, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Phone mode sends nothing unless PhoneUtils.checkPhone accepts the
                        // trimmed number.
                        if (PhoneUtils.checkPhone(mLoginPhonePhone.getText().toString().trim())) {
                            phoneLoginPost.phone = mLoginPhonePhone.getText().toString().trim();
                            if (TextUtil.isNull(mLoginPhoneVer.getText().toString().trim())) {
                                ToastUtils.showShort(mLoginPhoneVer.getHint());
                                return;
                            }
                            // The stored distribution id is sent as the superior value.
                            // distributionInfomationPost sets this id after each login.
                            phoneLoginPost.superior = MyApplication.basePreferences.getDistributionId();
                            // The trimmed code must be 4 or 6 characters long. For example,
                            // "12345" has length 5, so it gets the "wrong digit count" toast and
                            // no request is sent.
                            if (mLoginPhoneVer.getText().toString().trim().length() == 4 || mLoginPhoneVer.getText().toString().trim().length() == 6) {
                                phoneLoginPost.code = mLoginPhoneVer.getText().toString().trim();
                            } else {
                                ToastUtils.showShort("验证码位数有误");
                                return;
                            }
                            phoneLoginPost.execute(context, true);
                        }
                    }
                }


                break;
            case R.id.login_phone_getver://获取验证码
                // Request type "9" is sent with the code request. The request only goes out after
                // the phone number passes checkPhone.
                memberGetCodePost.type = "9";
                if (PhoneUtils.checkPhone(mLoginPhonePhone.getText().toString().trim())) {
                    memberGetCodePost.phone = mLoginPhonePhone.getText().toString().trim();
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.login_up_login://用户登录切换
                // Switches only when the other mode is active. All four inputs are cleared so that
                // text typed in one mode is not submitted by the other.
                if (loginType != 0) {
                    setTab(mLoginUpLogin, true);
                    setTab(mLoginUpPhone, false);
                    mLoginUsername.setVisibility(View.VISIBLE);
                    mLoginPassword.setVisibility(View.VISIBLE);
                    mLoginVer.setVisibility(View.GONE);
                    mLoginPhone.setVisibility(View.GONE);
                    mLoginNameZh.setText("");
                    mLoginNamePassword.setText("");
                    mLoginPhoneVer.setText("");
                    mLoginPhonePhone.setText("");
                    loginType = 0;

                }

                break;
            case R.id.login_up_phone://手机登录切换
                // Mirror of the account switch: it shows the phone and code rows, hides the
                // account rows, clears every input and sets loginType to 1.
                if (loginType != 1) {
                    setTab(mLoginUpPhone, true);
                    setTab(mLoginUpLogin, false);
                    mLoginVer.setVisibility(View.VISIBLE);
                    mLoginPhone.setVisibility(View.VISIBLE);
                    mLoginUsername.setVisibility(View.GONE);
                    mLoginPassword.setVisibility(View.GONE);
                    mLoginNameZh.setText("");
                    mLoginPhonePhone.setText("");
                    mLoginNamePassword.setText("");
                    mLoginPhoneVer.setText("");
                    loginType = 1;

                }

                break;

        }
    }

    /**
     * Shows the server message whatever the result. On code 0 it saves the profile, reads the
     * token from the request object's token field rather than from the response bean, and then
     * runs combinePost.
     */
    private AppUsernameLoginPost appUsernameLoginPost = new AppUsernameLoginPost(new AsyCallBack<AppUsernameLoginBean>() {
        @Override
        public void onSuccess(String toast, int type, AppUsernameLoginBean info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                member_id = info.data.member_id;
                MyApplication.basePreferences.savePhone(info.data.phone);
                MyApplication.basePreferences.saveMemberId(info.data.member_id);
                MyApplication.basePreferences.saveUid(info.data.member_id);
                MyApplication.basePreferences.saveAvatar(info.data.avatar);
                MyApplication.basePreferences.saveNickname(info.data.nickname);
                token = appUsernameLoginPost.token;
                MyApplication.basePreferences.saveToken(token);
                combinePost.execute(context);

            }
        }
    });


    /**
     * Phone login success path: it stores the same profile fields and takes the token from the
     * response, then runs combinePost.
     */
    public PhoneLoginPost phoneLoginPost = new PhoneLoginPost(new AsyCallBack<PhoneLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PhoneLoginPost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {

                member_id = info.member_id;
                MyApplication.basePreferences.saveUid(member_id);
                MyApplication.basePreferences.savePhone(info.phone);
                MyApplication.basePreferences.saveAvatar(info.avatar);
                MyApplication.basePreferences.saveNickname(info.nickname);
                MyApplication.basePreferences.saveMemberId(info.member_id);
                token = info.token;
                MyApplication.basePreferences.saveToken(token);
                combinePost.execute();

            }
        }
    });

    /**
     * On code 0 this starts the countdown on the get-code button and records that a code was sent.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                mLoginPhoneGetver.startCountDown();
                isGetVer = true;

            }
        }
    });

    /**
     * Final step shared by all three login paths, and it relies on the token field those paths
     * have already set.
     */
    private CombinePost combinePost = new CombinePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, Info info) throws Exception {
            UserInfo userInfo = new UserInfo();
            // The event carries state 2 and the current token. The token is saved again here
            // before the event is posted.
            userInfo.state = 2;
            MyApplication.basePreferences.saveToken(userInfo.token = token);

            // Both distribution requests start before info.code is checked, so they run even when
            // this request reports an error. With a stored superior id the bind request runs and
            // its onEnd then runs the info request; without one the info request runs directly.
            if (!TextUtil.isNull(MyApplication.basePreferences.getSuperiorId())) {//用户存在小店id
                distributionBindPost.execute(false);
            } else {
                distributionInfomationPost.execute(false);
            }

            // On code 0 the event is posted and the screen closes, whatever the value of code; on
            // any other code only the message is shown.
            if (info.code == 0) {
                if (code == 0) {
                    EventBus.getDefault().post(userInfo);
                    LoginActivity.this.finish();
                } else {
                    EventBus.getDefault().post(userInfo);
                    LoginActivity.this.finish();
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });


    /**
     * If ShareSDK already holds a valid authorization with a user id, this skips the authorization
     * UI and logs in with the cached data. Otherwise it registers this activity as the listener
     * and requests the user profile; the result arrives in onComplete, onError or onCancel.
     */
    public void toBindWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isClientValid()) {
            if (wechat.isAuthValid()) {
                String userId = wechat.getDb().getUserId();
                String gender = wechat.getDb().getUserGender();
                if (userId != null) {
                    Log.e("授权", userId + "=====");
                    Log.e("授权gender", gender + "=====");

                    String unionid = wechat.getDb().get("unionid");
                    userId = wechat.getDb().getUserId();
                    toWechatLogin(wechat);
                    return;
                }
            }
            wechat.setPlatformActionListener(this);
            // true不使用SSO授权，false使用SSO授权
            wechat.SSOSetting(true);
            //获取用户资料
            ShareSDK.setActivity(this);
            // The showUser call returns before authorization finishes, and the flow continues in
            // onComplete.
            wechat.showUser(null);

        } else {
            ToastUtils.showShort("您的设备未安装微信客户端，请先安装微信");
        }
    }

    /**
     * Sends the platform user id as open_id, plus unionid, name and icon, all read from ShareSDK's
     * cached platform data. It also sends the stored distribution id as superior.
     */
    private void toWechatLogin(Platform platform) {
        wechatLoginPost.open_id = platform.getDb().getUserId();
        wechatLoginPost.unionId = platform.getDb().get("unionid");
        wechatLoginPost.nickname = platform.getDb().getUserName();
        wechatLoginPost.superior = MyApplication.basePreferences.getDistributionId();
        wechatLoginPost.avatarUrl = platform.getDb().getUserIcon();
        wechatLoginPost.execute(true);
    }

    /**
     * On code 0 the token is always saved. An empty phone means the account must still be bound,
     * so ThreeBoundActivity opens with status "0" and the identifiers; the profile is not saved on
     * this branch. With a phone present the profile is saved and combinePost runs.
     */
    public WechatLoginPost wechatLoginPost = new WechatLoginPost(new AsyCallBack<WechatLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object t, WechatLoginPost.Info info) throws Exception {
            if (info.code == 0) {
                token = info.token;
                MyApplication.basePreferences.saveToken(info.token);
                member_id = info.member_id;
                if (TextUtil.isNull(info.phone)) {//去绑定
                    startActivity(new Intent(context, ThreeBoundActivity.class).putExtra("status", "0").
                            putExtra("unionId", wechatLoginPost.unionId).putExtra("member_id", info.member_id).
                            putExtra("token", token).putExtra("avatar", info.avatar).putExtra("nickname", info.nickname));
                } else {
                    MyApplication.basePreferences.savePhone(info.phone);
                    MyApplication.basePreferences.saveAvatar(info.avatar);
                    MyApplication.basePreferences.saveNickname(info.nickname);
                    MyApplication.basePreferences.saveMemberId(info.member_id);
                    MyApplication.basePreferences.saveUid(info.member_id);
                    combinePost.execute(context, true, 0);

                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("授权成功");
        // Only the user-info action goes on to the server login. The values read here are only
        // logged, and toWechatLogin reads them again from the platform data itself.
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();//获取数平台数据DB
            //通过DB获取各种数据
            String token = platDB.getToken();
            String usergender = platDB.getUserGender();
            String userIcon = platDB.getUserIcon();
            String userId = platDB.getUserId();
            String userName = platDB.getUserName();
            String unionid = platDB.get("unionid");
            String wechatopenID = platDB.getUserId();
            Log.e("微信unionid==> ", unionid);
            Log.e("微信userid==> ", wechatopenID);
            Log.e("微信username==> ", userName);
            toWechatLogin(platform);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消授权");

    }

    /**
     * Records whether the user has a shop. A null cur saves false with distribution id "0";
     * otherwise it saves true and cur.distribution_id, which later phone and WeChat logins send as
     * superior.
     */
    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
        @Override
        public void onSuccess(String toast, int type, DistriInfomationList info) throws Exception {
            if (info.data.cur == null) {
                MyApplication.basePreferences.saveIsDistribution(false);
                MyApplication.basePreferences.saveDistributionId("0");
            } else {
                MyApplication.basePreferences.saveIsDistribution(true);
                MyApplication.basePreferences.saveDistributionId(info.data.cur.distribution_id);
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    /**
     * The bind result is ignored. onEnd runs the info request whether the bind succeeded or
     * failed, so the shop state is refreshed afterwards either way.
     */
    private DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            //获取用户当前是否有小店
            distributionInfomationPost.execute(false);
        }
    });


    /**
     * CheckLoginStartActivity calls this with the stored token when the user is already logged in.
     */
    public interface LoginCallBack {
        void login(String token);
    }

    /**
     * Expects child 0 to be the tab's TextView and child 1 its underline. The underline width is
     * set to the measured width of the label, rounded, so a label measuring 63.6 px gets a 64 px
     * line. The height is the scale helper's value for 4.
     */
    private void setTab(ViewGroup tab, boolean isChoos) {
        try {
            TextView t = (TextView) tab.getChildAt(0);
            View line = tab.getChildAt(1);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            t.measure(h, h);
            int measureText = Math.round(t.getPaint().measureText(t.getText().toString()));
            line.setLayoutParams(new LinearLayout.LayoutParams(measureText, ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            // A selected tab gets the ChangeUtils text and underline colours; an unselected tab
            // gets dark text and a white underline that does not show.
            if (isChoos) {
                ChangeUtils.setTextColor(t);
                ChangeUtils.setViewBackground(line);

            } else {
                t.setTextColor(getResources().getColor(R.color.black3c));
                line.setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static callback so the finished activity's caller is not held, and clears the
        // stored superior id when the screen closes.
        LoginCallBack = null;
        if (loginActivity == this) {
            loginActivity = null;
        }
        MyApplication.basePreferences.saveSuperiorId("");
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for WeChat's package name and returns on the first match.
        // A null list returns false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

}
