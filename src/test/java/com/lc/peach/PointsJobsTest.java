/*
 * Drives the points mall, lottery and member screens end to end against a stub API server, as a
 * logged-in user with all feature switches on. Each test queues canned JSON answers with serve,
 * opens a screen through open, then checks the recorded requests and the texts, toasts, dialogs or
 * next screens that follow. Controllers collected in opened are torn down in closeScreens after
 * every test. List checks go through rows or laidOut first, because a RecyclerView creates no rows
 * until it has been measured and laid out.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.AddressActivity;
import com.lc.peach.activity.EnhanceMemberActivity;
import com.lc.peach.activity.ExchangeActivity;
import com.lc.peach.activity.IntegralActivity;
import com.lc.peach.activity.IntegralDetailsActivity;
import com.lc.peach.activity.IntegralRecordActivity;
import com.lc.peach.activity.IntegralTaskActivity;
import com.lc.peach.activity.JfShouYinActivity;
import com.lc.peach.activity.LotteryActivity;
import com.lc.peach.activity.LotteryOrderDetailActivity;
import com.lc.peach.activity.MemberActivity;
import com.lc.peach.activity.MemberExclusiveActivity;
import com.lc.peach.activity.MemberInfomationActivity;
import com.lc.peach.activity.MyLuckDrawActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.dialog.PrizeDialog;
import com.lc.peach.entity.Address;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/**
 * Jobs 12 (points mall, lottery) and 13 (member / VIP), run as a logged-in user with every
 * feature switch of shop_style/get on.
 */
public class PointsJobsTest extends AppTest {

    /**
     * Canned answer for integral/index: nickname 小桃, 100 points, not yet signed in, two days in a
     * row; the mall shows these as "我的积分：100" and "已连续签到2天".
     */
    private static final String HOME = "{\"code\":0,\"result\":{\"memberInfo\":{\"nickname\":\"小桃\",\"pay_points\":\"100\","
            + "\"sign_state\":\"0\",\"continuous_days\":\"2\"}}}";

    /**
     * Every controller started in a test, kept so that closeScreens can run each one through the
     * end of its lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before each test so every screen sees a saved token and a switch set whose five flags
     * are all "1".
     */
    @Before
    public void loggedInWithSwitches() {
        MyApplication.basePreferences.saveToken("tok");
        // SwitchData is an inner class, so it needs an enclosing ColorMatchingGet instance; one
        // built with a null argument is enough to create it.
        ColorMatchingGet.SwitchData on = new ColorMatchingGet(null).new SwitchData();
        // The chained assignment sets all five flags to the same "1" in one statement.
        on.is_balance = on.is_coupon = on.is_red_packet = on.is_integral = on.is_recharge = "1";
        MyApplication.swichInfo = on;
    }

