/*
 * Drives the login, third-party login, expired-session, registration and forgotten-password
 * screens under Robolectric against a stub API server, and checks the toasts, the request fields
 * sent and what ends up in the saved preferences. Each test queues canned JSON answers with
 * serve(), types into views and taps them, then uses request() to read the recorded call and
 * asserts on its fields or headers. UserInfo events posted on the default EventBus collect in
 * users between listen() and stopListening(), so a test can check the state of the last one.
 * Screens are driven in the order the app's own flow opens them, and answered() or counting()
 * waits for each asynchronous server answer before the next step.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.activity.ForgetPsw3Activity;
import com.lc.peach.activity.ForgetPswActivity;
import com.lc.peach.activity.Forgetpsw2Activity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.RegisterActivity;
import com.lc.peach.activity.SetPswActivity;
import com.lc.peach.activity.SettingActivity;
import com.lc.peach.activity.ThreeBoundActivity;
import com.lc.peach.activity.WriteverActivity;
import com.lc.peach.eventbus.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

/** Section 2 of the jobs, first half: logging in, third-party login, re-login, register, forgot password. */
public class AccountJobsTest extends AppTest {

    /**
     * Every UserInfo the app posts while this test is registered is added in arrival order, and
     * tests read only the last entry, so earlier events from the same test do not affect the
     * checks.
     */
    private final List<UserInfo> users = new ArrayList<>();

    /**
     * EventBus calls this subscriber for each UserInfo posted on the default bus while this
     * instance is registered.
     */
    @Subscribe
    public void onUser(UserInfo userInfo) {
        users.add(userInfo);
    }

