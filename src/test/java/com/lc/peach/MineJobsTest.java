package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.CustomerServiceActivity;
import com.lc.peach.activity.FeedBackActivity;
import com.lc.peach.activity.HelpCenterActivity;
import com.lc.peach.activity.InsuranceActivity;
import com.lc.peach.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Jobs of sections 19-26: collections, settings, personal info, invoices, insurance, help and other. */
public class MineJobsTest extends AppTest {

    @Test
    public void insuranceExchangeChecksFormAndSendsChosenType() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("my/insurance_type", "{\"code\":0,\"result\":[\"车险\",\"医疗保险\"]}");
        serve("my/insurance", "{\"code\":0,\"message\":\"兑换成功\"}");
        InsuranceActivity insurance = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        request("my/insurance_type");
        insurance.findViewById(R.id.tv_change).performClick();
        assertEquals("请选择保险类型", toast());
        insurance.findViewById(R.id.tv_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ((ViewGroup) types.findViewById(R.id.insurece_list)).getChildAt(1).performClick();
        assertEquals("医疗保险", text(insurance, R.id.tv_type));
        assertEquals(View.VISIBLE, insurance.findViewById(R.id.ll_id).getVisibility());
        set(insurance, R.id.ed_name, "王五");
        set(insurance, R.id.ed_tel, "1380000000");
        insurance.findViewById(R.id.tv_change).performClick();
        assertEquals("请输入合法手机号", toast());
        set(insurance, R.id.ed_tel, "23800000000");
        insurance.findViewById(R.id.tv_change).performClick();
        assertEquals("请输入合法手机号", toast());
        set(insurance, R.id.ed_tel, "13800000000");
        set(insurance, R.id.ed_id, "110101199001011234");
        insurance.findViewById(R.id.tv_change).performClick();
        ApiServer.Request sent = request("my/insurance");
        assertEquals("1", sent.fields.get("type"));
        assertEquals("王五", sent.fields.get("name"));
        assertEquals("13800000000", sent.fields.get("phone"));
        assertEquals("110101199001011234", sent.fields.get("idcard"));
        waitToast("兑换成功");
        assertTrue(insurance.isFinishing());
    }

    @Test
    public void feedbackUploadsPictureThenSendsContentAndContact() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("image/app_upload", "{\"code\":0,\"url\":\"/up/1.jpg\"}");
        serve("setting/feedback", "{\"code\":0,\"message\":\"反馈成功\"}");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        set(feedback, R.id.feed_ed, "页面太慢");
        feedback.findViewById(R.id.feed_submit).performClick();
        assertEquals("请添加图片", toast());
        File picture = tmp.newFile("shot.jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        feedback.onActivityResult(200, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        set(feedback, R.id.phone_and_msm, "abc");
        feedback.findViewById(R.id.feed_submit).performClick();
        assertEquals("手机号或邮箱格式错误", toast());
        set(feedback, R.id.phone_and_msm, "13800000000");
        feedback.findViewById(R.id.feed_consultation).performClick();
        feedback.findViewById(R.id.feed_submit).performClick();
        assertEquals(1, request("image/app_upload").files.size());
        ApiServer.Request sent = request("setting/feedback");
        assertEquals("页面太慢", sent.fields.get("content"));
        assertEquals("13800000000", sent.fields.get("contact"));
        assertEquals("/up/1.jpg", sent.fields.get("file"));
        assertEquals("想咨询", sent.fields.get("type"));
        waitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void helpCentreListsArticlesAndOpensOne() throws Exception {
        serve("setting/help_center", "{\"code\":0,\"result\":[{\"title\":\"购物指南\",\"article_classify_id\":1,"
                + "\"article\":[{\"article_classify_id\":1,\"article_id\":23,\"title\":\"如何下单\"}]}]}");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        request("setting/help_center");
        waitFor(() -> texts(help.getWindow().getDecorView()).contains("如何下单"));
        assertTrue(texts(help.getWindow().getDecorView()).contains("购物指南"));
        help.findViewById(R.id.help_center_rl).performClick();
        Intent web = started(help);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("如何下单", web.getStringExtra("goods_name"));
        assertTrue(web.getStringExtra("file").endsWith("article_id=23"));
    }

    @Test
    public void customerServiceShowsHotlineOrSaysThereIsNone() throws Exception {
        serve("setting/service_hotline", "{\"code\":0,\"result\":{\"phone\":\"400-800-1234\"}}");
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        request("setting/service_hotline");
        ViewGroup row = service.findViewById(R.id.khfu_rl_phone);
        waitFor(() -> "400-800-1234".equals(((TextView) row.getChildAt(1)).getText().toString()));
        row.performClick();
        assertEquals("暂无客服电话", toast());
        MyApplication.basePreferences.saveContact("400-800-1234");
        row.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity that from started last, waiting for it. */
    private static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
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
