/*
 * Robolectric tests for the mine section's screens: collections, history, settings, personal info,
 * invoices, insurance, feedback, help, customer service, media viewers, QR scanning and the pickup
 * voucher. A typical test first saves a token when the screen needs a login. It registers canned
 * replies per API path with serve and builds the activity with any intent extras. It then awaits
 * each call with request, which returns the sent ApiServer.Request whose form fields are checked.
 * Validation toasts raised locally are read right after a click with shownToast. Toasts that
 * follow a server reply are polled with waitToast. The helpers at the end find list rows, tap the
 * clickable ancestor of a view, and read the next started intent.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.AccountAssociationActivity;
import com.lc.peach.activity.AuditSuccessActivity;
import com.lc.peach.activity.BrowseHistoryActivity;
import com.lc.peach.activity.FullVideoActivity;
import com.lc.peach.activity.GroupListActivity;
import com.lc.peach.activity.ContentActivity;
import com.lc.peach.activity.CustomerServiceActivity;
import com.lc.peach.activity.MyCollectActivity;
import com.lc.peach.activity.DrawInvoiceActivity;
import com.lc.peach.activity.InvoiceDetailsActivity;
import com.lc.peach.activity.InvoiceOrderActivity;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.activity.PersonalInfoActivity;
import com.lc.peach.activity.ScanQRCodeActivity;
import com.lc.peach.activity.SecurityActivity;
import com.lc.peach.activity.SettingActivity;
import com.lc.peach.activity.PrivateStoreOrderActivity;
import com.lc.peach.eventbus.Invoice;
import com.lc.peach.dialog.ZtddThpzDialog;
import com.lc.peach.fragment.MyFragment;
import com.lc.peach.recycler.item.PrivateStoreItem;
import com.lc.peach.view.ScanQRCodeView;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.CollinglItem;
import com.lc.peach.activity.FeedBackActivity;
import com.lc.peach.activity.HelpCenterActivity;
import com.lc.peach.activity.InsuranceActivity;
import com.lc.peach.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Jobs of sections 19-26: collections, settings, personal info, invoices, insurance, help and other. */
public class MineJobsTest extends AppTest {

    /**
     * Exercises the submit checks in order: missing type, then bad phone numbers, then a full
     * form. The sent type is the index of the chosen list entry.
     */
    @Test
    public void insuranceExchangeChecksFormAndSendsChosenType() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("my/insurance_type", "{\"code\":0,\"result\":[\"车险\",\"医疗保险\"]}");
        serve("my/insurance", "{\"code\":0,\"message\":\"兑换成功\"}");
        InsuranceActivity insurance = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        // The type list is awaited before the picker opens so the dialog has both served entries
        // to show.
        request("my/insurance_type");
        // Nothing is filled yet, and the toast asks for a type, so the type is checked before the
        // text fields.
        insurance.findViewById(R.id.tv_change).performClick();
        assertEquals("请选择保险类型", shownToast());
        insurance.findViewById(R.id.tv_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ((ViewGroup) types.findViewById(R.id.insurece_list)).getChildAt(1).performClick();
        assertEquals("医疗保险", text(insurance, R.id.tv_type));
        // Choosing the second type reveals the ID row. Its field is filled before the final submit
        // so the request can carry idcard.
        assertEquals(View.VISIBLE, insurance.findViewById(R.id.ll_id).getVisibility());
        set(insurance, R.id.ed_name, "王五");
        set(insurance, R.id.ed_tel, "1380000000");
        // A ten-digit number is refused.
        insurance.findViewById(R.id.tv_change).performClick();
        assertEquals("请输入合法手机号", shownToast());
        set(insurance, R.id.ed_tel, "23800000000");
        // Eleven digits are not enough: a number that does not start with 1 is refused as well.
        insurance.findViewById(R.id.tv_change).performClick();
        assertEquals("请输入合法手机号", shownToast());
        set(insurance, R.id.ed_tel, "13800000000");
        set(insurance, R.id.ed_id, "110101199001011234");
        insurance.findViewById(R.id.tv_change).performClick();
        ApiServer.Request sent = request("my/insurance");
        // Child 1 of the picker, the second served type, is expected to go out as type "1", not as
        // its label.
        assertEquals("1", sent.fields.get("type"));
        assertEquals("王五", sent.fields.get("name"));
        assertEquals("13800000000", sent.fields.get("phone"));
        assertEquals("110101199001011234", sent.fields.get("idcard"));
        waitToast("兑换成功");
        // After the success reply's message is shown, the screen finishes.
        assertTrue(insurance.isFinishing());
    }

