/*
 * Drives the password, pay-password, bound-phone, log-out and close-account screens under
 * Robolectric as a logged-in user, against a stub API server. Before each test, listen() registers
 * this instance on the default EventBus, saves the token "tok" and re-opens ButterKnife's tap
 * guard. Each test then taps through one flow and checks toasts, request fields and saved
 * preferences. UserInfo and SecurityType events share one list in arrival order, so tests check
 * the type or fields of the last one. Pay-password screens are driven through their on-screen
 * keypad with keys(), and confirm dialogs through confirmDialog().
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.peach.activity.BingPhoneActivity;
import com.lc.peach.activity.ChangePayPswActivity;
import com.lc.peach.activity.ChangePswActivity;
import com.lc.peach.activity.ForgetPayPswActivity;
import com.lc.peach.activity.LoginPswActivity;
import com.lc.peach.activity.ModifyBindPhoneNextActivity;
import com.lc.peach.activity.ModifyBingPhoneActivity;
import com.lc.peach.activity.PayPswActivity;
import com.lc.peach.activity.SecurityActivity;
import com.lc.peach.activity.SetPayPswActivity;
import com.lc.peach.activity.SetPayPswNextActivity;
import com.lc.peach.activity.SettingActivity;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.eventbus.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Section 2 of the jobs, second half: passwords, bound phone, log out and close account. */
public class AccountSecurityJobsTest extends AppTest {

