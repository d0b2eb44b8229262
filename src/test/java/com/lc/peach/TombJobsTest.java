package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.peach.activity.AuthActivity;
import com.lc.peach.activity.DoInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApiServer;

/** Jobs of section 18: the "tomb" blind-date area. */
public class TombJobsTest extends AppTest {

    @org.junit.Before
    public void log() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void realNameAuthSendsFormAndOpensDatingProfile() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写用户姓名", toast());
        set(auth, R.id.ed_name, "张三");
        set(auth, R.id.ed_id, "110101199001011234");
        set(auth, R.id.ed_tel, "13800000000");
        auth.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写验证码", toast());
        set(auth, R.id.ed_yzm, "1234");
        serve("blind/blind_info", "{\"code\":0,\"message\":\"提交成功\"}");
        auth.findViewById(R.id.tv_sure).performClick();
        ApiServer.Request sent = request("blind/blind_info");
        assertEquals("张三", sent.fields.get("truename"));
        assertEquals("110101199001011234", sent.fields.get("idcard"));
        assertEquals("13800000000", sent.fields.get("phone"));
        assertEquals("1234", sent.fields.get("code"));
        assertEquals("提交成功", toast());
        next(auth, DoInfoActivity.class);
    }

    private static void set(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the latest toast (ToastUtils may show it in a custom view). */
    private static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }
}