    /** Starts a screen as its opener does; it is destroyed after the test (its bus registrations go). */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume, so any loads it starts
        // from those steps have already been sent when open returns.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recorded before returning so the screen is destroyed even if the test fails afterwards.
        opened.add(controller);
        return controller.get();
    }

    /**
     * Convenience overload for screens that need no extras; it passes an empty Intent.
     */
    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Steps run in the order Android uses when leaving a screen, for each controller in
            // the order it was opened.
            controller.pause().stop().destroy();
        }
    }

    /** The list, measured and laid out as a frame would, so that its rows exist. */
    private static RecyclerView rows(Activity activity, int id) {
        // The view found by id must be a RecyclerView, or the assignment to laidOut's parameter
        // fails with a ClassCastException.
        return laidOut(activity.findViewById(id));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Width is fixed at 720 px and height may grow up to 6000 px, so rows up to that height
        // are created and bound instead of only the ones in a small default frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        // Lays the list out at its own measured height, so the layout covers exactly the rows
        // measure produced.
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** The list row (the list's direct child) that holds view. */
    private static View row(View view) {
        // Climbs from view through its parents until the parent is a list; view must sit inside a
        // RecyclerView, otherwise the climb leaves the view tree and ends in an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the latest toast says text. */
    private static void toasted(String text) {
        // Polls until the most recent toast text equals text exactly, since answers arrive
        // asynchronously.
        waitFor(() -> text.equals(shownToast()));
    }

    /** Waits until root shows every one of the texts (answers are handled on the main thread). */
    private static void showing(View root, String... expected) {
        // A RecyclerView is laid out again on every poll, so rows bound after a late answer become
        // visible to texts; other roots are read as they stand.
        waitFor(() -> texts(root instanceof RecyclerView ? laidOut((RecyclerView) root) : root)
                .containsAll(Arrays.asList(expected)));
    }

    private long count(String path) {
        // Counts recorded requests whose path matches exactly, so "integral/index" does not also
        // count "integral/index_web".
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Queues the three answers the mall loads while it starts (member header, categories, first
     * goods page with one 300-point item) and then opens it.
     */
    private IntegralActivity mall() {
        serve("integral/index", HOME);
        serve("integral/classify", "{\"code\":0,\"result\":[{\"integral_classify_id\":\"3\",\"title\":\"数码\"}]}");
        serve("integral/goods", "{\"code\":0,\"integral_ratio\":\"100\",\"result\":{\"current_page\":1,\"per_page\":10,"
                + "\"total\":1,\"data\":[{\"integral_id\":\"5\",\"integral_name\":\"保温杯\",\"integral\":\"300\",\"price\":\"0\"}]}}");
        IntegralActivity mall = open(IntegralActivity.class);
        ApiServer.Request goods = request("integral/goods");
        // The first goods page is asked for with type "0".
        assertEquals("0", goods.fields.get("type"));
        return mall;
    }

    @Test
    public void mallShowsPointsAndGoodsAndSignsIn() {
        serve("integral/sign_in", "{\"code\":0,\"message\":\"签到成功\"}");
        // The sign_in answer is queued before the mall opens, so it is ready when the sign-in
        // button is tapped.
        IntegralActivity mall = mall();
        RecyclerView list = rows(mall, R.id.integral_rec);
        showing(list, "小桃", "我的积分：100", "已连续签到2天", "签到", "数码",
                "保温杯");
        withText(list, "签到").performClick();
        request("integral/sign_in");
        toasted("签到成功");
        // A successful sign-in makes the mall load integral/index again, so a second request is
        // expected.
        waitFor(() -> count("integral/index") >= 2);
    }

    @Test
    public void earnPointsTaskSignsInAtTheMall() {
        IntegralActivity mall = mall();
        // The earn-points entry in the mall's list opens the task screen, which next() expects to
        // be started from the mall.
        rows(mall, R.id.integral_rec).findViewById(R.id.inte_four_zjf).performClick();
        IntegralTaskActivity tasks = next(mall, IntegralTaskActivity.class);
        withText(tasks.getWindow().getDecorView(), "去签到").performClick();
        request("integral/sign_in");
        // Tapping 去签到 sends the sign-in request and closes the task screen.
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void pointsToBalanceChecksTheAmount() {
        serve("integral/to_balance", "{\"code\":0,\"message\":\"兑换成功\"}");
        IntegralActivity mall = mall();
        rows(mall, R.id.integral_rec).findViewById(R.id.inte_four_hdyj).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.ed_num);
        View sure = dialog.findViewById(R.id.tv_sure);
        // First tap with an empty field: only the prompt toast appears.
        sure.performClick();
        toasted("请输入需要兑换的积分金额");
        // 500 exceeds the 100 points served by mall(), so it is rejected with 没有那么多可兑换.
        amount.setText("500");
        sure.performClick();
        toasted("没有那么多可兑换");
        amount.setText("50");
        sure.performClick();
        // The first tap with the valid amount 50 sends nothing; the request goes out only on the
        // next tap, which then carries integral=50.
        assertEquals(0, count("integral/to_balance"));
        sure.performClick();
        assertEquals("50", request("integral/to_balance").fields.get("integral"));
        toasted("兑换成功");
        // After the success toast the dialog has been dismissed.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void exchangeGoodsNeedingMoneyGoesToThePointsCashier() {
        // Conversion answer with a full address and a money price of 10 on top of 300 points, so
        // the order needs the cash step.
        serve("integral/conversion", "{\"code\":0,\"address\":{\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"浙江\","
                + "\"city\":\"杭州\",\"address\":\"1号\",\"lat\":30.1,\"lng\":120.2},"
                + "\"result\":{\"integral_name\":\"保温杯\",\"integral\":300,\"price\":\"10\"}}");
        serve("integral/redemption", "{\"code\":0,\"data\":{\"order_number\":\"JF1\"}}");
        ExchangeActivity exchange = open(ExchangeActivity.class, new Intent().putExtra("integral_id", "5"));
        assertEquals("5", request("integral/conversion").fields.get("integral_id"));
        // Points and price combine into the total line: 300 and "10" give "合计：300积分 + ¥10".
        showing(exchange.findViewById(R.id.exchange_total), "合计：300积分 + ¥10");
        exchange.findViewById(R.id.exchange_submit).performClick();
        ApiServer.Request order = request("integral/redemption");
        assertEquals("5", order.fields.get("integral_id"));
        assertEquals("张三", order.fields.get("name"));
        // One unit is ordered by default, and the served address name is sent with the order.
        assertEquals("1", order.fields.get("number"));
        Intent[] cashier = new Intent[1];
        // The one-element array lets the lambda keep the started Intent; the poll repeats until
        // the cashier screen has been started.
        waitFor(() -> (cashier[0] = shadowOf(exchange).getNextStartedActivity()) != null);
        assertEquals(JfShouYinActivity.class.getName(), cashier[0].getComponent().getClassName());
        assertEquals("JF1", cashier[0].getStringExtra("order_number"));
        // The cashier gets the order number from the redemption answer and the price from the
        // conversion answer.
        assertEquals("10", cashier[0].getStringExtra("price"));
    }

    @Test
    public void exchangeWithoutAddressAsksForOne() {
        // No address in the answer and price "0", so the total shows points only: "合计：300积分".
        serve("integral/conversion", "{\"code\":0,\"result\":{\"integral_name\":\"保温杯\",\"integral\":300,\"price\":\"0\"}}");
        ExchangeActivity exchange = open(ExchangeActivity.class, new Intent().putExtra("integral_id", "5"));
        showing(exchange.findViewById(R.id.exchange_total), "合计：300积分");
        exchange.findViewById(R.id.exchange_submit).performClick();
        toasted("请选择收货地址");
        // Without an address the order is never sent.
        assertEquals(0, count("integral/redemption"));
    }

    @Test
    public void exchangeRecordsConfirmReceipt() {
        // One record with status "1", which the list shows as 待收货 with a confirm button.
        serve("integral/conversion_record", "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"integral_order_id\":\"o1\",\"integral_name\":\"保温杯\",\"integral\":\"300\",\"status\":\"1\"}]}}");
        serve("integral/confirm_receipt", "{\"code\":0,\"message\":\"收货成功\"}");
        IntegralRecordActivity records = open(IntegralRecordActivity.class);
        request("integral/conversion_record");
        RecyclerView list = rows(records, R.id.integral_record_rec);
        showing(list, "保温杯", "300积分", "待收货");
        list.findViewById(R.id.integral_record_confirm).performClick();
        // The confirm button only opens a dialog; the request is sent after the dialog's affirm
        // view is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_iv_bg).performClick();
        ApiServer.Request confirm = request("integral/confirm_receipt");
        assertEquals("o1", confirm.fields.get("integral_order_id"));
        // Confirming sends the order id from the list row together with status "2".
        assertEquals("2", confirm.fields.get("status"));
        toasted("收货成功");
        // After the success toast the record list is loaded again.
        waitFor(() -> count("integral/conversion_record") >= 2);
    }

    @Test
    public void pointsDetailShowsBalanceAndRecords() {
        serve("my/myWallet", "{\"code\":0,\"data\":{\"pay_points\":\"120\"}}");
        serve("integral/detail", "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"describe\":\"签到\",\"integral\":\"5\",\"type\":\"0\",\"create_time\":\"2026-01-02\"}]}}");
        IntegralDetailsActivity details = open(IntegralDetailsActivity.class);
        request("my/myWallet");
        // The detail list is first requested with an empty type field.
        assertEquals("", request("integral/detail").fields.get("type"));
        showing(details.findViewById(R.id.integral_details_num), "120");
        // An entry of type "0" with integral 5 shows as "+5".
        showing(details.findViewById(R.id.integral_details_rec), "签到", "+5");
    }

    @Test
    public void lotteryDrawStopsOnThePrizeAndAsksForAddress() {
        StringBuilder prizes = new StringBuilder();
        // Builds eight prizes p1..p8 titled 奖品1..奖品8, one for each cell around the draw button.
        for (int i = 1; i <= 8; i++) {
            prizes.append(i > 1 ? "," : "").append("{\"prize_id\":\"p").append(i).append("\",\"prize_title\":\"奖品")
                    .append(i).append("\"}");
        }
        serve("lottery_activity/activity_goods_list", "{\"code\":0,\"data\":{\"activity_id\":\"a1\",\"title\":\"幸运抽奖\","
                + "\"integral\":\"100\",\"pay_points\":\"10\",\"lottery_prize\":[" + prizes + "]}}");
        serve("lottery_activity/draw", "{\"code\":0,\"order_id\":\"9\",\"data\":{\"prize_id\":\"p3\"}}");
        LotteryActivity lottery = open(LotteryActivity.class);
        request("lottery_activity/activity_goods_list");
        showing(lottery.findViewById(R.id.lottery_cost), "每次抽奖消耗10积分");
        RecyclerView grid = rows(lottery, R.id.lottery_rec);
        // The go cell is found by its string resource, then its whole row view is clicked, since
        // the click is handled at row level.
        row(withText(grid, lottery.getString(R.string.sb_lottery_go))).performClick();
        assertEquals("a1", request("lottery_activity/draw").fields.get("activity_id"));
        // Each poll advances the main looper by one second, letting the spin run until it stops on
        // the served prize and opens the prize dialog.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof PrizeDialog;
        });
        Dialog prize = ShadowDialog.getLatestDialog();
        // p3 sits in the grid's third cell, which is the "奖品3" the server named.
        assertEquals("恭喜您抽中：奖品3", ((TextView) prize.findViewById(R.id.prize_money)).getText().toString());
        prize.dismiss();
        // Dismissing the prize dialog leads on to the order detail screen; idle() lets that start
        // take effect before next() looks for it.
        idle();
        LotteryOrderDetailActivity order = next(lottery, LotteryOrderDetailActivity.class);

        // The detail screen loads order_info with the order_id "9" taken from the draw answer.
        assertEquals("9", request("lottery_activity/order_info").fields.get("order_id"));
        assertNotNull(order);
    }

    @Test
    public void refusedDrawSaysWhyAndAllowsAnother() {
        serve("lottery_activity/activity_goods_list", "{\"code\":0,\"data\":{\"activity_id\":\"a1\",\"pay_points\":\"10\","
                + "\"lottery_prize\":[{},{},{},{},{},{},{},{}]}}");
        serve("lottery_activity/draw", "{\"code\":1,\"message\":\"积分不足\"}");
        LotteryActivity lottery = open(LotteryActivity.class);
        showing(lottery.findViewById(R.id.lottery_cost), "每次抽奖消耗10积分");
        View go = row(withText(rows(lottery, R.id.lottery_rec), lottery.getString(R.string.sb_lottery_go)));
        go.performClick();
        request("lottery_activity/draw");
        toasted("积分不足");
        go.performClick();
        // A refused draw leaves the go cell usable, so a second tap sends a second draw request.
        waitFor(() -> count("lottery_activity/draw") == 2);
    }

    @Test
    public void myDrawsByStatusOpenTheOrder() {
        serve("lottery_activity/order_list", "{\"code\":0,\"data\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"order_id\":\"9\",\"prize_title\":\"保温杯\",\"status\":\"1\",\"create_time\":\"2026-01-02\"}]}}");
        MyLuckDrawActivity draws = open(MyLuckDrawActivity.class);
        ApiServer.Request all = request("lottery_activity/order_list");
        // The list starts on the 全部 filter, sent as status "all", page 1.
        assertEquals("all", all.fields.get("status"));
        assertEquals("1", all.fields.get("page"));
        RecyclerView list = rows(draws, R.id.luck_draw_record_rec);
        showing(list, "保温杯", "待发货");
        row(withText(list, "保温杯")).performClick();
        Intent detail = shadowOf(draws).getNextStartedActivity();
        assertEquals(LotteryOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id travels under the extra name integral_order_id.
        assertEquals("9", detail.getStringExtra("integral_order_id"));
        ((View) withText(draws.findViewById(R.id.luck_draw_tab), "待收货").getParent()).performClick();
        // Tapping the 待收货 tab (the text's parent view) reloads the list with status "2".
        waitFor(() -> server.requests().stream().anyMatch(r -> "2".equals(r.fields.get("status"))));
    }

    @Test
    public void drawOrderTakesAnAddress() {
        serve("lottery_activity/order_info", "{\"code\":0,\"data\":{\"activity_order_id\":\"ao1\",\"status\":\"1\","
                + "\"goods_name\":\"保温杯\"}}");
        serve("lottery_activity/set_addres", "{\"code\":0,\"message\":\"设置成功\"}");
        LotteryOrderDetailActivity order = open(LotteryOrderDetailActivity.class,
                new Intent().putExtra("integral_order_id", "9"));
        request("lottery_activity/order_info");
        // Status "1" on this order shows 待填写收货地址, and the address row opens the address picker.
        showing(order.findViewById(R.id.lottery_order_status), "待填写收货地址");
        order.findViewById(R.id.lottery_order_address).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        // The user picks an address there; the address screen hands it back through its callback.
        Address address = new Address();
        address.member_address_id = "m7";
        // The callback is called directly; the screen that set it then sends set_addres with its
        // order id and the picked address id.
        AddressActivity.AddressCallBack.onAddress(address);
        ApiServer.Request set = request("lottery_activity/set_addres");
        assertEquals("ao1", set.fields.get("activity_order_id"));
        assertEquals("m7", set.fields.get("member_address_id"));
        toasted("设置成功");
        // After saving, the order is loaded again.
        waitFor(() -> count("lottery_activity/order_info") >= 2);
    }

    @Test
    public void memberLevelShowsGrowthAndOpensEnhance() {
        serve("rank/index", "{\"code\":0,\"result\":{\"growth_value\":320,\"now\":{\"mark\":\"V1\",\"rank_name\":\"白银会员\"},"
                + "\"next\":{\"mark\":\"V2\",\"min_points\":\"500\"},\"rank_list\":[]}}");
        MemberActivity member = open(MemberActivity.class);
        request("rank/index");
        showing(member.findViewById(R.id.member_mymember), "我的成长值320");
        showing(member.findViewById(R.id.member_mylevel_tv), "V1白银会员");
        TextView next = member.findViewById(R.id.member_nextgrade);
        // Remaining growth is min_points minus growth_value: 500 − 320 = 180.
        assertTrue(next.getText().toString().startsWith("距下一等级还需180成长值"));
        next.performClick();
        next(member, EnhanceMemberActivity.class);
    }

    @Test
    public void memberPricesListEachRank() {
        serve("rank/premium_price", "{\"code\":0,\"result\":{\"rank_list\":[{\"rank_name\":\"黄金会员\",\"discount\":\"9.5折\"}]}}");
        MemberExclusiveActivity prices = open(MemberExclusiveActivity.class);
        request("rank/premium_price");
        View list = prices.findViewById(R.id.member_exclusive_list);
        waitFor(() -> !texts(list).isEmpty());
        // The header row comes first, then one row per rank, in that order.
        assertEquals(Arrays.asList("会员等级", "折扣率", "黄金会员", "9.5折"), texts(list));
    }

    @Test
    public void memberCardOpensFromTheMineTab() {
        MyApplication.basePreferences.saveVipString("1");
        serve("my/index", "{\"code\":0,\"data\":{\"userInfo\":{\"nickname\":\"小桃\",\"information\":\"\",\"rank_img\":\"\"},"
                + "\"orderStat\":[],\"assistant\":[],\"assistant_center\":[],\"encrypt\":{\"parameter\":\"P2\"},"
                + "\"distribution\":{\"distribution_status\":\"0\",\"distribution_id\":\"0\"}}}");
        serve("my/myWallet", "{\"code\":0,\"data\":{\"usable_money\":\"1\",\"coupon\":\"0\",\"red_packet\":\"0\",\"pay_points\":\"0\"}}");
        // Opens the main screen and then taps the fifth child (index 4) of the bottom navigation
        // bar, which loads my/index.
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(4).performClick();
        request("my/index");
        View[] card = new View[1];
        // The array keeps the found view across polls; the loop repeats until the mine list has
        // bound the member card row.
        waitFor(() -> (card[0] = rows(main, R.id.my_rec).findViewById(R.id.huiyuanka)) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card[0].performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("会员卡", web.getStringExtra("goods_name"));
        // The web page link carries the encrypt.parameter value from the my/index answer, here P2.
        assertTrue(web.getStringExtra("file").endsWith("my/index_web?parameter=P2"));
    }

    @Test
    public void memberInfoShowsCardAndOpensMemberCode() {
        // The member code link here is built from this saved parameter, which is why it ends in
        // P1.
        MyApplication.basePreferences.saveParamter("P1");
        serve("rank/card", "{\"code\":0,\"result\":{\"nickname\":\"小桃\",\"card_number\":\"8800\",\"growth_value\":\"320\","
                + "\"usable_money\":\"12.00\",\"now\":{\"rank_name\":\"白银会员\"}}}");
        MemberInfomationActivity info = open(MemberInfomationActivity.class);
        request("rank/card");
        // The card texts are searched over the whole window, since they sit in several separate
        // views.
        showing(info.getWindow().getDecorView(), "小桃", "白银会员", "卡号：8800", "320", "12.00");
        info.findViewById(R.id.member_info_code).performClick();
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("file").endsWith("my/index_web?parameter=P1"));
    }
}