    @Before
    public void listen() throws Exception {
        // Registering before each test and unregistering after it limits the events in users to
        // those of the current test.
        EventBus.getDefault().register(this);
        // ButterKnife takes one tap per main-looper turn through a static flag; a turn lost at the
        // end of an earlier test would leave it shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target passed to setBoolean is null; setting it to true lets
        // the first tap of this test through.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopListening() {
        // Without this, the instance from a finished test would stay on the shared default bus and
        // keep receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private void tokenHeader(String path, String token) throws IOException {
        // Writes a "<path>.headers" file in the api directory next to the canned answer, holding
        // one header line. For example, tokenHeader("login/index", "tok1") writes "token: tok1\n"
        // to login/index.headers. logsInWithNameAndPassword then expects tok1 to be saved even
        // though the JSON body has no token, so the token is read from this header.
        Files.write(new File(api, path + ".headers").toPath(), ("token: " + token + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** next(), once the server's answer has started the activity. */
    private static <T extends Activity> T answered(Activity from, Class<T> cls) {
        // peekNextStartedActivity only looks at the next started activity and leaves it in place,
        // so next() can still take it afterwards.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** Waits for a code request's answer: the "get code" button starts counting down. */
    private static void counting(Activity activity, int id) {
        // The wait ends when the button becomes disabled. If the request never gets an answer, the
        // test waits on this condition through waitFor.
        waitFor(() -> !activity.findViewById(id).isEnabled());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void click(Activity activity, int id) {
        // idle() after the click lets queued main-looper work run, including the ButterKnife guard
        // that re-enables taps, so the next click() is not dropped.
        activity.findViewById(id).performClick();
        idle();
    }

    private boolean sent(String path) {
        // Checks every request the server has recorded so far and returns true on the first exact
        // path match. With no recorded requests it returns false.
        for (ApiServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    private static void assertFields(Map<String, String> fields, String... pairs) {
        // The pairs alternate key and value, so ("phone", "peach") checks that fields.get("phone")
        // equals "peach". The key is the assertion message, so a failure names the field. An odd
        // number of arguments makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], fields.get(pairs[i]));
        }
    }

    @Test
    public void logsInWithNameAndPassword() throws IOException {
        // This answer carries no token in its body; the token reaches the app through the header
        // written on the next line.
        serve("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"7\",\"phone\":\"13800138000\",\"nickname\":\"桃子\",\"avatar\":\"\"}}");
        tokenHeader("login/index", "tok1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name_zh, "peach");
        type(login, R.id.login_name_password, "123");
        // The checks run in a fixed order: without the agreement ticked the login is refused
        // first. Only after the tick does the 3-character password fail the 6-20 length rule, and
        // in neither case is login/index sent.
        click(login, R.id.login_login);
        assertEquals("请同意协议", shownToast());
        click(login, R.id.register_agreen);
        click(login, R.id.login_login);
        assertEquals("密码长度为6-20位", shownToast());
        assertFalse(sent("login/index"));

        type(login, R.id.login_name_password, "secret1");
        click(login, R.id.login_login);
        // The value typed into the name field goes out as "phone".
        assertFields(request("login/index").fields, "phone", "peach", "password", "secret1");
        // A successful login goes on to the cart merge, so that request is fetched here before the
        // test waits for the screen to finish.
        request("merge_cart/combine");
        waitFor(login::isFinishing);
        assertEquals("tok1", MyApplication.basePreferences.getToken());
        assertEquals("13800138000", MyApplication.basePreferences.getPhone());
        assertEquals("7", MyApplication.basePreferences.readMemberId());
        // The last UserInfo posted after this login carries state 2.
        assertEquals(2, users.get(users.size() - 1).state);
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws IOException {
        // Here the token comes inside the JSON body as tok2, and no header file is written.
        serve("login/sms_login", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"8\",\"phone\":\"13800138000\",\"token\":\"tok2\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to its phone-and-code mode before the code fields are used.
        click(login, R.id.login_up_phone);
        click(login, R.id.register_agreen);
        // This number has 10 digits and is refused before any code request. The 11-digit number
        // typed next is accepted.
        type(login, R.id.login_phone_phone, "1380013800");
        click(login, R.id.login_phone_getver);
        assertEquals("请输入正确的手机号", shownToast());
        type(login, R.id.login_phone_phone, "13800138000");
        click(login, R.id.login_phone_getver);
        counting(login, R.id.login_phone_getver);
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "9");

        click(login, R.id.login_login);
        assertEquals("请输入验证码", shownToast());
        // The check order is: an empty code gives "请输入验证码", a 5-digit code gives "验证码位数有误", and
        // the 4-digit code below is the one sent.
        type(login, R.id.login_phone_ver, "12345");
        click(login, R.id.login_login);
        assertEquals("验证码位数有误", shownToast());
        assertFalse(sent("login/sms_login"));

        type(login, R.id.login_phone_ver, "1234");
        click(login, R.id.login_login);
        assertFields(request("login/sms_login").fields, "phone", "13800138000", "code", "1234");
        request("merge_cart/combine");
        waitFor(login::isFinishing);
        assertEquals("tok2", MyApplication.basePreferences.getToken());
        assertEquals("8", MyApplication.basePreferences.readMemberId());
    }

    @Test
    public void wechatLoginNeedsTheWechatApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_login_wx);
        assertEquals("请先安装微信", shownToast());

        // Registers a package under the name the login screen checks for in Robolectric's package
        // manager, so the second tap passes the installed check and reaches the platform sign-in.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(login, R.id.login_login_wx);
        // The ShareSDK stand-in has no WeChat client to authorise with.
        assertEquals("您的设备未安装微信客户端，请先安装微信", shownToast());
        // Neither tap gets as far as the app-login request.
        assertFalse(sent("applet_my/app_login"));
    }

    @Test
    public void qqAndWeiboLoginSignInThroughTheirPlatforms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_login_qq);
        // The QQ tap opens ThreeBoundActivity with status "1". That screen shows the
        // client-missing toast and finishes itself without a server call.
        ThreeBoundActivity qq = next(login, ThreeBoundActivity.class);
        assertEquals("1", qq.getIntent().getStringExtra("status"));
        // The ShareSDK stand-in has no QQ or Weibo client to sign in with, as for WeChat.
        assertEquals("您的设备未安装QQ客户端，请先安装QQ", shownToast());
        assertTrue(qq.isFinishing());

        click(login, R.id.login_login_wb);
        ThreeBoundActivity wb = next(login, ThreeBoundActivity.class);
        assertEquals("您的设备未安装微博客户端，请先安装微博", shownToast());
        assertTrue(wb.isFinishing());
    }

    @Test
    public void bindsPhoneAfterWechatLogin() throws IOException {
        serve("applet_my/info", "{\"code\":0,\"message\":\"绑定成功\"}");
        tokenHeader("applet_my/info", "tok3");
        // Status "0" plus the unionId, member_id, token and nickname extras put the screen in
        // phone-binding mode for an account that has just logged in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeBoundActivity.class)
                .putExtra("status", "0").putExtra("unionId", "u1").putExtra("member_id", "9")
                .putExtra("token", "tok0").putExtra("nickname", "微信用户");
        ThreeBoundActivity bound = Robolectric.buildActivity(ThreeBoundActivity.class, intent).setup().get();
        type(bound, R.id.three_bound_phone, "13800138000");
        type(bound, R.id.three_bound_code, "1234");
        // Confirming before a code has been requested is refused even though both fields are
        // filled.
        click(bound, R.id.three_bound_confirm);
        assertEquals("请先获取验证码", shownToast());

        click(bound, R.id.three_bound_get_code);
        counting(bound, R.id.three_bound_get_code);
        // The unionId extra "u1" is sent with the code request as wechat_open_id and with the bind
        // request as unionId.
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "2", "wechat_open_id", "u1");
        click(bound, R.id.three_bound_confirm);
        assertFields(request("applet_my/info").fields, "phone", "13800138000", "code", "1234", "unionId", "u1");
        waitFor(bound::isFinishing);
        // The saved token is tok3 from the response header, not the tok0 extra. The member id "9"
        // comes from the extra, because the bind answer has no data.
        assertEquals("tok3", MyApplication.basePreferences.getToken());
        assertEquals("9", MyApplication.basePreferences.readMemberId());
        assertEquals("13800138000", MyApplication.basePreferences.getPhone());
        assertEquals(2, users.get(users.size() - 1).state);
    }

    @Test
    public void expiredLoginClearsTheUserAndOpensLogin() throws IOException {
        MyApplication.basePreferences.saveToken("tok");
        MyApplication.basePreferences.savePhone("13800138000");
        serve("setting/index", "{\"code\":-200,\"message\":\"请重新登录\"}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The token saved before the screen opened goes out as the "token" request header.
        assertEquals("tok", request("setting/index").headers.get("token"));
        // Clearing happens when the -200 answer arrives, which is asynchronous, so the test waits
        // for it before checking.
        waitFor(() -> MyApplication.basePreferences.getToken().isEmpty());
        assertEquals("", MyApplication.basePreferences.getToken());
        assertEquals("", MyApplication.basePreferences.getPhone());
        // After the -200 answer, the phone is cleared, a UserInfo with state 0 is posted, and
        // LoginActivity is started with the int extra status 1.
        assertEquals(0, users.get(users.size() - 1).state);
        Intent started = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("status", 0));

        // The JSON-body base (BaseAsyPost) does the same for -201, here on the cart merge of a login.
        serve("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"7\",\"phone\":\"13800138000\"}}");
        tokenHeader("login/index", "tok1");
        serve("merge_cart/combine", "{\"code\":-201,\"message\":\"登录已失效\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name_zh, "peach");
        type(login, R.id.login_name_password, "secret1");
        click(login, R.id.register_agreen);
        click(login, R.id.login_login);
        request("merge_cart/combine");
        waitFor(() -> "登录已失效".equals(shownToast()));
        assertEquals("", MyApplication.basePreferences.getPhone());
        // The -201 answer starts another LoginActivity on top of the current one, and the current
        // one is left running rather than finished.
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registersPhoneCodeAndPassword() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_fashRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_ed_phone, "13800138000");
        click(register, R.id.register_next);
        assertEquals("请同意协议", shownToast());
        click(register, R.id.register_agreen);
        click(register, R.id.register_next);
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "1");

        // The sms/send answer is what opens the code screen, so the test waits for that start
        // before taking the activity.
        WriteverActivity writever = answered(register, WriteverActivity.class);
        // The phone passed from the register screen is shown with its middle four digits replaced
        // by asterisks.
        assertEquals("138****8000", ((TextView) writever.findViewById(R.id.writever_phone)).getText().toString());
        // With CALL_PHONE granted, the service tap starts the call intent directly, and its data
        // is checked on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(writever, R.id.writever_connect_kf);
        assertEquals("tel:400-000-0000", shadowOf(writever).getNextStartedActivity().getDataString());
        click(writever, R.id.writever_next);
        assertEquals("请输入验证码", shownToast());
        // A 3-digit code is refused; the 6-digit code typed next is sent to sms/check with type
        // "1".
        type(writever, R.id.writever_ed_ma, "123");
        click(writever, R.id.writever_next);
        assertEquals("验证码位数有误", shownToast());
        type(writever, R.id.writever_ed_ma, "123456");
        click(writever, R.id.writever_next);
        assertFields(request("sms/check").fields, "phone", "13800138000", "code", "123456", "type", "1");

        // The register answer is queued before the password screen sends login/register, which
        // happens only on the complete tap below.
        serve("login/register", "{\"code\":0,\"message\":\"注册成功\",\"data\":{\"member_id\":\"11\",\"token\":\"tok4\",\"nickname\":\"新用户\"}}");
        SetPswActivity setPsw = answered(writever, SetPswActivity.class);
        type(setPsw, R.id.setpsw_ed_ma, "secret1");
        click(setPsw, R.id.setpsw_complete);
        assertFields(request("login/register").fields,
                "phone", "13800138000", "code", "123456", "password", "secret1");
        // Registration goes on to the cart merge and then the distribution info request, and the
        // test takes both before checking the saved values.
        request("merge_cart/combine");
        request("distribution_become/info");
        assertEquals("tok4", MyApplication.basePreferences.getToken());
        assertEquals("11", MyApplication.basePreferences.readMemberId());
        assertEquals("13800138000", MyApplication.basePreferences.getPhone());
    }

    @Test
    public void registerAndCodeScreensDialTheService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // On the register screen the service link opens a confirm dialog first, and ACTION_DIAL
        // starts only after its confirm button is tapped.
        tap(register, "联系客服");
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm2_confirm).performClick();
        Intent dial = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        WriteverActivity writever = Robolectric.buildActivity(WriteverActivity.class,
                new Intent().putExtra("phone", "13800138000")).setup().get();
        // The code screen, opened here directly with only a phone extra, starts the dial without a
        // dialog.
        tap(writever, "联系客服");
        assertEquals("tel:400-000-0000", shadowOf(writever).getNextStartedActivity().getDataString());
    }

