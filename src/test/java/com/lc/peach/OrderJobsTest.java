/*
 * Drives the order confirm, cashier, order list, order detail and after-sale screens under
 * Robolectric against a stub API server. Each test serves canned JSON for the paths it expects,
 * acts on views found by text or id, then checks the form fields the server received and the
 * activities, toasts and dialogs that followed. The helpers run the main looper forward: tap
 * advances it two seconds before clicking, while waitForText and assertToast poll in 100 ms frames
 * for up to ten seconds of wall time. request waits until the n-th call to a path has arrived.
 * Answers are served before the action that sends their request, and the setup method resets the
 * static state the app keeps between tests.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.peach.activity.ConfirmOrderActivity;
import com.lc.peach.activity.EvaluateSuccessActivity;
import com.lc.peach.activity.IntegralRecordActivity;
import com.lc.peach.activity.JfShouYinActivity;
import com.lc.peach.activity.LogisticsCompanyActivity;
import com.lc.peach.activity.LogisticsDetailsActivity;
import com.lc.peach.activity.MyEvaluateActivity;
import com.lc.peach.activity.MyOrderDetailsActivity;
import com.lc.peach.activity.OrderSuccessActivity;
import com.lc.peach.activity.PrivateStoreOrderActivity;
import com.lc.peach.activity.RefundDetailsActivity;
import com.lc.peach.activity.RefundLogisticsActivity;
import com.lc.peach.activity.RefundReturnActivity;
import com.lc.peach.activity.RefundTypeActivity;
import com.lc.peach.activity.ReturnActivity;
import com.lc.peach.activity.ShouYinActivity;
import com.lc.peach.activity.SingleOrderActivity;
import com.lc.peach.activity.StoreAMapActivity;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.conn.ConfirmOrderBuyNowPost;
import com.lc.peach.conn.ConfirmOrderCarPost;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.view.PayEditText;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.zcx.helper.http.AsyCallBack;

import stubserver.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Sections 7 (order confirm and payment) and 8 (my orders and after-sale) of the jobs. */
public class OrderJobsTest extends AppTest {

    /**
     * Cart quote with address id 7 and store id 3, holding one goods line of 2 at price 20 plus
     * express freight 5. These add up to the 45.00 total the confirm test expects: 2 × 20 + 5. The
     * string ends in the two braces closing result and the outer object, which the coupon tests
     * cut off so they can add keys inside result.
     */
    private static final String QUOTE = "{\"code\":0,\"result\":{\"address\":{\"member_address_id\":\"7\",\"name\":\"张三\","
            + "\"phone\":\"13800138000\",\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"东城区\",\"address\":\"1号楼\"},"
            + "\"store\":[{\"store_id\":\"3\",\"store_name\":\"桃子店\",\"pay_type\":\"1\",\"is_express\":\"1\","
            + "\"express_freight_price\":\"5\",\"goods\":[{\"cart_id\":\"11\",\"goods_id\":\"21\",\"goods_name\":\"水蜜桃\","
            + "\"goods_attr\":\"a1\",\"price\":\"20\",\"number\":2}]}]}}";
    /**
     * Order created as number NO1 and id 9 for 45.00; the cashier is expected to receive NO1 as
     * orderNumber.
     */
    private static final String CREATED = "{\"code\":0,\"message\":\"下单成功\",\"result\":{\"order_number\":\"NO1\","
            + "\"order_id\":\"9\",\"total_price\":\"45.00\"}}";
    /**
     * Two pay ways, where only id 1 is marked is_default, so the cashier starts with that one
     * chosen; has_pay_password is "1" so balance pay asks for the password.
     */
    private static final String PAY_WAYS = "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"list\":["
            + "{\"id\":\"1\",\"name\":\"微信支付\",\"is_default\":\"1\"},{\"id\":\"3\",\"name\":\"余额支付\"}]}}";
    /**
     * Detail template with two %s slots, filled by String.format in that order: the order status,
     * then the goods line status; type "3" is swapped by pickup() for "2".
     */
    private static final String DETAIL = "{\"code\":0,\"result\":{\"order_attach_id\":\"8\",\"order_attach_number\":\"NO8\","
            + "\"status\":\"%s\",\"type\":\"3\",\"subtotal_price\":\"45.00\",\"express_number\":\"SF1\",\"express_value\":\"SF\","
            + "\"store\":{\"store_id\":\"3\",\"store_name\":\"桃子店\"},\"goods\":[{\"order_goods_id\":\"31\",\"goods_id\":\"21\","
            + "\"goods_name\":\"水蜜桃\",\"quantity\":\"2\",\"single_price\":\"20.00\",\"status\":\"%s\",\"sale_after_status\":\"1\"}]}}";

    /** The shop's switches, as the app keeps them once fetched (shop_style/get). */
    @Before
    public void switches() throws Exception {
        AddressJobsTest.isolate();
        // The app's double-tap guard keeps the time of the last tap, while the clock starts again
        // with each test.
        java.lang.reflect.Field last = com.lc.peach.utils.Utils.class.getDeclaredField("lastClickTime");
        // The field is private static, so reflection has to open it and setLong takes null as the
        // instance.
        last.setAccessible(true);
        // Half of Long.MIN_VALUE rather than the minimum itself: subtracting the minimum from any
        // non-negative time would overflow past Long.MAX_VALUE, while half of it leaves a very
        // large positive gap.
        last.setLong(null, Long.MIN_VALUE / 2);
        // SwitchData is an inner class, so it needs an enclosing ColorMatchingGet instance, here
        // built with a null argument.
        ColorMatchingGet.SwitchData switches = new ColorMatchingGet(null).new SwitchData();
        // Points, coupons and balance are on and invoices off; the points and coupon tests depend
        // on these flags being "1".
        switches.is_integral = "1";
        switches.is_coupon = "1";
        switches.is_balance = "1";
        switches.is_invoice = "0";
        // Stored in the application's static field, where every screen under test reads it, so
        // each test starts from the same switches.
        MyApplication.swichInfo = switches;
        // A token is saved before any screen is started, for every test alike.
        MyApplication.basePreferences.saveToken("tok");
    }

    /**
     * A bare activity used only as the starter, so that opened() can read what it started from its
     * shadow.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps v after the app's double-tap guard (Utils.notFastClick) has let time pass. */
    private static void tap(View v) {
        // Advancing the main looper by two seconds moves the clock past the double-tap guard and
        // runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        // Runs what the click posted before the caller checks its effects.
        idle();
    }