    /**
     * The order of checks is content, then picture, then contact. On submit, the picture is
     * uploaded first and the URL from that reply is sent as the feedback's file field.
     */
    @Test
    public void feedbackUploadsPictureThenSendsContentAndContact() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("image/app_upload", "{\"code\":0,\"url\":\"/up/1.jpg\"}");
        serve("setting/feedback", "{\"code\":0,\"message\":\"反馈成功\"}");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        set(feedback, R.id.feed_ed, "页面太慢");
        feedback.findViewById(R.id.feed_submit).performClick();
        assertEquals("请添加图片", shownToast());
        // A small real file is written so the upload has bytes to send as a multipart file.
        File picture = tmp.newFile("shot.jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // onActivityResult is called directly with request code 200 and a select_result path list,
        // standing in for the picker's reply.
        feedback.onActivityResult(200, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        set(feedback, R.id.phone_and_msm, "abc");
        feedback.findViewById(R.id.feed_submit).performClick();
        assertEquals("手机号或邮箱格式错误", shownToast());
        set(feedback, R.id.phone_and_msm, "13800000000");
        // Tapping the consultation option sets the type sent later. The idle lets that click's
        // work finish before submit.
        feedback.findViewById(R.id.feed_consultation).performClick();
        idle();
        feedback.findViewById(R.id.feed_submit).performClick();
        // Exactly one file is uploaded. The feedback then carries "/up/1.jpg", the URL taken from
        // the upload reply.
        assertEquals(1, request("image/app_upload").files.size());
        ApiServer.Request sent = request("setting/feedback");
        assertEquals("页面太慢", sent.fields.get("content"));
        assertEquals("13800000000", sent.fields.get("contact"));
        assertEquals("/up/1.jpg", sent.fields.get("file"));
        assertEquals("想咨询", sent.fields.get("type"));
        waitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }

    /**
     * The help list shows the classify title and its article. Tapping the article row opens
     * WebActivity with the article title and a file URL ending in the served article_id, 23.
     */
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

    /**
     * The first case serves a number, which is bound into the row's second child, and a tap opens
     * a dialog. The second case serves code 1 and empties the stored contact before a new activity
     * is built, so a tap gives the no-hotline toast instead of a dialog.
     */
    @Test
    public void customerServiceShowsHotlineOrSaysThereIsNone() throws Exception {
        serve("setting/service_hotline", "{\"code\":0,\"result\":{\"phone\":\"400-800-1234\"}}");
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        request("setting/service_hotline");
        ViewGroup row = service.findViewById(R.id.khfu_rl_phone);
        waitFor(() -> "400-800-1234".equals(((TextView) row.getChildAt(1)).getText().toString()));
        row.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        serve("setting/service_hotline", "{\"code\":1,\"message\":\"无\"}");
        MyApplication.basePreferences.saveContact("");
        CustomerServiceActivity none = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        request("setting/service_hotline");
        none.findViewById(R.id.khfu_rl_phone).performClick();
        assertEquals("暂无客服电话", shownToast());
    }

    /**
     * The username is shown after a fixed prefix. The third-party link is found by its text, so
     * tap(View) climbs to its clickable parent. Clearing the cache needs the confirm dialog, and
     * the size label in child 2 of the row then reads "0K".
     */
    @Test
    public void settingsShowAccountOpenSecurityAndClearCache() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("setting/index", "{\"code\":0,\"result\":{\"avatar\":\"\",\"nickname\":\"小桃\",\"username\":\"peach01\"}}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        request("setting/index");
        waitFor(() -> "用户名:peach01".equals(text(setting, R.id.setting_username)));
        assertEquals("小桃", text(setting, R.id.setting_nickname));
        setting.findViewById(R.id.setting_security).performClick();
        assertEquals(SecurityActivity.class.getName(), started(setting).getComponent().getClassName());
        tap(withText(setting.getWindow().getDecorView(), "第三方账号关联"));
        assertEquals(AccountAssociationActivity.class.getName(), started(setting).getComponent().getClassName());
        setting.findViewById(R.id.setting_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm2_confirm).performClick();
        assertEquals("已清除缓存", shownToast());
        assertEquals("0K", ((TextView) ((ViewGroup) setting.findViewById(R.id.setting_clear)).getChildAt(2)).getText().toString());
    }

    /**
     * The served phone 13812345678 is masked to its first three and last four digits: 138****5678.
     * Sex "0" shows as the female label. Picking man sends other=sex and sex=1, and after the
     * success toast the row shows the male label.
     */
    @Test
    public void personalInfoShowsProfileAndChangesSex() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("my/info", "{\"code\":0,\"result\":{\"username\":\"peach01\",\"avatar\":\"\",\"nickname\":\"小桃\","
                + "\"sex\":\"0\",\"phone\":\"13812345678\"}}");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        request("my/info");
        waitFor(() -> "138****5678".equals(text(info, R.id.personal_phone)));
        ViewGroup sexRow = info.findViewById(R.id.personal_rl_sex);
        assertEquals("女", ((TextView) sexRow.getChildAt(1)).getText().toString());
        assertEquals("小桃", ((TextView) ((ViewGroup) info.findViewById(R.id.personal_rl_nickname)).getChildAt(1)).getText().toString());
        sexRow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_man).performClick();
        ApiServer.Request sent = request("my/update_info");
        assertEquals("sex", sent.fields.get("other"));
        assertEquals("1", sent.fields.get("sex"));
        waitToast("性别更换成功");
        assertEquals("男", ((TextView) sexRow.getChildAt(1)).getText().toString());
    }

    /**
     * The activity starts with an empty Invoice, type 0 and order_attach_id 88. A missing title is
     * refused first, then the seven-digit mobile. The valid form sends the supplement with
     * invoice_attr 2 and opens the order screen with the same id and type.
     */
    @Test
    public void drawInvoiceChecksTitleAndSupplementsThenOpensFreightOrder() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        DrawInvoiceActivity draw = Robolectric.buildActivity(DrawInvoiceActivity.class, new Intent()
                .putExtra("type", "0").putExtra("order_attach_id", "88").putExtra("invoices", new Invoice())).setup().get();
        draw.findViewById(R.id.draw_invoice_conform).performClick();
        assertEquals("请输入发票抬头", shownToast());
        set(draw, R.id.invoice_data_rise_name, "张三");
        set(draw, R.id.invoice_data_mobile, "1380000");
        draw.findViewById(R.id.draw_invoice_conform).performClick();
        assertEquals("请输入正确的手机号", shownToast());
        set(draw, R.id.invoice_data_mobile, "13800000000");
        draw.findViewById(R.id.draw_invoice_conform).performClick();
        ApiServer.Request sent = request("invoice/supplement");
        assertEquals("88", sent.fields.get("order_attach_id"));
        assertEquals("2", sent.fields.get("invoice_attr"));
        assertEquals("张三", sent.fields.get("rise_name"));
        assertEquals("13800000000", sent.fields.get("person_mobile"));
        Intent order = started(draw);
        assertEquals(InvoiceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("88", order.getStringExtra("order_attach_id"));
        assertEquals("0", order.getStringExtra("type"));
    }

    /**
     * With status 1 and billing_type 1 the screen shows the issued label, the ordinary invoice
     * type and no edit button. The tv_wl button then opens WebActivity on the served download
     * link.
     */
    @Test
    public void invoiceDetailsShowIssuedInvoiceAndOpenIt() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("invoice_explain/getInvoice", "{\"code\":0,\"result\":{\"invoice_id\":\"5\",\"billing_type\":\"1\","
                + "\"invoice_open_type\":\"0\",\"download_links\":\"http://files.example/5.pdf\",\"choose_invoice_type\":\"0\","
                + "\"rise_type\":\"1\",\"rise_name\":\"张三\",\"is_added_value_tax\":\"0\"}}");
        InvoiceDetailsActivity details = Robolectric.buildActivity(InvoiceDetailsActivity.class, new Intent()
                .putExtra("order_attach_id", "88").putExtra("status", "1")).setup().get();
        assertEquals("88", request("invoice_explain/getInvoice").fields.get("order_attach_id"));
        waitFor(() -> "已开票".equals(text(details, R.id.invoice_de_typebutton)));
        assertEquals("普通发票", text(details, R.id.invoice_de_type));
        assertEquals(View.GONE, details.findViewById(R.id.tv_update).getVisibility());
        assertEquals("查看发票", text(details, R.id.tv_wl));
        details.findViewById(R.id.tv_wl).performClick();
        Intent web = started(details);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://files.example/5.pdf", web.getStringExtra("file"));
    }

    /**
     * With billing_type 0 the edit button works. The dialog's new title and mobile are sent along
     * with the served invoice_id 5, and invoice_type 0 is expected.
     */
    @Test
    public void unbilledInvoiceIsEditedThroughBillDialog() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("invoice_explain/getInvoice", "{\"code\":0,\"result\":{\"invoice_id\":\"5\",\"billing_type\":\"0\","
                + "\"choose_invoice_type\":\"0\",\"rise_type\":\"1\",\"rise_name\":\"张三\",\"is_added_value_tax\":\"0\"}}");
        serve("invoice_explain/editInvoice", "{\"code\":0,\"message\":\"修改成功\"}");
        InvoiceDetailsActivity details = Robolectric.buildActivity(InvoiceDetailsActivity.class, new Intent()
                .putExtra("order_attach_id", "88").putExtra("status", "0")).setup().get();
        request("invoice_explain/getInvoice");
        waitFor(() -> "未开票".equals(text(details, R.id.invoice_de_typebutton)));
        details.findViewById(R.id.tv_update).performClick();
        Dialog bill = ShadowDialog.getLatestDialog();
        ((EditText) bill.findViewById(R.id.invoice_data_rise_name)).setText("李四");
        ((EditText) bill.findViewById(R.id.invoice_data_mobile)).setText("13900000000");
        bill.findViewById(R.id.bill_confirm).performClick();
        ApiServer.Request sent = request("invoice_explain/editInvoice");
        assertEquals("5", sent.fields.get("invoice_id"));
        assertEquals("李四", sent.fields.get("rise_name"));
        assertEquals("0", sent.fields.get("invoice_type"));
        waitToast("修改成功");
    }

    /**
     * The status extra true selects the goods list. The bar's action refuses an empty selection.
     * After select-all and the confirm dialog, the single row's collect and goods ids are sent,
     * and the row is gone once the reply's toast shows.
     */
    @Test
    public void collectedGoodsAreListedAndUnfollowedAfterConfirm() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("goods/collect_goods_list", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"collect_goods_id\":\"31\",\"goods_id\":\"21\",\"goods_name\":\"水蜜桃\",\"store_id\":\"2\","
                + "\"shop_price\":\"20\",\"price\":\"18\",\"is_invalid\":\"0\",\"is_limit\":\"0\",\"is_group\":\"0\","
                + "\"is_bargain\":\"0\",\"is_putaway\":\"1\",\"is_vip\":\"0\"}]}}");
        serve("goods/delete_collect_goods", "{\"code\":0,\"message\":\"取消成功\"}");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent().putExtra("status", true)).setup().get();
        request("goods/collect_goods_list");
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("水蜜桃"));
        View bar = collect.findViewById(R.id.collect_good_all_bar);
        bar.findViewById(R.id.collection_bar_button).performClick();
        assertEquals("请选择商品", shownToast());
        bar.findViewById(R.id.collection_bar_all).performClick();
        bar.findViewById(R.id.collection_bar_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm2_confirm).performClick();
        ApiServer.Request sent = request("goods/delete_collect_goods");
        assertEquals("31", sent.fields.get("collect_goods_id"));
        assertEquals("21", sent.fields.get("goods_id"));
        waitToast("取消成功");
        assertFalse(texts(collect.getWindow().getDecorView()).contains("水蜜桃"));
    }

    /**
     * The second item has an empty price string but must still be bound and shown.
     */
    @Test
    public void collectedGoodsWithAnEmptyPriceAreStillListed() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("goods/collect_goods_list", "{\"code\":0,\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"collect_goods_id\":\"31\",\"goods_id\":\"21\",\"goods_name\":\"水蜜桃\",\"store_id\":\"2\","
                + "\"shop_price\":\"20\",\"price\":\"18\",\"is_invalid\":\"0\",\"is_putaway\":\"1\"},"
                + "{\"collect_goods_id\":\"32\",\"goods_id\":\"22\",\"goods_name\":\"黄桃\",\"store_id\":\"2\","
                + "\"shop_price\":\"15\",\"price\":\"\",\"is_invalid\":\"0\",\"is_putaway\":\"1\"}]}}");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent().putExtra("status", true)).setup().get();
        request("goods/collect_goods_list");
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("水蜜桃"));
        ((RecyclerView) collect.findViewById(R.id.collect_good_recycler_view)).scrollBy(0, 3000);
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("黄桃"));
    }

    /**
     * The status extra false selects the store list. The served collect_number 12 is expected in
     * the row followed by the follower suffix.
     */
    @Test
    public void collectedStoresAreListedAndUnfollowed() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("store/collect_store_list", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"store_id\":\"2\",\"store_name\":\"桃园小店\",\"collect_number\":\"12\"}]}}");
        serve("store/collect_store", "{\"code\":0,\"message\":\"已取消关注\"}");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        request("store/collect_store_list");
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("桃园小店"));
        View row = row(collect, "桃园小店");
        assertTrue(texts(row).contains("12人关注"));
        // The cancel button inside the row is used, and it needs the confirm dialog before
        // store/collect_store is sent with the row's store_id.
        row.findViewById(R.id.collect_shop_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm2_confirm).performClick();
        assertEquals("2", request("store/collect_store").fields.get("store_id"));
        waitToast("已取消关注");
        assertFalse(texts(collect.getWindow().getDecorView()).contains("桃园小店"));
    }

    /**
     * The article list reuses the collection bar's flow: it refuses an empty selection, then
     * select-all and confirm send the row's article and collect ids.
     */
    @Test
    public void collectedArticlesAreListedAndDeleted() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("home/article_list", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"collect_article_id\":\"61\",\"article_id\":\"7\",\"title\":\"夏季养生\",\"is_invalid\":\"0\"}]}}");
        serve("home/collect_article_delete", "{\"code\":0,\"message\":\"删除成功\"}");
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class).setup().get();
        request("home/article_list");
        waitFor(() -> texts(content.getWindow().getDecorView()).contains("夏季养生"));
        View bar = content.findViewById(R.id.content_all_bar);
        bar.findViewById(R.id.collection_bar_button).performClick();
        assertEquals("请选择内容", shownToast());
        bar.findViewById(R.id.collection_bar_all).performClick();
        bar.findViewById(R.id.collection_bar_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm2_confirm).performClick();
        ApiServer.Request sent = request("home/collect_article_delete");
        assertEquals("7", sent.fields.get("article_id"));
        assertEquals("61", sent.fields.get("collect_article_id"));
        waitToast("删除成功");
    }

    /**
     * Adding the valid good sends its goods_id and a number of 1. The second entry is marked
     * is_invalid 1, so tapping it gives the removed toast instead of opening it.
     */
    @Test
    public void historyAddsGoodToCartAndRefusesRemovedOne() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("goods/browse_list", "{\"code\":0,\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"browse_id\":\"1\",\"date\":\"2026-12-18\",\"goods_id\":\"21\",\"goods_name\":\"水蜜桃\",\"store_id\":\"2\",\"shop_price\":\"20\"},"
                + "{\"browse_id\":\"2\",\"date\":\"2026-12-18\",\"goods_id\":\"22\",\"goods_name\":\"旧款\",\"store_id\":\"2\",\"shop_price\":\"9\",\"is_invalid\":\"1\"}]}}");
        serve("cart/create", "{\"code\":0,\"message\":\"加入购物车成功\"}");
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class).setup().get();
        request("goods/browse_list");
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("水蜜桃"));
        row(history, "水蜜桃").findViewById(R.id.browsing_history_good_addcar).performClick();
        ApiServer.Request sent = request("cart/create");
        assertEquals("21", sent.fields.get("goods_id"));
        assertEquals("1", sent.fields.get("number"));
        waitToast("加入购物车成功");
        ((RecyclerView) history.findViewById(R.id.browse_history_rec)).scrollBy(0, 3000);
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("旧款"));
        row(history, "旧款").performClick();
        assertEquals("该商品已下架", shownToast());
    }

    /**
     * With type "1" the page loads the file URL with a token header equal to the saved token, and
     * the title comes from goods_name.
     */
    @Test
    public void webPageLoadsFileWithTokenHeaderForType1() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("goods_name", "帮助")
                .putExtra("file", "https://app.example/v2.0/html/help").putExtra("type", "1")).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.helpcenter_list_webview);
        assertEquals("https://app.example/v2.0/html/help", shadowOf(web).getLastLoadedUrl());
        assertEquals("tok", shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        assertEquals("帮助", text(page, R.id.title_name));
    }

    /**
     * Robolectric does not prepare the video itself, so the prepared listener is called by hand.
     * Playback should start only once the listener runs.
     */
    @Test
    public void fullVideoPlaysUrlOncePrepared() {
        FullVideoActivity video = Robolectric.buildActivity(FullVideoActivity.class,
                new Intent().putExtra("url", "https://media.example/v/1.mp4")).setup().get();
        android.widget.VideoView view = video.findViewById(R.id.video);
        org.robolectric.shadows.ShadowVideoView shadow = shadowOf(view);
        assertEquals("https://media.example/v/1.mp4", shadow.getVideoURIString());
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(view.isPlaying());
        video.findViewById(R.id.iv_back).performClick();
        assertTrue(video.isFinishing());
    }

    /**
     * The copy button puts copy_url on the clipboard, and the toast repeats that same address.
     */
    @Test
    public void noticeCopiesAddressToClipboard() {
        AuditSuccessActivity notice = Robolectric.buildActivity(AuditSuccessActivity.class, new Intent()
                .putExtra("shop_title", "入驻成功").putExtra("message1", "请登录后台").putExtra("copy_url", "https://shop.example/admin"))
                .setup().get();
        assertEquals("入驻成功", text(notice, R.id.success_shop_tv));
        notice.findViewById(R.id.copy_tv).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) notice.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/admin", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("地址:https://shop.example/admin 复制成功", shownToast());
    }

    /**
     * Members are passed as an ArrayList extra under "list". The idle lets the list bind. Quantity
     * "2" should be shown with an x prefix as "x2".
     */
    @Test
    public void groupListShowsMembersWithQuantities() {
        CollinglItem.GroupMember member = new CollinglItem.GroupMember();
        member.nickname = "阿桃";
        member.quantity = "2";
        member.group_time = "12-18 10:00";
        ArrayList<CollinglItem.GroupMember> members = new ArrayList<>();
        members.add(member);
        GroupListActivity group = Robolectric.buildActivity(GroupListActivity.class,
                new Intent().putExtra("list", members)).setup().get();
        idle();
        List<String> shown = texts(group.getWindow().getDecorView());
        assertTrue(shown.contains("阿桃"));
        assertTrue(shown.contains("x2"));
        assertTrue(shown.contains("12-18 10:00"));
    }

    /**
     * MyFragment is hosted alone in a bare AppCompatActivity so it is tested outside MainActivity.
     * It asks for both my/index and my/myWallet. The goodsFoll assistant entry should open the
     * collections screen with status true, the goods list.
     */
    @Test
    public void mineTabShowsProfileAndOpensCollectedGoods() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        serve("my/index", "{\"code\":0,\"data\":{\"userInfo\":{\"nickname\":\"小桃\",\"information\":\"3\",\"avatar\":\"\",\"phone\":\"\",\"rank_img\":\"\","
                + "\"distribution_superior\":\"\",\"card_number\":\"\",\"growth_value\":\"0\",\"in_state\":\"0\"},"
                + "\"orderStat\":[],\"assistant_center\":[],\"assistant\":[{\"title\":\"商品收藏\",\"key\":\"goodsFoll\",\"img\":\"\",\"count\":\"0\"}],"
                + "\"distribution\":{\"distribution_status\":\"0\",\"distribution_id\":\"0\"},\"encrypt\":{\"parameter\":\"p\"}}}");
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        request("my/index");
        request("my/myWallet");
        waitFor(() -> texts(host.getWindow().getDecorView()).contains("小桃"));
        tap(withText(host.getWindow().getDecorView(), "商品收藏"));
        Intent collect = started(host);
        assertEquals(MyCollectActivity.class.getName(), collect.getComponent().getClassName());
        assertTrue(collect.getBooleanExtra("status", false));
    }

    /**
     * A callback is registered through StartActivity. Two identical camera frames are fed in, and
     * only one decoded code should reach the callback before the scan screen finishes.
     */
    @Test
    public void scanQrDeliversDecodedCameraFrameOnceAndCloses() throws Exception {
        List<String> codes = new ArrayList<>();
        Activity opener = Robolectric.buildActivity(AuditSuccessActivity.class).setup().get();
        ScanQRCodeActivity.StartActivity(opener, codes::add);
        ScanQRCodeActivity scan = next(opener, ScanQRCodeActivity.class);
        int width = 320;
        int height = 240;
        android.hardware.Camera camera = android.hardware.Camera.open();
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to match the frame built below so the decoder reads the bytes as
        // 320 by 240.
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("PEACH-1001", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        // A YUV 4:2:0 frame holds width*height luma bytes followed by half as many chroma bytes:
        // 320*240 = 76800 luma bytes of 115200 in all. Only the luma plane is written, and the
        // chroma bytes stay zero.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int qx = x - 60;
                int qy = y - 20;
                // The 200 by 200 code is placed at x 60 and y 20, so it spans x 60..259 and y
                // 20..219. That fits inside 320 by 240 with white around it. Dark modules become 0
                // and everything else 255.
                boolean black = qx >= 0 && qy >= 0 && qx < 200 && qy < 200 && qr.get(qx, qy);
                frame[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        ScanQRCodeView view = scan.findViewById(R.id.scan_qr_code_view);
        view.getCameraManager().onPreviewFrame(frame, camera);
        view.getCameraManager().onPreviewFrame(frame, camera);
        idle();
        assertEquals(1, codes.size());
        assertEquals("PEACH-1001", codes.get(0));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void pickupVoucherShowsCodeAsQrAndCopiesAddress() throws Exception {
        // Only the fields the voucher reads are set: the code, the pickup point's name and its
        // address.
        PrivateStoreItem item = new PrivateStoreItem();
        item.documentTitle = "TH2026";
        item.address_name = "桃园自提点";
        item.address_address = "北京市朝阳区1号";
        Activity activity = Robolectric.buildActivity(AuditSuccessActivity.class).setup().get();
        ZtddThpzDialog voucher = new ZtddThpzDialog(activity, item);
        voucher.show();
        List<String> shown = texts(voucher.getWindow().getDecorView());
        assertTrue(shown.contains("提货码：TH2026"));
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) voucher
                .findViewById(R.id.good_attribut_qrcode)).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are read into an int array. ZXing's RGBLuminanceSource,
        // HybridBinarizer and QRCodeReader then decode them to check that the image encodes the
        // pickup code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("TH2026", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))))
                .getText());
        // Tapping the address copies the point's name, a space and the address, then shows the
        // copied toast.
        voucher.findViewById(R.id.ztdd_dia_address).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("桃园自提点 北京市朝阳区1号", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("地址已复制", shownToast());
    }

    /**
     * Three pictures are passed with position 1. The page label is position+1 over the list size,
     * so "2/3" at first and "3/3" after moving to item 2.
     */
    @Test
    public void picturesViewerCountsPagesFromTappedPicture() {
        AdvertItem pictures = new AdvertItem();
        for (int i = 1; i <= 3; i++) {
            AdvertItem.PicItem pic = pictures.new PicItem();
            pic.id = String.valueOf(i);
            pic.picUrl = "http://img.example/" + i + ".jpg";
            pictures.list.add(pic);
        }
        MedioPhoneActivity viewer = Robolectric.buildActivity(MedioPhoneActivity.class, new Intent()
                .putExtra("position", 1).putExtra("shop_goods", pictures)).setup().get();
        assertEquals("2/3", text(viewer, R.id.tv_page));
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.mediophoto_vp_vp);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", text(viewer, R.id.tv_page));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.photo_iv_xiazai).getVisibility());
    }

    /** The list row (child of a RecyclerView) under activity that shows text. */
    private static View row(Activity activity, String text) {
        // The text must lie inside a RecyclerView row. The climb stops at the ancestor whose
        // parent is the list, so the returned view is the whole row, and callers can look for its
        // buttons.
        View found = withText(activity.getWindow().getDecorView(), text);
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Taps the view around a shown view that takes the tap, which must have a size. */
    private static void tap(View shown) {
        // Idling first lets pending binds and layout finish. The climb then stops at the first
        // view with a click listener, so the shown view must have such an ancestor. The size
        // assert makes sure that view is laid out.
        idle();
        View view = shown;
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        idle();
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity that from started last, waiting for it. */
    private static Intent started(Activity from) {
        // peekNextStartedActivity is polled because it leaves the intent queued. The final
        // getNextStartedActivity removes it, so the next call sees the next started activity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Polls until the latest toast equals the text. It is used for messages that come from a
     * server reply and so appear after the request completes.
     */
    private static void waitToast(String text) {
        waitFor(() -> text.equals(shownToast()));
    }
}
