/*
 * Covers the wallet, recharge, bank card, coupon and red pocket screens. The @Before step saves a
 * token and uid u9 and sets five switch fields to 1; the uid later appears inside the WeChat
 * attach field. Screens are opened through open, which records each controller so the @After step
 * can pause, stop and destroy all of them. Lists are measured and laid out by hand at 720 wide so
 * their rows exist before tests read texts or tap children, and showing repeats that layout on
 * each poll while answers arrive.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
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

import com.lc.peach.activity.AccountBalanceActivity;
import com.lc.peach.activity.AddBankCardActivity;
import com.lc.peach.activity.BankCardActivity;
import com.lc.peach.activity.BankCardDetailsActivity;
import com.lc.peach.activity.ConfirmOrderActivity;
import com.lc.peach.activity.CouponActivity;
import com.lc.peach.activity.GetCouponActivity;
import com.lc.peach.activity.MineWalletActivity;
import com.lc.peach.activity.RechargeActivity;
import com.lc.peach.activity.RedPocketActivity;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.conn.ConfirmOrderCarPost;
import com.lc.peach.entity.BankCardItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.zcx.helper.http.AsyCallBack;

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
 * Jobs 10 (wallet, recharge, bank cards) and 11 (coupons, red pockets), run as a logged-in user
 * with every feature switch of shop_style/get on.
 */
public class WalletJobsTest extends AppTest {