    /**
     * Both event types go into this one list in the order they are posted, so the last entry is
     * whichever event came last, of either type.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onUser(UserInfo userInfo) {
        events.add(userInfo);
    }

    @Subscribe
    public void onSecurity(SecurityType securityType) {
        events.add(securityType);
    }

    @Before
    public void listen() throws Exception {
        EventBus.getDefault().register(this);
        // Every test starts with a saved token, so the screens act as logged in;
        // closesAccountOnlyWhenTheServerAgrees checks that this token is sent as the request
        // header.
        MyApplication.basePreferences.saveToken("tok");
        // ButterKnife takes one tap per main-looper turn through a static flag; a turn lost at the
        // end of an earlier test would leave it shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setBoolean takes a null target.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopListening() {
        // Unregistering stops this test's instance from collecting events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    /** next(), once the server's answer has started the activity. */
    private static <T extends Activity> T answered(Activity from, Class<T> cls) {
        // Peeking leaves the started activity in place for next() to take.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** Waits for a code request's answer: the "get code" button starts counting down. */
    private static void counting(Activity activity, int id) {
        waitFor(() -> !activity.findViewById(id).isEnabled());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // idle() lets the main looper run, so ButterKnife re-enables taps before the next click.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the digits of pin on the screen's keypad (keys 1-9 at 0-8, 0 at 10). */
    private static void keys(Activity activity, String pin) {
        // The keypad is a group of rows, each holding three keys, so a position p is row p / 3 and
        // column p % 3.
        ViewGroup keyboard = activity.findViewById(R.id.keyboard);
        for (char c : pin.toCharArray()) {
            // Digits 1-9 map to positions 0-8, and 0 maps to 10. For example, '6' is position 5,
            // which is row 1, column 2, and '0' is row 3, column 1; position 9 is never tapped.
            // All digits are tapped before a single idle(), so the screen sees the whole pin at
            // once.
            int position = c == '0' ? 10 : c - '1';
            ((ViewGroup) keyboard.getChildAt(position / 3)).getChildAt(position % 3).performClick();
        }
        idle();
    }

    private static void assertFields(Map<String, String> fields, String... pairs) {
        // The pairs alternate key and expected value, and the key is used as the assertion
        // message; an odd count throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], fields.get(pairs[i]));
        }
    }

    private boolean sent(String path) {
        // True if any recorded request has exactly this path, and false when none has been
        // recorded.
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    /** Taps the 确定 the confirm dialog shows, through the view around it that takes the tap. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the tap before it did not leave a dialog showing.
        assertTrue(dialog.isShowing());
        idle();
        // Looks up the view showing "确定" in the dialog's own window, not in the activity's.
        View confirm = showing(dialog.getWindow().getDecorView(), "确定");
        // Walks up from the text to the first ancestor with a click listener. The size check then
        // applies to that ancestor, so a confirm area with no size fails instead of being tapped.
        while (!confirm.hasOnClickListeners()) {
            confirm = (View) confirm.getParent();
        }
        assertTrue(confirm.getWidth() > 0 && confirm.getHeight() > 0);
        confirm.performClick();
        idle();
    }

    @Test
    public void changesLoginPassword() {
        LoginPswActivity loginPsw = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        click(loginPsw, R.id.change_psw);
        ChangePswActivity change = next(loginPsw, ChangePswActivity.class);
        type(change, R.id.change_psw_old, "oldpass1");
        type(change, R.id.change_psw_new, "oldpass1");
        type(change, R.id.change_psw_again, "oldpass1");
        // The same-as-old check comes first. Only with a different new password does the 6-16
        // length rule refuse the 3-character "123", and no update request is sent in either case.
        click(change, R.id.change_psw_confirm);
        assertEquals("新密码不能与原密码相同", shownToast());
        type(change, R.id.change_psw_new, "123");
        click(change, R.id.change_psw_confirm);
        assertEquals("密码长度为6-16位", shownToast());
        assertFalse(sent("setting/update_password"));

        type(change, R.id.change_psw_new, "newpass1");
        type(change, R.id.change_psw_again, "newpass1");
        click(change, R.id.change_psw_confirm);
        assertFields(request("setting/update_password").fields, "old_password", "oldpass1", "password", "newpass1");
        waitFor(change::isFinishing);
    }

    @Test
    public void setsPayPasswordTwice() {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // Opening the security screen sends setting/security, and the test takes that request
        // before tapping.
        request("setting/security");
        click(security, R.id.security_pay_psw);
        SetPayPswActivity first = next(security, SetPayPswActivity.class);
        // Entering six digits on the first screen opens the repeat screen with the pin in the
        // "pwd" extra, without any tap on a confirm button.
        keys(first, "123456");
        SetPayPswNextActivity again = next(first, SetPayPswNextActivity.class);
        assertEquals("123456", again.getIntent().getStringExtra("pwd"));
        keys(again, "123457");
        // A mismatch on the repeat screen shows the toast and finishes that screen, while the
        // first screen stays open for the retry below.
        assertEquals("两次新密码输入不一致", shownToast());
        assertTrue(again.isFinishing());

        keys(first, "123456");
        again = next(first, SetPayPswNextActivity.class);
        keys(again, "123456");
        assertFields(request("setting/set_pay_password").fields, "pay_password", "123456");
        waitFor(again::isFinishing);
        // A successful set posts a SecurityType and finishes both pay-password screens.
        assertTrue(events.get(events.size() - 1) instanceof SecurityType);
        assertTrue(first.isFinishing());
    }

    @Test
    public void changesPayPasswordAfterSmsCheck() {
        MyApplication.basePreferences.savePhone("13800138000");
        PayPswActivity payPsw = Robolectric.buildActivity(PayPswActivity.class).setup().get();
        click(payPsw, R.id.change_psw);
        ChangePayPswActivity change = next(payPsw, ChangePayPswActivity.class);
        // The phone saved in preferences is shown with its middle four digits masked.
        assertEquals("验证码将发送至 138****8000", ((TextView) change.findViewById(R.id.change_pay_phone)).getText().toString());
        click(change, R.id.change_pay_get_code);
        counting(change, R.id.change_pay_get_code);
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "2");
        type(change, R.id.change_pay_code, "1234");
        click(change, R.id.change_pay_next);
        assertFields(request("sms/check").fields, "phone", "13800138000", "code", "1234", "type", "2");
        // Only the answer to the check opens SetPayPswActivity, and the change screen finishes
        // once it has.
        answered(change, SetPayPswActivity.class);
        assertTrue(change.isFinishing());
    }

    @Test
    public void resetsForgottenPayPassword() {
        MyApplication.basePreferences.savePhone("13800138000");
        PayPswActivity payPsw = Robolectric.buildActivity(PayPswActivity.class).setup().get();
        click(payPsw, R.id.forget_psw);
        ForgetPayPswActivity forget = next(payPsw, ForgetPayPswActivity.class);
        assertEquals("13800138000", ((TextView) forget.findViewById(R.id.forget_pay_phone)).getText().toString());
        type(forget, R.id.forget_pay_code, "1234");
        type(forget, R.id.forget_pay_psw, "12345a");
        click(forget, R.id.forget_pay_confirm);
        // "12345a" is refused because it contains a letter. The mismatch check comes next, and
        // sms/check is sent only after both checks pass.
        assertEquals("请输入6位数字支付密码", shownToast());
        type(forget, R.id.forget_pay_psw, "654321");
        type(forget, R.id.forget_pay_psw_again, "654320");
        click(forget, R.id.forget_pay_confirm);
        assertEquals("两次新密码输入不一致", shownToast());
        assertFalse(sent("sms/check"));

        type(forget, R.id.forget_pay_psw_again, "654321");
        click(forget, R.id.forget_pay_confirm);
        // The code is checked first, and only after that does setting/forget_pay_password go out
        // with the new pin.
        assertFields(request("sms/check").fields, "phone", "13800138000", "code", "1234", "type", "2");
        assertFields(request("setting/forget_pay_password").fields, "phone", "13800138000", "pay_password", "654321");
        waitFor(forget::isFinishing);
        // The last event posted is a SecurityType whose type is "pay".
        assertEquals("pay", ((SecurityType) events.get(events.size() - 1)).type);
    }

    @Test
    public void bindsPhone() {
        // With an empty saved phone, the phone row opens the bind screen. Once a phone is bound,
        // the same row opens the modify screen instead, as the end of this test shows.
        MyApplication.basePreferences.savePhone("");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security, R.id.security_phone);
        BingPhoneActivity bind = next(security, BingPhoneActivity.class);
        type(bind, R.id.bind_phone_phone, "13800138000");
        type(bind, R.id.bind_phone_ver, "1234");
        click(bind, R.id.title_right_name);
        // Confirming before a code has been requested is refused even with both fields filled.
        assertEquals("请先获取验证码", shownToast());

        click(bind, R.id.bind_phone_getver);
        counting(bind, R.id.bind_phone_getver);
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "2");
        click(bind, R.id.title_right_name);
        assertFields(request("setting/update_phone").fields, "phone", "13800138000", "code", "1234");
        waitFor(bind::isFinishing);
        assertTrue(events.get(events.size() - 1) instanceof SecurityType);
        // After the bind, the security screen shows the new number masked, without being rebuilt.
        assertEquals("138****8000", ((TextView) security.findViewById(R.id.security_phone_number)).getText().toString());
        click(security, R.id.security_phone);
        next(security, ModifyBingPhoneActivity.class);
    }

    @Test
    public void changesBoundPhoneOldThenNew() {
        MyApplication.basePreferences.savePhone("13800138000");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security, R.id.security_phone);
        ModifyBingPhoneActivity old = next(security, ModifyBingPhoneActivity.class);
        click(old, R.id.bind_phone_getver);
        counting(old, R.id.bind_phone_getver);
        // The old phone is checked with code type "2", and the new phone on the next screen gets
        // type "1".
        assertFields(request("sms/send").fields, "phone", "13800138000", "type", "2");
        click(old, R.id.title_right_name);
        assertEquals("请输入验证码", shownToast());
        type(old, R.id.bind_phone_ver, "1234");
        click(old, R.id.title_right_name);
        assertFields(request("sms/check").fields, "phone", "13800138000", "code", "1234", "type", "2");

        ModifyBindPhoneNextActivity fresh = answered(old, ModifyBindPhoneNextActivity.class);
        type(fresh, R.id.bind_phone_phone, "13900139000");
        click(fresh, R.id.bind_phone_getver);
        counting(fresh, R.id.bind_phone_getver);
        assertFields(request("sms/send").fields, "phone", "13900139000", "type", "1");
        type(fresh, R.id.bind_phone_ver, "12345");
        click(fresh, R.id.title_right_name);
        // On the new-phone screen a 5-digit code is refused and the 6-digit one is sent.
        assertEquals("验证码位数有误", shownToast());
        type(fresh, R.id.bind_phone_ver, "123456");
        click(fresh, R.id.title_right_name);
        assertFields(request("setting/update_phone").fields, "phone", "13900139000", "code", "123456");
        waitFor(fresh::isFinishing);
        // After a successful change, the new number replaces the old one in preferences.
        assertEquals("13900139000", MyApplication.basePreferences.getPhone());
    }

    @Test
    public void logsOut() {
        MyApplication.basePreferences.savePhone("13800138000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_quit);
        // Logging out needs the dialog confirmed. It then clears the token and phone, posts a
        // UserInfo with state 8 and finishes the settings screen.
        confirmDialog();
        assertEquals("", MyApplication.basePreferences.getToken());
        assertEquals("", MyApplication.basePreferences.getPhone());
        assertEquals(8, ((UserInfo) events.get(events.size() - 1)).state);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void closesAccountOnlyWhenTheServerAgrees() {
        // A non-zero code leaves the token and the screen as they were and only shows the message
        // as a toast.
        serve("setting/cancellation", "{\"code\":1,\"message\":\"有未完成的订单\"}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_cancellation_layout);
        confirmDialog();
        assertEquals("tok", request("setting/cancellation").headers.get("token"));
        waitFor(() -> "有未完成的订单".equals(shownToast()));
        assertEquals("tok", MyApplication.basePreferences.getToken());
        assertFalse(setting.isFinishing());

        // The same tap and confirm with code 0 clears the token, posts state 8 and finishes the
        // screen.
        serve("setting/cancellation", "{\"code\":0,\"message\":\"注销成功\"}");
        click(setting, R.id.setting_cancellation_layout);
        confirmDialog();
        waitFor(setting::isFinishing);
        assertEquals("", MyApplication.basePreferences.getToken());
        assertEquals(8, ((UserInfo) events.get(events.size() - 1)).state);
    }
}