    /** Lets the frames due run, so that lists lay out what they were given. */
    private static void frame() {
        // 100 ms is one polling step for the waits below; it also lets RecyclerViews lay out newly
        // bound rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the nearest clickable view holding the text under root. */
    private static void tapText(View root, String text) {
        View view = waitForText(root, text);
        // Text views in rows are often not clickable themselves, so this climbs to the first
        // clickable ancestor; if none is found it stops at the root and taps the text view itself.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view under root that shows text, once the answer that brings it has been handled. */
    private static View waitForText(View root, String text) {
        // Wall-clock deadline; each round also moves the looper 100 ms, so answers that come back
        // on other threads and are posted later get handled.
        long end = System.currentTimeMillis() + 10000;
        View view;
        do {
            frame();
            view = find(root, text);
        } while (view == null && System.currentTimeMillis() < end);
        // Fails with the text in the message once ten seconds pass with no match.
        assertNotNull("no view shows " + text, view);
        return view;
    }

    /**
     * Depth-first in child order, returning the first exact match; a view that is not VISIBLE
     * hides its whole subtree, so text on gone or invisible parts never matches.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Builds and starts the activity that from started last (once it has), of class cls. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // peek leaves the intent in place, so next() still finds it after the wait.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** The intent of the activity that from started last, which must be of class cls. */
    private static Intent started(Activity from, Class<?> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so a later call sees the activity
        // started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compares the class name of the intent's component, so an intent that names the class
        // exactly passes and a subclass does not.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The intent that from started last, which must be of action. */
    private static Intent started(Activity from, String action) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // For implicit intents such as ACTION_DIAL, which carry an action and no component.
        assertEquals(action, intent.getAction());
        return intent;
    }

    /** Waits for the toast (answers are handled on the main thread some time after they are sent). */
    private static void assertToast(String expected) {
        long end = System.currentTimeMillis() + 10000;
        // Polls the latest toast text, because the answer that makes the toast is handled on the
        // main thread some time after the tap.
        while (!expected.equals(shownToast()) && System.currentTimeMillis() < end) {
            frame();
        }
        assertEquals(expected, shownToast());
    }

    /** The n-th request (from 1) the server got for path, once it has come. */
    private ApiServer.Request request(String path, int n) {
        // Counts only requests for this path, so requests to other paths in between do not count
        // toward n.
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals(path)).count() >= n);
        // skip(n - 1) turns the 1-based n into a stream offset: n = 2 skips the first matching
        // request and returns the second.
        return server.requests().stream().filter(r -> r.path.equals(path)).skip(n - 1).findFirst().get();
    }