    /**
     * Controllers of every screen opened through open, in opening order, so closeScreens can tear
     * each down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedInWithSwitches() {
        MyApplication.basePreferences.saveToken("tok");
        MyApplication.basePreferences.saveUid("u9");
        // SwitchData is an inner class and needs an enclosing ColorMatchingGet; the one built with
        // a null argument is used here only as that outer instance.
        ColorMatchingGet.SwitchData on = new ColorMatchingGet(null).new SwitchData();
        // The chained assignment sets all five switches to the text 1; single tests switch fields
        // off before opening a screen.
        on.is_balance = on.is_coupon = on.is_red_packet = on.is_integral = on.is_recharge = "1";
        // Screens build their rows from this app-wide switch info, as
        // walletLeavesOutSwitchedOffRows shows.
        MyApplication.swichInfo = on;
    }

    /** Starts a screen as its opener does; it is destroyed after the test (its bus registrations go). */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start and resume, so the screen has sent its first requests by the
        // time open returns.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recording the controller is what lets closeScreens destroy it.
        opened.add(controller);
        return controller.get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // An empty Intent runs the screen with no extras.
        return open(cls, new Intent());
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // pause, stop, destroy follow lifecycle order, and @After runs even when the test
            // failed, so each opened screen is destroyed.
            controller.pause().stop().destroy();
        }
    }

    /** The laid-out rows of a list (it is measured here, as a frame would). */
    private static RecyclerView rows(Activity activity, int id) {
        // The id must name a RecyclerView, or passing it to laidOut fails.
        return laidOut(activity.findViewById(id));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 720 width and at most 4000 height let the list bind rows; layout then places it
        // at its measured height so getChildAt returns real rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** Waits until the latest toast says text. */
    private static void toasted(String text) {
        // Polls because the toast follows an answer handled later.
        waitFor(() -> text.equals(shownToast()));
    }

    /** Waits until root shows every one of the texts (answers are handled on the main thread). */
    private static void showing(View root, String... expected) {
        // Each poll lays a RecyclerView out again, so rows bound after an answer arrives are
        // counted.
        waitFor(() -> texts(root instanceof RecyclerView ? laidOut((RecyclerView) root) : root)
                .containsAll(Arrays.asList(expected)));
    }

    @Test
    public void walletShowsSwitchedRowsAndOpensBalance() {
        // Four wallet figures, each shown in its own row; coupon 3 is shown with the unit 张.
        serve("my/myWallet", "{\"code\":0,\"data\":{\"usable_money\":\"88.50\",\"coupon\":\"3\","
                + "\"red_packet\":\"2\",\"pay_points\":\"120\"}}");
        MineWalletActivity wallet = open(MineWalletActivity.class);
        request("my/myWallet");
        RecyclerView list = rows(wallet, R.id.recyclerview);
        showing(list, "毛桃豆", "88.50", "优惠劵", "3张", "红包", "2",
                "积分", "120", "银行卡");
        // Row 0 is the balance row; its figure 88.50 is what the balance screen shows.
        list.getChildAt(0).performClick();
        AccountBalanceActivity balance = next(wallet, AccountBalanceActivity.class);
        assertEquals("88.50", ((TextView) balance.findViewById(R.id.balance_money)).getText().toString());
    }

    @Test
    public void walletLeavesOutSwitchedOffRows() {
        // Turning coupon and recharge off before open changes which rows are built.
        MyApplication.swichInfo.is_coupon = "0";
        MyApplication.swichInfo.is_recharge = "0";
        serve("my/myWallet", "{\"code\":0,\"data\":{\"usable_money\":\"1\",\"coupon\":\"3\",\"red_packet\":\"2\","
                + "\"pay_points\":\"120\"}}");
        MineWalletActivity wallet = open(MineWalletActivity.class);
        RecyclerView list = rows(wallet, R.id.recyclerview);
        showing(list, "毛桃豆", "红包", "积分");
        // Exactly three rows: with these two switches off, both the coupon row and the bank card
        // row of the previous test are gone.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void rechargeOrdersTheShownPackageWithWeChat() {
        // Two packages, r1 at 50 and r2 at 100; the first is preselected, so the pay button reads
        // 需支付50元.
        serve("recharge/index", "{\"code\":0,\"result\":[{\"recharge_id\":\"r1\",\"money\":\"50\",\"file\":\"\"},"
                + "{\"recharge_id\":\"r2\",\"money\":\"100\",\"file\":\"\"}]}");
        // WeChat is marked is_default, so it becomes the chosen pay type without a tap.
        serve("recharge/pay_type", "{\"code\":0,\"result\":{\"list\":[{\"id\":\"1\",\"name\":\"微信支付\",\"is_default\":\"1\"},"
                + "{\"id\":\"2\",\"name\":\"支付宝支付\"}]}}");
        // The order number answer becomes out_trade_no.
        serve("common_order/number", "{\"code\":0,\"result\":\"CZ123\"}");
        serve("wx/pay", "{\"code\":0,\"result\":{\"appid\":\"wxa\",\"partnerid\":\"p\",\"prepayid\":\"pp1\","
                + "\"noncestr\":\"n\",\"timestamp\":1,\"sign\":\"s\"}}");
        RechargeActivity recharge = open(RechargeActivity.class);
        // Pay types are asked for with type 1.
        ApiServer.Request types = request("recharge/pay_type");
        assertEquals("1", types.fields.get("type"));
        TextView pay = recharge.findViewById(R.id.recharge_paymoney);
        assertEquals("需支付50元", pay.getText().toString());
        // typeItem is set once the pay type answer is handled; paying without a chosen type stops
        // at the pay method toast, as the next test shows.
        waitFor(() -> recharge.typeItem != null);

        pay.performClick();
        ApiServer.Request wx = request("wx/pay");
        assertEquals("CZ123", wx.fields.get("out_trade_no"));
        // attach joins recharge, 1, the saved uid u9 and the package id r1 with bars; total_fee is
        // 50 × 100 = 5000.
        assertEquals("recharge|1|u9|r1", wx.fields.get("attach"));
        assertEquals("5000", wx.fields.get("total_fee"));
        assertTrue(wx.fields.get("body").endsWith("充值"));
        // The WeChat stand-in answers unpaid: the app's answer screen says why.
        Intent answer = shadowOf(MyApplication.sInstance).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building the entry screen with that intent makes it show the failure reason as a toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        toasted("支付失败：微信客户端不可用");
    }

    @Test
    public void rechargeWithoutPayWayAsksForOne() {
        serve("recharge/index", "{\"code\":0,\"result\":[{\"recharge_id\":\"r1\",\"money\":\"50\"}]}");
        // No pay type has is_default, so nothing is chosen and paying stops at the pay method
        // toast.
        serve("recharge/pay_type", "{\"code\":0,\"result\":{\"list\":[{\"id\":\"1\",\"name\":\"微信支付\"}]}}");
        RechargeActivity recharge = open(RechargeActivity.class);
        request("recharge/pay_type");
        recharge.findViewById(R.id.recharge_paymoney).performClick();
        idle();
        toasted("请选择支付方式");
        // The refusal comes before an order number is asked for.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("common_order/number")));
    }

    @Test
    public void balanceHistoryListsRecordsAndFiltersByMonth() {
        // One record of type 0, shown with a plus sign before its price.
        serve("recharge/balance_record", "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"describe\":\"充值\",\"price\":\"50.00\",\"create_time\":\"2026-01-02\",\"type\":\"0\"}]}}");
        // The money extra is the balance shown at the top; the record list loads by itself.
        AccountBalanceActivity balance = open(AccountBalanceActivity.class,
                new Intent().putExtra("money", "12.00"));
        ApiServer.Request first = request("recharge/balance_record");
        // The first load asks for month 1 and an empty type.
        assertEquals("1", first.fields.get("month"));
        assertEquals("", first.fields.get("type"));
        showing(balance.findViewById(R.id.balance_rec), "充值", "2026-01-02", "+50.00");

        ((ViewGroup) balance.findViewById(R.id.balance_month)).getChildAt(1).performClick();
        waitFor(() -> server.requests().stream()
                .anyMatch(r -> r.path.equals("recharge/balance_record") && "3".equals(r.fields.get("month"))));
    }

    @Test
    public void bankCardsListAndOpenDetails() {
        // card_number_enc holds the last four digits; the list masks the rest as three groups of
        // asterisks.
        serve("card/index", "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"card_id\":\"c1\",\"card_bank_name\":\"工商银行\",\"card_number_enc\":\"6789\"}]}}");
        // With isCash false, tapping a row opens the card details.
        BankCardActivity cards = open(BankCardActivity.class, new Intent().putExtra("isCash", false));
        request("card/index");
        RecyclerView list = rows(cards, R.id.bank_recyclerView);
        showing(list, "工商银行", "**** **** **** 6789");
        list.getChildAt(0).performClick();
        BankCardDetailsActivity details = next(cards, BankCardDetailsActivity.class);
        assertEquals("工商银行", ((TextView) details.findViewById(R.id.details_bank_name_tv)).getText().toString());
    }

    @Test
    public void addBankCardChecksFieldsThenPosts() {
        AddBankCardActivity add = open(AddBankCardActivity.class);
        EditText bank = add.findViewById(R.id.add_bank_name_et);
        EditText owner = add.findViewById(R.id.add_bank_cardName_et);
        EditText number = add.findViewById(R.id.add_bank_cardId_et);
        View confirm = add.findViewById(R.id.confirm_band_tv);
        bank.setText("工商银行");
        // Two spaces count as an empty owner: the refusal toast is the owner field's hint and no
        // card/create is sent.
        owner.setText("  ");
        confirm.performClick();
        idle();
        assertEquals(owner.getHint().toString(), shownToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("card/create")));

        owner.setText("张三");
        number.setText("6222000011112222");
        // All three fields filled, so the card posts each typed value and the screen closes after
        // the success toast.
        confirm.performClick();
        ApiServer.Request create = request("card/create");
        assertEquals("工商银行", create.fields.get("card_bank_name"));
        assertEquals("张三", create.fields.get("card_bank_owner"));
        assertEquals("6222000011112222", create.fields.get("card_number"));
        toasted("银行卡添加成功");
        assertTrue(add.isFinishing());
    }

    @Test
    public void unbindBankCard() {
        // A card built by hand is passed as the card_item extra, so no list request is needed.
        BankCardItem card = new BankCardItem();
        card.card_id = "c1";
        card.card_bank_name = "工商银行";
        card.card_number_enc = "6789";
        BankCardDetailsActivity details = open(BankCardDetailsActivity.class, new Intent().putExtra("card_item", card));
        assertEquals("**** **** **** 6789", ((TextView) details.findViewById(R.id.details_bank_cardId_tv)).getText().toString());
        details.findViewById(R.id.delete_band_tv).performClick();
        // Unbinding sends the card id as id and closes the screen on success.
        assertEquals("c1", request("card/delete").fields.get("id"));
        toasted("银行卡解绑成功");
        assertTrue(details.isFinishing());
    }

    /**
     * One center coupon worth 10 off orders of 100, exchangeable for 50 points with 5 left; the
     * same answer serves both center tabs.
     */
    private static final String CENTER = "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
            + "\"data\":[{\"coupon_id\":\"k1\",\"title\":\"全场券\",\"actual_price\":\"10\",\"full_subtraction_price\":\"100\","
            + "\"integral\":\"50\",\"surplus\":5}]}}";

    @Test
    public void claimAndExchangeCoupons() {
        serve("coupon/coupon_center", CENTER);
        serve("coupon/receive_coupon", "{\"code\":0,\"message\":\"领取成功\"}");
        // status 0 opens the center on the claim tab, which asks with type 1.
        GetCouponActivity center = open(GetCouponActivity.class, new Intent().putExtra("status", "0"));
        assertEquals("1", request("coupon/coupon_center").fields.get("type"));
        RecyclerView list = rows(center, R.id.get_coupon_rec);
        showing(list, "¥10", "满100可用", "全场券");
        // Claiming sends the coupon id with type 1, and the row then reads 已领取.
        withText(list, "立即领取").performClick();
        ApiServer.Request take = request("coupon/receive_coupon");
        assertEquals("k1", take.fields.get("coupon_id"));
        assertEquals("1", take.fields.get("type"));
        toasted("领取成功");
        assertTrue(texts(rows(center, R.id.get_coupon_rec)).contains("已领取"));

        // The second tab asks with type 2 and lists the same coupon priced in points.
        center.findViewById(R.id.getc_coupon_navigation2).performClick();
        waitFor(() -> server.requests().stream().anyMatch(r -> "2".equals(r.fields.get("type"))));
        // A one-slot array lets the lambda keep the first exchange button it finds across polls.
        View[] exchange = new View[1];
        waitFor(() -> {
            // The second tab's list is a different RecyclerView, so every list in the window is
            // laid out and searched.
            for (RecyclerView r : recyclers(center.getWindow().getDecorView())) {
                exchange[0] = exchange[0] != null ? exchange[0] : withText(laidOut(r), "50积分兑换");
            }
            return exchange[0] != null;
        });
        exchange[0].performClick();
        // The exchange tap opens a confirm dialog that names the 50 points.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定用50积分兑换这张优惠券吗？", ((TextView) confirm.findViewById(R.id.affirm2_title2)).getText().toString());
        confirm.findViewById(R.id.affirm2_confirm).performClick();
        // The exchange is the second receive_coupon call; request gives the latest, whose type is
        // 2.
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("coupon/receive_coupon")).count() >= 2);
        assertEquals("2", request("coupon/receive_coupon").fields.get("type"));
    }

    private static List<RecyclerView> recyclers(View root) {
        // Depth first; a RecyclerView is collected without searching inside it, so nested lists
        // are not returned.
        List<RecyclerView> found = new ArrayList<>();
        if (root instanceof RecyclerView) {
            found.add((RecyclerView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(recyclers(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void myCouponsByStatus() {
        // Top-level counts label the tabs; full_subtraction_price 0 shows as 无门槛 instead of a
        // threshold.
        serve("coupon/member_coupon", "{\"code\":0,\"unused\":\"3\",\"been_used\":\"1\",\"have_expired\":\"0\","
                + "\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":[{\"coupon_id\":\"k1\","
                + "\"title\":\"全场券\",\"actual_price\":\"10\",\"full_subtraction_price\":\"0\"}]}}");
        CouponActivity coupons = open(CouponActivity.class);
        assertEquals("1", request("coupon/member_coupon").fields.get("status"));
        showing(coupons.getWindow().getDecorView(), "未使用(3)", "已使用(1)", "已过期(0)");
        showing(coupons.findViewById(R.id.coupon_rec), "¥10", "无门槛", "去使用");
        ((View) withText(coupons.findViewById(R.id.coupon_tab), "已使用(1)").getParent()).performClick();
        waitFor(() -> server.requests().stream()
                .anyMatch(r -> r.path.equals("coupon/member_coupon") && "2".equals(r.fields.get("status"))));
    }

    @Test
    public void myRedPocketsByStatus() {
        // Here the counts sit inside result; have_expired 1 fills the third tab's label from the
        // string resource.
        serve("red_packet/index", "{\"code\":0,\"result\":{\"unused\":\"2\",\"been_used\":\"0\",\"have_expired\":\"1\","
                + "\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":[{\"member_packet_id\":\"p1\",\"title\":\"新人红包\","
                + "\"actual_price\":\"5\",\"start_time\":\"2026-01-01\",\"end_time\":\"2026-02-01\"}]}}");
        RedPocketActivity pockets = open(RedPocketActivity.class);
        assertEquals("1", request("red_packet/index").fields.get("status"));
        TextView tab3 = pockets.findViewById(R.id.red_pocket_tab3);
        showing(tab3, pockets.getString(R.string.sb_pocket_expired, "1"));
        showing(pockets.findViewById(R.id.red_pocket_rec), "¥5", "新人红包");
        // The third tab asks with status 3.
        tab3.performClick();
        waitFor(() -> server.requests().stream()
                .anyMatch(r -> r.path.equals("red_packet/index") && "3".equals(r.fields.get("status"))));
    }

    @Test
    public void redPocketAtCheckoutLowersTheTotal() {
        // One store with goods 20 × 2 and freight 5, one red pocket worth 5, and no coupons.
        serve("order/cartConfirm", "{\"code\":0,\"result\":{\"address\":{\"member_address_id\":\"7\",\"name\":\"张三\"},"
                + "\"store\":[{\"store_id\":\"3\",\"store_name\":\"桃子店\",\"express_freight_price\":\"5\","
                + "\"goods\":[{\"cart_id\":\"11\",\"goods_id\":\"21\",\"price\":\"20\",\"number\":2}]}],"
                + "\"red_packet\":[{\"member_packet_id\":\"rp1\",\"title\":\"新人红包\",\"actual_price\":\"5\"}]}}");
        // The cart quotes the order and hands the quote to the confirm screen.
        OrderInfo[] quote = new OrderInfo[1];
        // The callback stores the parsed OrderInfo, which is then handed to the confirm screen as
        // shop_goods.
        ConfirmOrderCarPost post = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
            @Override
            public void onSuccess(String toast, int what, OrderInfo info) {
                quote[0] = info;
            }
        });
        post.cart_id = "11";
        post.execute(false);
        waitFor(() -> quote[0] != null);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class,
                new Intent().putExtra("shop_goods", quote[0]).putExtra("cart_id", "11"));
        TextView total = confirm.findViewById(R.id.confirm_order_price);
        // 20 × 2 + 5 freight = 45.00.
        assertEquals("合计: ¥45.00", total.getText().toString());
        RecyclerView rows = rows(confirm, R.id.confirm_order_rec);
        // The answer lists no coupons, so the coupon row only shows a toast.
        rows.findViewById(R.id.public_bottom_minmoney).performClick();
        toasted("暂无可用优惠券");

        rows.findViewById(R.id.public_bottom_pocket).performClick();
        Dialog pockets = ShadowDialog.getLatestDialog();
        // Gives the dialog's list 100 ms of main looper time to bind its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView choices = pockets.findViewById(R.id.order_choose_rec);
        assertTrue(texts(choices).contains("新人红包"));
        choices.findViewById(R.id.confirmorder_dialog_pocket).performClick();
        // Tapping the pocket marks it chosen; the wait ends once the first entry of quote's pocket
        // list is marked.
        waitFor(() -> quote[0].orderItem.pocketList.get(0).isChoose);
        pockets.findViewById(R.id.order_choose_confirm).performClick();
        idle();
        // Confirming subtracts the pocket's 5: 45.00 − 5 = 40.00.
        assertEquals("合计: ¥40.00", total.getText().toString());
    }
}