    /** Taps the view showing text, which must have a size, through the view that takes the tap. */
    private static void tap(Activity activity, String text) {
        // idle() first lets layout finish, so the size check below sees real dimensions.
        idle();
        View view = showing(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // A view with zero width or height fails the test, so text that is present but not laid
        // out cannot pass as tapped.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        // The text view often has no listener itself, so the loop walks up the parents until it
        // finds the view that does and taps that one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void resetsForgottenLoginPassword() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_forgetpasw);
        ForgetPswActivity forget = next(login, ForgetPswActivity.class);
        type(forget, R.id.forgetpsw_ed_phone, "13800138000");
        click(forget, R.id.forgetpsw_next);
        // The forgot-password flow uses code type "2" for both the send and the check, and the
        // phone from the first screen is carried through every step.
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "2");

        Forgetpsw2Activity code = answered(forget, Forgetpsw2Activity.class);
        type(code, R.id.forgetpsw2_ed_ma, "1234");
        click(code, R.id.forgetpsw2_next);
        assertFields(request("sms/check").fields, "phone", "13800138000", "code", "1234", "type", "2");

        ForgetPsw3Activity reset = answered(code, ForgetPsw3Activity.class);
        type(reset, R.id.forgetpsw3_psw, "newpass1");
        type(reset, R.id.forgetpsw3_psw_again, "newpass2");
        click(reset, R.id.forgetpsw3_confirm);
        // Mismatched entries are refused before any request; only after the second field is
        // corrected does setting/forget_password go out with the password.
        assertEquals("两次新密码输入不一致", shownToast());
        type(reset, R.id.forgetpsw3_psw_again, "newpass1");
        click(reset, R.id.forgetpsw3_confirm);
        assertFields(request("setting/forget_password").fields, "phone", "13800138000", "password", "newpass1");
        waitFor(reset::isFinishing);
    }
}