    /** The view of that id in the list's last row, scrolled into sight. */
    private static View lastRow(Activity activity, int list, int id) {
        androidx.recyclerview.widget.RecyclerView rec = activity.findViewById(list);
        // Scrolling to the last adapter position makes the bottom row get bound and laid out; the
        // frame that follows lets that happen.
        rec.scrollToPosition(rec.getAdapter().getItemCount() - 1);
        frame();
        // findViewById on the RecyclerView returns the first laid-out child view with that id,
        // which is the bottom row's control when that id only occurs there.
        return rec.findViewById(id);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String shown(Activity activity) {
        // One frame first, so that text bound by a just-handled answer is in the tree before it is
        // read.
        frame();
        return texts(decor(activity)).toString();
    }

    /** The cart quote the cart screen gets before it opens the confirm screen. */
    private OrderInfo cartQuote() throws Exception {
        return cartQuote(QUOTE);
    }

    /** The cart quote, with the server answering answer. */
    private OrderInfo cartQuote(String answer) throws Exception {
        // The quote is fetched by posting the cart request directly rather than through the cart
        // screen, and the answer served here is what the post receives.
        serve("order/cartConfirm", answer);
        // A one-element array, because the anonymous callback can only capture an effectively
        // final local and must still hand back a value.
        OrderInfo[] quote = new OrderInfo[1];
        ConfirmOrderCarPost post = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
            @Override
            public void onSuccess(String toast, int what, OrderInfo info) {
                quote[0] = info;
            }
        });
        // Cart id 11 matches both the served goods line and the cart_id extra confirm() passes.
        post.cart_id = "11";
        post.execute(false);
        // The callback fires asynchronously, so this blocks until it has stored the quote.
        waitFor(() -> quote[0] != null);
        return quote[0];
    }

    private ConfirmOrderActivity confirm(OrderInfo quote) {
        // The screen gets the whole parsed quote under shop_goods and the same cart id the quote
        // was asked for, so the requotes it sends carry cart_id 11.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("shop_goods", quote).putExtra("cart_id", "11");
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    private ShouYinActivity cashier(String payWays) throws Exception {
        serve("recharge/pay_type", payWays);
        Activity host = host();
        // Passes order number NO1, order id 9 and total 45.00, the same values as CREATED.
        ShouYinActivity.StartActivity(host, "0", "NO1", "9", "45.00", "6", "0", "1", "", "0");
        ShouYinActivity cashier = opened(host, ShouYinActivity.class);
        // The pay ways are asked for once the cashier opens; waiting for that request and then for
        // the 微信支付 row means the list is bound before the test taps.
        request("recharge/pay_type");
        waitForText(decor(cashier), "微信支付");
        return cashier;
    }

    private static void typePassword(String digits) {
        // The password keyboard dialog shows only after the order state answer, so this polls
        // until the newest dialog holds the pay field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_dialog_pay) != null);
        PayEditText pay = ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_dialog_pay);
        for (char c : digits.toCharArray()) {
            // Digits are fed one at a time through the field's own add, as key presses on its
            // keyboard would.
            pay.add(String.valueOf(c));
        }
        // Runs whatever the last digit triggered, such as the pay request, before the caller
        // checks it.
        idle();
    }

    private static JSONObject firstStore(Map<String, String> fields) throws Exception {
        // store_set is sent as a JSON array encoded in a string field; the tests use a single
        // store, so element 0 is the one to check.
        return new JSONArray(fields.get("store_set")).getJSONObject(0);
    }

    // ---- 7. Order confirm and payment

    @Test
    public void cartOrderIsPlacedAndGoesToTheCashier() throws Exception {
        ConfirmOrderActivity confirm = confirm(cartQuote());
        // The text is computed twice: once for the failure message and once for the check.
        assertTrue(shown(confirm), shown(confirm).contains("水蜜桃"));
        assertTrue(shown(confirm), shown(confirm).contains("合计: ¥45.00"));
        serve("order/createOrder", CREATED);
        // The text is found through the whole window, so the bottom bar's submit button is tapped
        // rather than a row.
        tapText(decor(confirm), "提交订单");

        Map<String, String> sent = request("order/createOrder").fields;
        assertEquals("7", sent.get("member_address_id"));
        // The cart path is expected to send pay_channel 2, where the buy-now test expects 1.
        assertEquals("2", sent.get("pay_channel"));
        // id_set carries the goods id 21 from the quote's goods line.
        assertEquals("21", sent.get("id_set"));
        JSONObject store = firstStore(sent);
        assertEquals("3", store.getString("store_id"));
        assertEquals("3", store.getString("distribution_type"));
        ShouYinActivity cashier = opened(confirm, ShouYinActivity.class);
        assertEquals("NO1", cashier.getIntent().getStringExtra("orderNumber"));
        // The cashier shows the total_price of CREATED, 45.00.
        assertTrue(shown(cashier).contains("¥45.00"));
    }

    /** The window added last (a popup's), laid out, once it shows text. */
    private static View lastWindow(String text) {
        // WindowManagerGlobal lists every root view that has been added, including popup windows
        // that belong to no activity.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        View[] root = new View[1];
        waitFor(() -> {
            String[] names = windows.getViewRootNames();
            // The newest root name is read on each poll, because the popup may be added after the
            // first check.
            root[0] = windows.getRootView(names[names.length - 1]);
            // Measured at 720 px wide exactly and at most 2000 px high, then laid out, so its rows
            // have sizes and can be searched and tapped.
            root[0].measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            root[0].layout(0, 0, root[0].getMeasuredWidth(), root[0].getMeasuredHeight());
            return texts(root[0]).contains(text);
        });
        return root[0];
    }

    @Test
    public void invoiceWithATitleFromTheHistoryGoesWithTheOrder() throws Exception {
        ConfirmOrderActivity confirm = confirm(cartQuote());
        // The invoice row sits in the list's bottom row, so the list is scrolled to its end first.
        tap(lastRow(confirm, R.id.confirm_order_rec, R.id.order_bottom_invoice_row));
        android.app.Dialog bill = ShadowDialog.getLatestDialog();
        // Served after the invoice dialog opens and before the title field is tapped, because that
        // tap sends the history request.
        serve("invoice_explain/getRiseHistory", "{\"code\":0,\"data\":{\"personal\":[{\"rise_name\":\"张三\"}]}}");
        tap(bill.findViewById(R.id.invoice_data_rise_name));
        request("invoice_explain/getRiseHistory");
        // The history shows in a popup window, not in the dialog, so it is looked up among the
        // added windows.
        tapText(lastWindow("张三"), "张三");
        ((EditText) bill.findViewById(R.id.invoice_data_mobile)).setText("13800138000");
        // Confirming the dialog stores the title and phone, which the order request then carries
        // per store in invoice_set.
        tap(bill.findViewById(R.id.bill_confirm));

        serve("order/createOrder", CREATED);
        tap(confirm.findViewById(R.id.confirm_order_submit_order));
        JSONObject invoice = firstStore(request("order/createOrder").fields).getJSONObject("invoice_set");
        assertEquals("张三", invoice.getString("rise_name"));
        assertEquals("13800138000", invoice.getString("consignee_phone"));
    }

    @Test
    public void cartOrderWithoutAddressIsNotSent() throws Exception {
        OrderInfo quote = cartQuote();
        ((com.lc.peach.entity.Address) quote.list.get(0)).member_address_id = "";
        ConfirmOrderActivity confirm = confirm(quote);
        tapText(decor(confirm), "提交订单");
        assertToast("会员地址不可为空");
        // Checked after the toast, so the tap has been fully handled by then.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("order/createOrder")));
    }

    @Test
    public void buyNowOrderIsPlacedWithItsSingleLine() throws Exception {
        // The same QUOTE is served for the buy-now confirm path, so the list holds the same
        // address and store.
        serve("order/buyNowConfirm", QUOTE);
        OrderInfo[] quote = new OrderInfo[1];
        ConfirmOrderBuyNowPost post = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
            @Override
            public void onSuccess(String toast, int what, OrderInfo info) {
                quote[0] = info;
            }
        });
        post.goods_id = "21";
        post.execute(false);
        waitFor(() -> quote[0] != null);
        // The goods screen's attribute dialog puts the chosen line in after the store head.
        OrderShopItem shop = (OrderShopItem) quote[0].list.get(2);
        // order_type and the line are set here by hand, as the goods screen's attribute dialog
        // would have done.
        shop.order_type = "1";
        OrderGoodItem line = new OrderGoodItem(shop);
        line.goods_id = "21";
        line.goods_attr = "a1";
        line.number = 2;
        line.price = 20;
        quote[0].list.add(3, line);
        // 40 is 2 × 20, the goods line alone.
        quote[0].orderItem.total = 40;

        Activity host = host();
        SingleOrderActivity.startActivity(host, quote[0], "21", "20", "2", "3", "1", "0", "");
        SingleOrderActivity order = opened(host, SingleOrderActivity.class);
        // x2 is the quantity of the added line; waiting for it means the list is bound.
        waitForText(decor(order), "x2");
        // The points row is expected to stay hidden on this screen even though points are switched
        // on.
        assertFalse(order.findViewById(R.id.confirm_order_culate).isShown());
        serve("order/createOrder", CREATED);
        tap(order.findViewById(R.id.confirm_order_submit_order));

        Map<String, String> sent = request("order/createOrder").fields;
        // The buy-now path is expected to send pay_channel 1.
        assertEquals("1", sent.get("pay_channel"));
        assertEquals("7", sent.get("member_address_id"));
        JSONObject store = firstStore(sent);
        // The single line's quantity and attribute go into the store entry itself, as quantity and
        // goods_attr.
        assertEquals("2", store.getString("quantity"));
        assertEquals("a1", store.getString("goods_attr"));
        assertEquals("NO1", opened(order, ShouYinActivity.class).getIntent().getStringExtra("orderNumber"));
    }

    @Test
    public void couponAndRedPocketAreChosenAtCheckout() throws Exception {
        // The quote is extended inside result with one platform coupon (5 off from 30) and one red
        // pocket (3 off).
        ConfirmOrderActivity confirm = confirm(cartQuote(QUOTE.substring(0, QUOTE.length() - 2)
                + ",\"platform_coupon\":[{\"coupon_id\":\"5\",\"title\":\"满30减5券\",\"actual_price\":\"5\","
                + "\"full_subtraction_price\":\"30\",\"start_time\":\"2024-01-01\",\"end_time\":\"2030-01-01\"}],"
                + "\"red_packet\":[{\"member_packet_id\":\"6\",\"title\":\"新人红包\",\"actual_price\":\"3\","
                + "\"start_time\":\"2024-01-01\",\"end_time\":\"2030-01-01\"}]}}"));

        // Counts the quotes already sent, so that the request after the choice can be picked out
        // as number quotes + 1.
        int quotes = (int) server.requests().stream().filter(r -> r.path.equals("order/cartConfirm")).count();
        tapText(lastRow(confirm, R.id.confirm_order_rec, R.id.public_bottom_minmoney), "优惠券");
        chooseInDialog("满30减5券", R.id.confirmorder_choose);
        // Choosing a coupon is expected to send a new quote with coupon_pay 1 and the chosen
        // coupon's id.
        Map<String, String> requote = request("order/cartConfirm", quotes + 1).fields;
        assertEquals("1", requote.get("coupon_pay"));
        assertEquals("5", requote.get("member_coupon_id"));
        request("order/cartConfirm");
        // The red pocket is chosen the same way, from the bottom row's pocket entry.
        tapText(lastRow(confirm, R.id.confirm_order_rec, R.id.public_bottom_pocket), "红包");
        chooseInDialog("新人红包", R.id.confirmorder_choose_pocket);
        serve("order/createOrder", CREATED);
        tap(confirm.findViewById(R.id.confirm_order_submit_order));
        // The chosen red pocket's member_packet_id goes with the order.
        assertEquals("6", request("order/createOrder").fields.get("member_packet_id"));
    }

    @Test
    public void aCouponOfTwoAndAHalfTakesTwoAndAHalfOff() throws Exception {
        // A coupon of 2.5 off from 30; the fractional amount checks that the screen keeps the
        // decimals.
        ConfirmOrderActivity confirm = confirm(cartQuote(QUOTE.substring(0, QUOTE.length() - 2)
                + ",\"platform_coupon\":[{\"coupon_id\":\"5\",\"title\":\"满30减2.5券\",\"actual_price\":\"2.5\","
                + "\"full_subtraction_price\":\"30\",\"start_time\":\"2024-01-01\",\"end_time\":\"2030-01-01\"}]}}"));
        // The quote asked again after the choice fails, so the screen keeps the sums it made itself.
        serve("order/cartConfirm", "{\"code\":1,\"message\":\"请稍后再试\"}");
        int quotes = (int) server.requests().stream().filter(r -> r.path.equals("order/cartConfirm")).count();
        tapText(lastRow(confirm, R.id.confirm_order_rec, R.id.public_bottom_minmoney), "优惠券");
        chooseInDialog("满30减2.5券", R.id.confirmorder_choose);
        // The requote is still sent, carrying coupon id 5.
        assertEquals("5", request("order/cartConfirm", quotes + 1).fields.get("member_coupon_id"));
        request("order/cartConfirm");
        assertTrue(shown(confirm), shown(confirm).contains("减2.50元"));
        // With the requote failing, the total comes from the screen's own sum: 45.00 − 2.50 =
        // 42.50.
        assertTrue(shown(confirm), shown(confirm).contains("合计: ¥42.50"));
    }

    /**
     * Taps the row showing text in the shown choice dialog, which must have a size, then, once the
     * row shows its check mark (check; the red pocket list marks it off the main thread), its 确定.
     */
    private static void chooseInDialog(String text, int check) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing, since the tap that opened it was run through tap().
        assertTrue(dialog.isShowing());
        tap(chosenRow(dialog, text));
        // The mark may change off the main thread, so this polls frames until the row's check
        // image was created from the checked resource.
        waitFor(() -> {
            frame();
            android.widget.ImageView mark = chosenRow(dialog, text).findViewById(check);
            return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.public_check_on;
        });
        // Confirming only after the mark is set means the dialog hands back the chosen entry.
        tap(dialog.findViewById(R.id.order_choose_confirm));
    }

    /** The tappable row showing text in dialog, which must have a size. */
    private static View chosenRow(android.app.Dialog dialog, String text) {
        View row = waitForText(dialog.getWindow().getDecorView(), text);
        // Climbs to the ancestor that has a click listener, the row the dialog reacts to.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // A row with no size was never laid out and could not have been tapped by a user, so it
        // fails here.
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        return row;
    }

    @Test
    public void payingWithPointsRequotesAndShowsPoints() throws Exception {
        ConfirmOrderActivity confirm = confirm(cartQuote());
        // Quotes already sent, so the wait below can tell when the points choice has sent a new
        // one.
        int quotes = (int) server.requests().stream().filter(r -> r.path.equals("order/cartConfirm")).count();
        View point = confirm.findViewById(R.id.pay_ispoint);
        // The third child of the points group is tapped.
        tap(((android.view.ViewGroup) point).getChildAt(2));
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("order/cartConfirm")).count() > quotes);
        Map<String, String> sent = request("order/cartConfirm").fields;
        assertEquals("1", sent.get("integral_pay"));
        assertEquals("11", sent.get("cart_id"));
        // When paying in points the total is shown in points instead of money, 45.00 of them.
        assertTrue(shown(confirm), shown(confirm).contains("合计:45.00积分"));
        // Points pay is expected to hide the bottom row's coupon entries.
        assertFalse(lastRow(confirm, R.id.confirm_order_rec, R.id.public_bottom_ismaotao).isShown());
        assertFalse(lastRow(confirm, R.id.confirm_order_rec, R.id.public_bottom_coupon).isShown());
    }

    @Test
    public void cashierHandsAWeChatPayToWeChatAndShowsItUnpaid() throws Exception {
        ShouYinActivity cashier = cashier(PAY_WAYS);
        // The order state is checked first, with the order number, before wx/pay is asked for.
        serve("order/getOrderState", "{\"code\":0}");
        serve("wx/pay", "{\"code\":0,\"result\":{\"appid\":\"wxapp\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\","
                + "\"noncestr\":\"n\",\"timestamp\":1700000000,\"sign\":\"s\"}}");
        tapText(decor(cashier), "去支付");
        assertEquals("NO1", request("order/getOrderState").fields.get("number"));
        Map<String, String> sent = request("wx/pay").fields;
        assertEquals("NO1", sent.get("out_trade_no"));
        // wx/pay is expected to get the total in cents: 45.00 × 100 = 4500.
        assertEquals("4500", sent.get("total_fee"));

        // The pay answer opens the pay result screen, which reports the pay failure because the
        // pay client is unavailable.
        WXPayEntryActivity answer = opened(cashier, WXPayEntryActivity.class);
        assertToast("支付失败：微信客户端不可用");
        waitFor(answer::isFinishing);
        // That screen finishes without starting anything, and the cashier stays open for another
        // try.
        assertNull(shadowOf(answer).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void cashierHandsAnAlipayPayToAlipayAndShowsItUnpaid() throws Exception {
        // The second pay way is renamed so that the list offers ali/pay; it has no is_default, so
        // it has to be tapped.
        ShouYinActivity cashier = cashier(PAY_WAYS.replace("余额支付", "支付宝支付"));
        tapText(decor(cashier), "支付宝支付");
        serve("order/getOrderState", "{\"code\":0}");
        serve("ali/pay", "{\"code\":0,\"result\":{\"out_trade_no\":\"NO1\",\"total_amount\":\"45.00\"}}");
        tapText(decor(cashier), "去支付");
        Map<String, String> sent = request("ali/pay").fields;
        assertEquals("NO1", sent.get("out_trade_no"));
        // Unlike wx/pay, ali/pay is expected to get the total as the decimal string 45.00.
        assertEquals("45.00", sent.get("total_fee"));
        // The toast reports that the pay was cancelled, and no screen follows.
        assertToast("支付已取消");
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void cashierPaysFromBalanceWithThePassword() throws Exception {
        ShouYinActivity cashier = cashier(PAY_WAYS);
        tapText(decor(cashier), "余额支付");
        serve("order/getOrderState", "{\"code\":0}");
        serve("integral/exec", "{\"code\":0,\"message\":\"支付成功\"}");
        tapText(decor(cashier), "去支付");
        // The password dialog only opens after the order state answer, so that request is awaited
        // first.
        request("order/getOrderState");
        typePassword("123456");
        Map<String, String> sent = request("integral/exec").fields;
        // The six digits typed are sent as pay_password along with the order number.
        assertEquals("123456", sent.get("pay_password"));
        assertEquals("NO1", sent.get("out_trade_no"));
        // After a successful balance pay, the success screen gets the amount and the cashier
        // finishes.
        assertEquals("45.00", started(cashier, OrderSuccessActivity.class).getStringExtra("money"));
        waitFor(cashier::isFinishing);
    }

    @Test
    public void cashierNeedsAPayWayAndDropsAClosedOrder() throws Exception {
        // A single pay way that is not marked is_default, so nothing starts chosen and paying
        // first asks for a choice.
        ShouYinActivity cashier = cashier("{\"code\":0,\"result\":{\"list\":[{\"id\":\"1\",\"name\":\"微信支付\"}]}}");
        tapText(decor(cashier), "去支付");
        assertToast("请选择支付方式");

        tapText(decor(cashier), "微信支付");
        // A negative code from the state check ends the pay: the message is shown, the cashier
        // finishes and wx/pay is never asked for.
        serve("order/getOrderState", "{\"code\":-1,\"message\":\"订单已关闭\"}");
        tapText(decor(cashier), "去支付");
        request("order/getOrderState");
        assertToast("订单已关闭");
        waitFor(cashier::isFinishing);
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("wx/pay")));
    }

    @Test
    public void cashierIsLeftThroughTheConfirmDialog() throws Exception {
        ShouYinActivity cashier = cashier("{\"code\":0,\"result\":{\"list\":[{\"id\":\"1\",\"name\":\"微信支付\"}]}}");
        // Back does not leave at once; it shows a confirm dialog.
        cashier.onBackPressed();
        assertFalse(cashier.isFinishing());
        // Only 确认离开 in that dialog finishes the cashier.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认离开");
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void pointsExchangeIsPaidFromBalance() throws Exception {
        // The points cashier reads the same pay way path; its only way has no is_default.
        serve("recharge/pay_type", "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"list\":[{\"id\":\"3\",\"name\":\"余额支付\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JfShouYinActivity.class)
                .putExtra("order_number", "EX1").putExtra("price", "12.50");
        JfShouYinActivity cashier = Robolectric.buildActivity(JfShouYinActivity.class, intent).setup().get();
        waitForText(decor(cashier), "余额支付");
        tapText(decor(cashier), "去支付");
        assertToast("请选择支付方式");

        tapText(decor(cashier), "余额支付");
        serve("order/getOrderState", "{\"code\":0}");
        serve("integral/redemption_money", "{\"code\":0,\"message\":\"兑换成功\"}");
        tapText(decor(cashier), "去支付");
        // This cashier's state check sends type 2.
        assertEquals("2", request("order/getOrderState").fields.get("type"));
        typePassword("654321");
        Map<String, String> sent = request("integral/redemption_money").fields;
        assertEquals("EX1", sent.get("order_number"));
        // This cashier sends the password as pay_pass and the number as order_number, unlike the
        // order cashier.
        assertEquals("654321", sent.get("pay_pass"));
        started(cashier, IntegralRecordActivity.class);
    }

    /**
     * Collects the position of each MainItem posted while it is registered; the success test uses
     * it to see which main tab was asked for.
     */
    public static class Tabs {
        final ArrayList<Integer> items = new ArrayList<>();

        @Subscribe
        public void on(MainItem item) {
            items.add(item.position);
        }
    }

    @Test
    public void orderSuccessShowsThePaidSumAndLeadsHome() throws Exception {
        serve("distribution_become/is_become", "{\"code\":0,\"data\":{\"is_first_tobe\":\"0\"}}");
        serve("goods/index", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"goods_id\":\"22\",\"goods_name\":\"黄桃罐头\",\"shop_price\":\"9.90\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSuccessActivity.class)
                .putExtra("goods_type", "0").putExtra("money", "45").putExtra("out_trade_no", "NO1");
        OrderSuccessActivity success = Robolectric.buildActivity(OrderSuccessActivity.class, intent).setup().get();
        // Opening the success screen sends the trade number to distribution_become/is_become and
        // loads recommended goods.
        assertEquals("NO1", request("distribution_become/is_become").fields.get("out_trade_no"));
        assertEquals("0", request("goods/index").fields.get("is_distribution"));
        waitForText(decor(success), "黄桃罐头");
        // The money extra "45" is shown with two decimals, as 45.00.
        assertTrue(shown(success), shown(success).contains("实付¥45.00"));
        assertTrue(shown(success), shown(success).contains("黄桃罐头"));

        Tabs tabs = new Tabs();
        // With EventBus's default posting mode the event is delivered on the clicking thread
        // during performClick, so unregistering right after still records it.
        EventBus.getDefault().register(tabs);
        success.findViewById(R.id.success_title_home).performClick();
        EventBus.getDefault().unregister(tabs);
        // Home is expected to ask for the first main tab, position 0.
        assertEquals(Arrays.asList(0), tabs.items);
    }

    // ---- 8. My orders and after-sale

    @Test
    public void ordersListByStatusAndAfterSale() throws Exception {
        serve("order/orderList", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"order_attach_id\":\"8\",\"status\":\"0\",\"number\":\"2\",\"subtotal_price\":\"45.00\","
                + "\"subtotal_freight_price\":\"5.00\",\"store_list\":{\"store_name\":\"桃子店\"},"
                + "\"order_goods_list\":[{\"goods_name\":\"水蜜桃\",\"single_price\":\"20.00\",\"quantity\":\"2\"}]}]}}");
        serve("my/index", "{\"code\":0,\"data\":{\"userInfo\":{\"nickname\":\"小桃\",\"information\":\"0\",\"avatar\":\"\","
                + "\"phone\":\"\",\"rank_img\":\"\",\"distribution_superior\":\"\",\"card_number\":\"\",\"growth_value\":\"0\","
                + "\"in_state\":\"0\"},\"orderStat\":[{\"title\":\"待付款\",\"key\":\"notPay\",\"img\":\"\",\"count\":\"1\"}],"
                + "\"assistant_center\":[],\"assistant\":[],\"distribution\":{\"distribution_status\":\"0\",\"distribution_id\":\"0\"},"
                + "\"encrypt\":{\"parameter\":\"p\"}}}");
        // The 我的 fragment is hosted in a plain AppCompatActivity; commitNow attaches it at once,
        // so its request goes out before the wait.
        androidx.appcompat.app.AppCompatActivity mine = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.lc.peach.fragment.MyFragment()).commitNow();
        request("my/index");
        View unpaid = waitForText(decor(mine), "待付款");
        // The stat's title text is not the clickable view, so this climbs to the view with the
        // click listener.
        while (!unpaid.hasOnClickListeners()) {
            unpaid = (View) unpaid.getParent();
        }
        assertTrue(unpaid.getWidth() > 0 && unpaid.getHeight() > 0);
        tap(unpaid);
        // The unpaid entry opens the order list on state 0.
        PrivateStoreOrderActivity orders = opened(mine, PrivateStoreOrderActivity.class);
        Map<String, String> sent = request("order/orderList").fields;
        assertEquals("0", sent.get("status"));
        assertEquals("0", sent.get("distribution_type"));
        waitForText(decor(orders), "水蜜桃");
        String shown = shown(orders);
        assertTrue(shown, shown.contains("水蜜桃") && shown.contains("桃子店"));
        // The list row is expected to show count, total and freight on one line: 2 goods, 45.00,
        // freight 5.00.
        assertTrue(shown, shown.contains("共2件商品 合计：¥45.00（含运费¥5.00）"));

        tapText(decor(orders), "水蜜桃");
        // Tapping the goods opens that order's detail with its order_attach_id 8 as
        // integral_order_id.
        assertEquals("8", shadowOf(orders).getNextStartedActivity().getStringExtra("integral_order_id"));

        String[] titles = orders.getResources().getStringArray(R.array.common_order_titles);
        // The sixth title is the after-sale tab, which loads the after-sale list instead of the
        // order list.
        tapText(orders.findViewById(R.id.rv_tag), titles[5]);
        assertNotNull(request("order/orderAfterSaleList"));

        tap(orders.findViewById(R.id.private_store_order_shorder));
        opened(orders, RefundReturnActivity.class);
        // Opening the refund screen from the shortcut sends the after-sale list again, from page
        // 1.
        assertEquals("1", request("order/orderAfterSaleList", 2).fields.get("page"));
    }

    @Test
    public void afterSaleFromMineSendsOnlyTheAfterSaleList() throws Exception {
        // 我的 page's order row: 售后 fifth, which opens the order screen on its sixth title (state 5).
        String stats = "";
        // Five order stats in the order the 我的 page expects; only the last is titled 售后, so the
        // text search finds that one.
        for (String key : new String[]{"notPay", "stayRec", "stayTake", "stayEval", "afterSale"}) {
            stats += ",{\"title\":\"" + ("afterSale".equals(key) ? "售后" : key) + "\",\"key\":\"" + key + "\",\"img\":\"\",\"count\":\"0\"}";
        }
        // substring(1) drops the comma that the loop puts before the first entry.
        serve("my/index", "{\"code\":0,\"data\":{\"userInfo\":{\"nickname\":\"小桃\",\"information\":\"\",\"rank_img\":\"\"},"
                + "\"orderStat\":[" + stats.substring(1) + "],\"assistant\":[],\"assistant_center\":[],\"encrypt\":{\"parameter\":\"\"},"
                + "\"distribution\":{\"distribution_status\":\"0\",\"distribution_id\":\"0\"}}}");
        serve("order/orderAfterSaleList", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"order_goods_id\":\"31\",\"goods_name\":\"水蜜桃\",\"quantity\":\"2\",\"single_price\":\"20.00\",\"status\":\"1\","
                + "\"order_goods_refund_store\":{\"store_name\":\"桃子店\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fifth child of the bottom bar is the 我的 tab.
        tap(((android.view.ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(4));
        request("my/index");
        tapText(decor(main), "售后");
        PrivateStoreOrderActivity orders = opened(main, PrivateStoreOrderActivity.class);
        request("order/orderAfterSaleList");
        waitForText(decor(orders), "水蜜桃");
        // Opened on the after-sale state, the order screen sends only the after-sale list, never
        // order/orderList.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("order/orderList")));
    }

    private MyOrderDetailsActivity details(String status, String goodsStatus) throws Exception {
        // Fills the order status and the goods line status into DETAIL, in that order.
        return details(String.format(DETAIL, status, goodsStatus));
    }

    private MyOrderDetailsActivity details(String answer) throws Exception {
        serve("order/orderDetail", answer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class)
                .putExtra("integral_order_id", "8");
        MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent).setup().get();
        // The detail request carries the id given as integral_order_id.
        assertEquals("8", request("order/orderDetail").fields.get("order_attach_id"));
        // Waits until the goods row is bound, so the bar's buttons match the served status.
        waitForText(decor(details), "水蜜桃");
        return details;
    }

    @Test
    public void unpaidOrderCanBeCancelledOrPaid() throws Exception {
        MyOrderDetailsActivity details = details("0", "1.1");
        assertTrue(shown(details), shown(details).contains("水蜜桃"));
        View bar = details.findViewById(R.id.city_express_order_orderbar);
        // Status 0 shows 去付款, which opens the cashier with the detail's number and subtotal.
        tapText(bar, "去付款");
        ShouYinActivity cashier = opened(details, ShouYinActivity.class);
        assertEquals("NO8", cashier.getIntent().getStringExtra("orderNumber"));
        assertEquals("45.00", cashier.getIntent().getStringExtra("total_price"));

        serve("order/cancel", "{\"code\":0,\"message\":\"取消成功\"}");
        tapText(bar, "取消订单");
        // Cancelling sends the same order_attach_id 8.
        assertEquals("8", request("order/cancel").fields.get("order_attach_id"));
        assertToast("取消成功");
    }

    /** A pickup order (type "2") in state status, with the pickup point's address given by address. */
    private static String pickup(String status, String address) {
        // Swaps type 3 for pickup type 2 and adds a status name and a take code; address is
        // spliced in as is, so it must start with a comma or be empty, and with "" no address key
        // is sent.
        return String.format(DETAIL, status, "1").replace("\"type\":\"3\"",
                "\"type\":\"2\",\"status_name\":\"待自提\",\"take_code\":\"TH8\"" + address);
    }

    @Test
    public void unpaidPickupOrderShowsItsStateAndTheServedVoucherCode() throws Exception {
        // An unpaid pickup order with a pickup point that has name, phone and address.
        MyOrderDetailsActivity details = details(pickup("0", ",\"address\":{\"name\":\"桃子店\",\"phone\":\"010-1\",\"address\":\"1号\"}"));
        waitForText(decor(details), "提货凭证");
        assertEquals(View.VISIBLE, details.findViewById(R.id.private_store_title_dfk).getVisibility());
        // In status 0 the unpaid title shows and the completed one stays gone.
        assertEquals(View.GONE, details.findViewById(R.id.private_store_title_complete).getVisibility());
        tap(details.findViewById(R.id.private_store_thpz));
        // The voucher dialog shows the take code served in the detail, TH8.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提货码：TH8"));
    }

    @Test
    public void navigationToAPickupPointWithoutAddressSaysSo() throws Exception {
        // The pickup point has no address at all, so the map screen has nothing to navigate to and
        // shows a toast.
        MyOrderDetailsActivity details = details(pickup("2", ""));
        tapText(details.findViewById(R.id.city_express_order_orderbar), "导航");
        StoreAMapActivity map = opened(details, StoreAMapActivity.class);
        tap(map.findViewById(R.id.map_btn));
        assertToast("暂无导航地址");
    }

    @Test
    public void shippedOrderIsReceivedAndTracked() throws Exception {
        // Status 2 shows 确认收货 and 查看物流 in the bar.
        MyOrderDetailsActivity details = details("2", "2.1");
        View bar = details.findViewById(R.id.city_express_order_orderbar);
        serve("order/confirm_receipt", "{\"code\":0,\"message\":\"已确认收货\"}");
        tapText(bar, "确认收货");
        assertEquals("8", request("order/confirm_receipt").fields.get("order_attach_id"));
        assertToast("已确认收货");

        serve("express/view", "{\"code\":0,\"express_name\":\"顺丰速运\",\"express_number\":\"SF1\",\"address\":\"北京\","
                + "\"goods_view\":{\"goods_name\":\"水蜜桃\",\"single_price\":\"0\",\"price\":\"20.00\"},"
                + "\"result\":{\"status\":200,\"state\":\"0\",\"data\":[{\"context\":\"到达北京\",\"time\":\"2026-12-18 10:00:00\"},"
                + "{\"context\":\"已揽收\",\"time\":\"2026-12-17 09:00:00\"}]}}");
        tapText(bar, "查看物流");
        LogisticsDetailsActivity logistics = opened(details, LogisticsDetailsActivity.class);
        Map<String, String> sent = request("express/view").fields;
        // The express request takes express_number SF1 and express_value SF from the order detail,
        // not from user input.
        assertEquals("SF1", sent.get("express_number"));
        assertEquals("SF", sent.get("express_value"));
        String shown = shown(logistics);
        // The logistics screen shows the goods price and the tracking entries from the express
        // answer.
        assertTrue(shown, shown.contains("水蜜桃") && shown.contains("¥20.00") && shown.contains("已揽收"));
    }

    @Test
    public void refundIsAppliedForFromTheOrder() throws Exception {
        MyOrderDetailsActivity details = details("3", "3.1");
        // One frame so that the detail's refund button is laid out before it is tapped.
        frame();
        tap(details.findViewById(R.id.shop_order_detail_tk));
        RefundTypeActivity apply = opened(details, RefundTypeActivity.class);
        tap(apply.findViewById(R.id.refund_type_submit));
        // Submitting without a reason shows the reason field's own hint as the toast.
        assertToast(((EditText) apply.findViewById(R.id.refund_type_reason)).getHint().toString());

        serve("order/apply_refund", "{\"code\":0,\"message\":\"申请成功\"}");
        // Choosing refund_type_return makes the request carry refund_type 2.
        tap(apply.findViewById(R.id.refund_type_return));
        ((EditText) apply.findViewById(R.id.refund_type_reason)).setText("不想要了");
        tap(apply.findViewById(R.id.refund_type_submit));
        Map<String, String> sent = request("order/apply_refund").fields;
        assertEquals("31", sent.get("order_goods_id"));
        assertEquals("2", sent.get("refund_type"));
        assertEquals("不想要了", sent.get("refund_reason"));
        // The refund detail screen is opened with the goods line's order_goods_id 31 as
        // integral_order_id.
        assertEquals("31", started(apply, RefundDetailsActivity.class).getStringExtra("integral_order_id"));
    }

    private File picture() throws Exception {
        // A three-byte file is enough to be uploaded as a proof picture.
        File file = tmp.newFile("proof.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    private static Intent picked(File file) {
        // The picker's result: a list of picked paths under select_result.
        return new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(file.getPath())));
    }

    /** Opens the company list from opener, and picks the served company. */
    private void pickCompany(Activity opener, View row) throws Exception {
        // One company group with one company whose code SF becomes express_value.
        serve("express/expressList", "{\"code\":0,\"result\":[{\"prefix\":\"S\",\"list\":[{\"express_id\":\"1\","
                + "\"name\":\"顺丰速运\",\"code\":\"SF\"}]}]}");
        tap(row);
        LogisticsCompanyActivity companies = opened(opener, LogisticsCompanyActivity.class);
        request("express/expressList");
        // Tapping the company sends it back to opener, which then shows it and sends its name and
        // code.
        tapText(decor(companies), "顺丰速运");
    }

    @Test
    public void returnFormUploadsProofThenSendsTheReturn() throws Exception {
        // A goods item built by hand, carrying store id 3.
        MyOrderGoodItem item = new MyOrderGoodItem();
        item.goods_name = "水蜜桃";
        item.attr = "5斤装";
        item.store_id = "3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnActivity.class)
                .putExtra("refundItem", item).putExtra("order_id", "41");
        ReturnActivity form = Robolectric.buildActivity(ReturnActivity.class, intent).setup().get();
        assertTrue(shown(form).contains("5斤装"));
        View commit = form.findViewById(R.id.return_commit);
        // Each tap of commit checks one field in turn: first the company, then the proof picture.
        tap(commit);
        assertToast(form.getString(R.string.qxzkdgs));

        pickCompany(form, form.findViewById(R.id.return_kdgs));
        ((EditText) ((android.view.ViewGroup) form.findViewById(R.id.return_kddh)).getChildAt(1)).setText("SF123");
        tap(commit);
        assertToast("请上传凭证图片");

        // Request code 200 hands the picked file to the form as the chooser would.
        form.onActivityResult(200, Activity.RESULT_OK, picked(picture()));
        serve("image/app_upload", "{\"code\":0,\"url\":\"/up/proof.jpg\"}");
        serve("order/return_goods", "{\"code\":0,\"message\":\"提交成功\"}");
        tap(commit);
        // The proof is uploaded first; its answer's url is then sent with the return.
        assertEquals(1, request("image/app_upload").files.size());
        Map<String, String> sent = request("order/return_goods").fields;
        // The order_id extra 41 goes out as order_goods_refund_id.
        assertEquals("41", sent.get("order_goods_refund_id"));
        // Shipping the goods back by express is return_type 1.
        assertEquals("1", sent.get("return_type"));
        assertEquals("顺丰速运", sent.get("express_name"));
        assertEquals("SF", sent.get("express_value"));
        assertEquals("SF123", sent.get("express_number"));
        // The uploaded path comes back from image/app_upload and is sent as return_multiple_file.
        assertEquals("/up/proof.jpg", sent.get("return_multiple_file"));
        waitFor(form::isFinishing);
    }

    @Test
    public void returnToAStoreSendsTheTypedAddress() throws Exception {
        MyOrderGoodItem item = new MyOrderGoodItem();
        item.store_id = "3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnActivity.class)
                .putExtra("refundItem", item).putExtra("order_id", "41");
        ReturnActivity form = Robolectric.buildActivity(ReturnActivity.class, intent).setup().get();
        // return_sh switches the form to returning at a store, sent as return_type 2.
        tap(form.findViewById(R.id.return_sh));
        // Served before return_shmd is tapped, since that tap asks for the store list.
        serve("goods/distribution_info", "{\"code\":0,\"result\":{\"take_list\":[{\"id\":\"5\",\"anme\":\"东城门店\"}]}}");
        tap(form.findViewById(R.id.return_shmd));
        android.app.Dialog stores = ShadowDialog.getLatestDialog();
        tapText(stores.getWindow().getDecorView(), "东城门店");
        // Confirming the dialog keeps the chosen store, whose id 5 goes out as take_id.
        tap(stores.findViewById(R.id.choose_ztd_confirm));
        ((EditText) ((android.view.ViewGroup) form.findViewById(R.id.return_address)).getChildAt(1)).setText("东城区1号");
        form.onActivityResult(200, Activity.RESULT_OK, picked(picture()));
        serve("image/app_upload", "{\"code\":0,\"url\":\"/up/proof.jpg\"}");
        serve("order/return_goods", "{\"code\":0,\"message\":\"提交成功\"}");
        tap(form.findViewById(R.id.return_commit));
        Map<String, String> sent = request("order/return_goods").fields;
        assertEquals("2", sent.get("return_type"));
        assertEquals("5", sent.get("take_id"));
        assertEquals("东城区1号", sent.get("return_address"));
    }

    private RefundDetailsActivity refund(String status, String phone) throws Exception {
        // Refund detail in the given status; phone is the seller's phone, and an empty one makes
        // the seller call button toast instead.
        serve("order/refundDetail", "{\"code\":0,\"result\":{\"order_goods_id\":\"31\",\"order_goods_refund_id\":\"41\","
                + "\"status\":\"" + status + "\",\"status_name\":\"等待买家退货\",\"goods_name\":\"水蜜桃\",\"refund_price\":\"40.00\","
                + "\"phone\":\"" + phone + "\",\"return_address\":{\"name\":\"李四\",\"phone\":\"13900139000\",\"address\":\"北京仓库\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailsActivity.class)
                .putExtra("integral_order_id", "31");
        RefundDetailsActivity refund = Robolectric.buildActivity(RefundDetailsActivity.class, intent).setup().get();
        // The refund detail request carries the integral_order_id extra as order_goods_id.
        assertEquals("31", request("order/refundDetail").fields.get("order_goods_id"));
        waitForText(decor(refund), "等待买家退货");
        return refund;
    }

    @Test
    public void refundProgressShowsTheStateAndTheSellersPhone() throws Exception {
        RefundDetailsActivity refund = refund("1", "");
        String shown = shown(refund);
        assertTrue(shown, shown.contains("等待买家退货") && shown.contains("北京仓库") && shown.contains("水蜜桃"));
        tap(refund.findViewById(R.id.refund_detail_lxkf));
        assertToast("暂无卖家电话");

        // CALL_PHONE is granted before the dial button, so that the permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(refund.findViewById(R.id.refund_detail_bddh));
        // The dialled number is the app's stored contact, not anything in the served refund
        // detail.
        assertEquals("tel:400-000-0000", started(refund, Intent.ACTION_DIAL).getDataString());
        // With the stored contact emptied, a freshly opened detail toasts instead of dialling.
        MyApplication.basePreferences.saveContact("");
        refund = refund("1", "");
        tap(refund.findViewById(R.id.refund_detail_bddh));
        assertToast("暂无客服电话");
        assertNull(shadowOf(refund).getNextStartedActivity());
    }

    @Test
    public void goodsAreShippedBackFromTheRefund() throws Exception {
        RefundDetailsActivity refund = refund("1", "13700137000");
        // The button that opens the ship-back form sits in the detail list's bottom row.
        tap(lastRow(refund, R.id.refund_detail_rec, R.id.dele_refund_bottom_button));
        RefundLogisticsActivity form = opened(refund, RefundLogisticsActivity.class);
        View commit = form.findViewById(R.id.refund_logis_commit);
        tap(commit);
        assertToast("请选择物流公司");

        pickCompany(form, form.findViewById(R.id.refund_logis_company));
        ((EditText) form.findViewById(R.id.refund_logis_edlogic)).setText("SF123");
        ((EditText) form.findViewById(R.id.refund_logis_phone)).setText("13800138000");
        tap(commit);
        assertToast("请上传凭证图片");

        form.onActivityResult(200, Activity.RESULT_OK, picked(picture()));
        serve("image/app_upload", "{\"code\":0,\"url\":\"/up/proof.jpg\"}");
        serve("order/return_goods", "{\"code\":0,\"message\":\"提交成功\"}");
        tap(commit);
        assertEquals(1, request("image/app_upload").files.size());
        Map<String, String> sent = request("order/return_goods").fields;
        assertEquals("41", sent.get("order_goods_refund_id"));
        assertEquals("SF", sent.get("express_value"));
        assertEquals("SF123", sent.get("express_number"));
        // The phone typed in the form is sent as phone.
        assertEquals("13800138000", sent.get("phone"));
        waitFor(form::isFinishing);
    }

    @Test
    public void myEvaluationsListByTab() throws Exception {
        serve("evaluate/myEvaluateList", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"format_create_time\":\"2026-12-01\",\"content\":\"很甜\",\"star_num\":5,\"goods_id\":\"21\","
                + "\"order_goods_my_evaluate\":{\"goods_name\":\"水蜜桃\",\"attr\":\"5斤装\",\"subtotal_price\":\"40.00\"}}]}}");
        // The screen asks for the first tab's list as it opens, which is why the second tab's
        // request is number 2.
        MyEvaluateActivity mine = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        waitForText(decor(mine), "很甜");
        String shown = shown(mine);
        assertTrue(shown, shown.contains("很甜") && shown.contains("水蜜桃"));
        tapText(mine.findViewById(R.id.evaluate_my_tab), "有图评价");
        // The tab with pictures sends type 1.
        assertEquals("1", request("evaluate/myEvaluateList", 2).fields.get("type"));
        tap(mine.findViewById(R.id.evaluate_my_xpl));
        // xpl opens the evaluate screen with status 0.
        assertEquals("0", started(mine, EvaluateSuccessActivity.class).getStringExtra("status"));
    }
}
