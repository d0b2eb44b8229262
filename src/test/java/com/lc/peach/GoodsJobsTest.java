/*
 * Tests the goods details screen against the stub server, opened the way
 * GoodDeatilsActivity.StartActivity opens it. open fills GOODS with extra result fields, serves it
 * as goods/goods_detail, builds the activity, and checks that the request carried goods 7. Each
 * test varies the goods through those extra fields: attributes, purchase limits, flash sale, group
 * buy, bargain, video, collected state and pickup. It serves the answer an action needs before the
 * tap that sends it. Results are read from the server's recorded request fields, from toasts
 * through toast(), from dialogs through dialogWith(), and from started activities through
 * startedIntent(). started() prepares the preferences, switches and permissions every test relies
 * on.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lc.peach.activity.CutDetailsActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.MSGListActivity;
import com.lc.peach.activity.PriceReductionActivity;
import com.lc.peach.activity.SearchActivity;
import com.lc.peach.activity.SingleOrderActivity;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.dialog.CollageCollageBuyDialog;
import com.lc.peach.dialog.CollageSingleBuyDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.ApiServer;

/**
 * Job 5, goods details: the page, its buy buttons with the attribute dialog, collect, share,
 * contact, the more menu and the price alert, opened as GoodDeatilsActivity.StartActivity does.
 */
public class GoodsJobsTest extends AppTest {

    /** A plain goods (no activity) of store 3; %s adds fields to result. */
    private static final String GOODS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"goods_id\":\"7\","
            + "\"store_id\":\"3\",\"member_id\":\"m3\",\"goods_name\":\"蜜桃礼盒\",\"file\":\"a.jpg\","
            + "\"shop_price\":\"59.90\",\"goods_number\":\"20\",\"products_id\":\"11\","
            + "\"store\":{\"store_name\":\"桃园小店\"}%s}}";
    /**
     * Spliced into GOODS through its %s: one attribute group holding a single value, the only one
     * pickAttribute's index 0 can choose.
     */
    private static final String ATTRS = ",\"attribute_list\":[{\"attr_id\":\"1\",\"attr_name\":\"规格\","
            + "\"goods_attr\":[{\"attr_id\":\"1\",\"attr_value\":\"5斤\",\"goods_attr_id\":\"9\"}]}]";

    /** A user who accepted the agreement and allowed location, with the shop's switches loaded. */
    @Before
    public void started() {
        MyApplication.basePreferences.saveIsAgreement(true);
        // SwitchData is an inner class, so an outer ColorMatchingGet has to be created first to
        // build one.
        ColorMatchingGet.SwitchData switches = new ColorMatchingGet(null).new SwitchData();
        // The integral, invoice and VIP card switches are set to "0", so the screen runs with
        // those features off.
        switches.is_integral = switches.is_invoice = switches.is_vip_card = "0";
        MyApplication.swichInfo = switches;
        // Location permissions are granted in advance, so the screen's location checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private GoodDeatilsActivity open(String extra) {
        serve("goods/goods_detail", String.format(GOODS, extra));
        // The goods id travels in the integral_order_id extra; the assertion below checks that it
        // reached the request as goods_id "7".
        GoodDeatilsActivity activity = Robolectric.buildActivity(GoodDeatilsActivity.class,
                new Intent().putExtra("integral_order_id", "7")).setup().get();
        // request() returns the latest goods/goods_detail request. A test that opens several goods
        // in a row therefore checks each one in turn.
        assertEquals("7", request("goods/goods_detail").fields.get("goods_id"));
        return activity;
    }

    /**
     * Clicks as a user does, a second after the last click. The app's fast-click guard and
     * ButterKnife's one-click-per-frame guard keep static state that outlives a test while
     * Robolectric's clock and looper start afresh, so both are reset first.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = com.lc.peach.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Halved so that any current time minus this value stays within long range: 1000 -
            // Long.MIN_VALUE / 2 is about 4.6e18, while 1000 - Long.MIN_VALUE would wrap round to
            // a negative number.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test outright instead of letting the click be
            // swallowed silently.
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs the work the click posted to the main looper before the caller makes any checks.
        idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static String toast() {
        waitFor(() -> shownToast() != null);
        String text = shownToast();
        // Clearing the toasts means the next call waits for a new toast instead of returning this
        // one again.
        ShadowToast.reset();
        return text;
    }

    /**
     * Picks the first value of the first attribute group in the attribute dialog and waits for
     * the dialog to show that choice's stock from goods/attr_find.
     */
    private static void pickAttribute(Dialog dialog, int stock) {
        ListView list = dialog.findViewById(R.id.good_attribute_list_view);
        // If the list has not laid out any row yet, the adapter's view for position 0 is built and
        // used instead.
        View row = list.getChildCount() > 0 ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
        tap(((ViewGroup) row.findViewById(R.id.good_attribute_values)).getChildAt(0));
        TextView kucun = dialog.findViewById(R.id.good_attribute_kucun);
        // The stock text only changes once goods/attr_find has answered; stock has to match the
        // attr_goods_number the test served.
        waitFor(() -> kucun.getText().toString().equals("(库存" + stock + ")"));
    }

    /** The activity the screen starts next (itself or through the application), waiting for it. */
    private static Intent startedIntent(Activity activity) {
        // A start may be recorded on the activity or on the application, depending on which
        // context started it, so both are watched.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The activity's own start is taken first; the application's is used only when the
        // activity recorded none.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String started(Activity activity) {
        return startedIntent(activity).getComponent().getClassName();
    }

    /** The last shown dialog holding view id (request loading dialogs come and go between). */
    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so loading dialogs shown in between cannot hide the
        // one wanted.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog with " + id + " among " + dialogs);
    }

    @Test
    public void viewGoodsShowsTitlePriceAndStore() {
        GoodDeatilsActivity activity = open("");
        java.util.List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("蜜桃礼盒"));
        assertTrue(texts.toString(), texts.contains("¥59.90"));
        assertTrue(texts.toString(), texts.contains("加入购物车"));
    }

    @Test
    public void theFloatingVideoDraggedPastTheEdgeComesBackOnScreen() {
        // The video field makes the screen show the floating video view, rl_video, that this test
        // drags.
        GoodDeatilsActivity activity = open(",\"video\":\"v.mp4\"");
        View video = activity.findViewById(R.id.rl_video);
        View parent = (View) video.getParent();
        waitFor(() -> video.isShown() && video.getWidth() > 0);
        // The finger goes down 5 pixels inside the view's corner and then moves a whole parent
        // width and height further, far past the right and bottom edges.
        float x = video.getX() + 5, y = video.getY() + 5;
        float[][] moves = {{android.view.MotionEvent.ACTION_DOWN, x, y},
                {android.view.MotionEvent.ACTION_MOVE, x + parent.getWidth(), y + parent.getHeight()},
                {android.view.MotionEvent.ACTION_UP, x + parent.getWidth(), y + parent.getHeight()}};
        for (float[] move : moves) {
            video.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, (int) move[0], move[1], move[2], 0));
            // Half a second of looper time after each event lets any settling movement finish
            // before the position is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Both checks require the view's far edge to lie inside the parent after the drop.
        assertTrue(video.getX() + " of " + parent.getWidth(), video.getX() + video.getWidth() <= parent.getWidth());
        assertTrue(video.getY() + " of " + parent.getHeight(), video.getY() + video.getHeight() <= parent.getHeight());
    }

    @Test
    public void addToCartWithoutAttributesSendsOneOfTheGoods() {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open("");
        serve("cart/create", "{\"code\":0,\"message\":\"加入购物车成功\"}");
        // With no attributes no choice is needed, so the tap sends cart/create at once with the
        // products_id 11 from GOODS and a number of 1.
        tap(activity, R.id.new_goodcar_addcar);
        ApiServer.Request cart = request("cart/create");
        assertEquals("7", cart.fields.get("goods_id"));
        assertEquals("3", cart.fields.get("store_id"));
        assertEquals("11", cart.fields.get("products_id"));
        assertEquals("1", cart.fields.get("number"));
        assertEquals("加入购物车成功", toast());
    }

    @Test
    public void guestAddsChosenAttributeToCart() {
        // No token is saved in this test, and the request it waits for is login_cart/create rather
        // than cart/create.
        GoodDeatilsActivity activity = open(ATTRS);
        serve("goods/attr_find", "{\"code\":0,\"result\":{\"attr_shop_price\":\"49.90\","
                + "\"attr_goods_number\":5,\"products_id\":\"12\",\"attr_file\":\"b.jpg\"}}");
        serve("login_cart/create", "{\"code\":0,\"message\":\"加入购物车成功\"}");
        tap(activity, R.id.new_goodcar_addcar);
        Dialog dialog = dialogWith(R.id.good_attribute_add_car);
        tap(dialog.findViewById(R.id.good_attribute_add_car));
        // Adding before any value is chosen only shows the toast; no cart request is sent yet.
        assertEquals("请选择属性", toast());

        pickAttribute(dialog, 5);
        ApiServer.Request find = request("goods/attr_find");
        assertEquals("5斤", find.fields.get("goods_attr"));
        assertEquals("1", find.fields.get("type"));
        tap(dialog.findViewById(R.id.good_attribute_add_car));
        ApiServer.Request cart = request("login_cart/create");
        // The products_id 12 comes from the attr_find answer, replacing the 11 in GOODS.
        assertEquals("12", cart.fields.get("products_id"));
        assertEquals("5斤", cart.fields.get("goods_attr"));
        assertEquals("规格:5斤", cart.fields.get("attr"));
        assertEquals("加入购物车成功", toast());
    }

    @Test
    public void stockAndBuyGuardsStopThePurchase() {
        // Three goods are opened in turn, each with a different guard, and each is tapped on its
        // own activity.
        GoodDeatilsActivity own = open(",\"is_own_shop\":\"1\"");
        tap(own, R.id.new_goodcar_addcar);
        assertEquals(own.getString(R.string.own_shop_msg), toast());

        // A limit_number of 0 makes the buy-now button stop with the purchase-cap toast.
        GoodDeatilsActivity limited = open(",\"is_limit\":\"1\",\"limit_number\":0");
        tap(limited, R.id.new_goodcar_buynow);
        assertEquals("已达到购买上限", toast());

        GoodDeatilsActivity attrs = open(ATTRS);
        serve("goods/attr_find", "{\"code\":0,\"result\":{\"attr_shop_price\":\"49.90\","
                + "\"attr_goods_number\":1,\"products_id\":\"12\"}}");
        tap(attrs, R.id.new_gooddetails_buynow);
        Dialog dialog = dialogWith(R.id.good_attribute_buy);
        pickAttribute(dialog, 1);
        // The quantity starts at 1 and one plus makes it 2, which is more than the served stock of
        // 1, so buying shows the shortage toast.
        tap(dialog.findViewById(R.id.good_attribute_calculate).findViewById(R.id.calculate_add));
        tap(dialog.findViewById(R.id.good_attribute_buy));
        assertEquals("该商品数量不足", toast());
        // The guard stops the purchase before any order screen is started.
        assertNull(shadowOf(attrs).getNextStartedActivity());
    }

    @Test
    public void buyNowConfirmsTheOrderAndOpensIt() {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open("");
        serve("order/buyNowConfirm", "{\"code\":0,\"result\":{\"store\":[{\"store_id\":\"3\",\"store_name\":\"桃园小店\"}]}}");
        tap(activity, R.id.new_gooddetails_buynow);
        tap(dialogWith(R.id.good_attribute_buy).findViewById(R.id.good_attribute_buy));
        ApiServer.Request order = request("order/buyNowConfirm");
        assertEquals("7", order.fields.get("goods_id"));
        assertEquals("1", order.fields.get("number"));
        assertEquals("1", order.fields.get("order_type"));
        // Without an activity the order uses type 1 and the shop price.
        assertEquals("59.90", order.fields.get("price"));
        assertEquals(SingleOrderActivity.class.getName(), started(activity));
    }

    @Test
    public void flashSaleBuyOrdersAtTheSalePrice() {
        MyApplication.basePreferences.saveToken("tok");
        // The flash sale's limit_number of 2 leaves room to buy, unlike the 0 in the guard test,
        // and time_limit_price becomes the order's price.
        GoodDeatilsActivity activity = open(",\"is_limit\":\"1\",\"time_limit_price\":\"29.90\",\"limit_number\":2,\"limitup_number\":2");
        serve("order/buyNowConfirm", "{\"code\":0,\"result\":{\"store\":[{\"store_id\":\"3\"}]}}");
        tap(activity, R.id.new_goodcar_buynow);
        tap(dialogWith(R.id.good_attribute_buy).findViewById(R.id.good_attribute_buy));
        ApiServer.Request order = request("order/buyNowConfirm");
        assertEquals("1", order.fields.get("order_type"));
        assertEquals("29.90", order.fields.get("price"));
        assertEquals(SingleOrderActivity.class.getName(), started(activity));
    }

    @Test
    public void startBargainOpensItsDetails() {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open(",\"is_bargain\":\"1\",\"cut_price\":\"9.90\"");
        // The bargain button only shows for goods served with is_bargain.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cut_cutnow).getVisibility());
        serve("bargain/create", "{\"code\":0,\"result\":{\"cut_activity_id\":\"55\"}}");
        tap(activity, R.id.cut_cutnow);
        tap(dialogWith(R.id.good_attribute_cutconfirm).findViewById(R.id.good_attribute_cutconfirm));
        ApiServer.Request cut = request("bargain/create");
        assertEquals("7", cut.fields.get("goods_id"));
        assertEquals("9.90", cut.fields.get("price"));
        Intent intent = startedIntent(activity);
        assertEquals(CutDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen receives the cut_activity_id from the bargain/create answer as its
        // order_id.
        assertEquals("55", intent.getStringExtra("order_id"));
    }

    @Test
    public void bargainDetailsLetAFriendHelpCut() {
        MyApplication.basePreferences.saveToken("tok");
        serve("bargain/detail", "{\"code\":0,\"result\":{\"cut_activity_id\":\"55\",\"status\":\"1\",\"state\":\"3\","
                + "\"goods_id\":\"7\",\"goods_attr\":\"9\",\"goods_name\":\"蜜桃礼盒\",\"original_price\":\"59.90\","
                + "\"present_price\":\"49.90\",\"cut_price\":\"9.90\"}}");
        serve("bargain/my_cut_help", "{\"code\":0,\"message\":\"砍价成功\",\"random_price\":\"1.20\"}");
        CutDetailsActivity details = Robolectric.buildActivity(CutDetailsActivity.class,
                new Intent().putExtra("order_id", "55")).setup().get();
        assertEquals("55", request("bargain/detail").fields.get("cut_activity_id"));
        View help = details.findViewById(R.id.cut_details_haspay);
        assertEquals("帮朋友砍一刀", ((TextView) help).getText().toString());
        // Climbs from the text to the nearest ancestor with a click listener, the view a finger
        // press would reach.
        while (!help.hasOnClickListeners()) {
            help = (View) help.getParent();
        }
        // A height above zero shows that the button was laid out on screen, not only present in
        // the tree.
        assertTrue(help.getHeight() > 0);
        tap(help);
        ApiServer.Request sent = request("bargain/my_cut_help");
        assertEquals("55", sent.fields.get("cut_activity_id"));
        assertEquals("7", sent.fields.get("goods_id"));
    }

    @Test
    public void groupBuyOrdersAtTheGroupPrice() {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open(",\"is_group\":\"1\",\"group_price\":\"39.90\",\"group_num\":\"3\","
                + "\"group_activity_id\":\"g1\"");
        serve("order/buyNowConfirm", "{\"code\":0,\"result\":{\"store\":[{\"store_id\":\"3\"}]}}");
        // collage_wantp opens the group dialog, and its order uses type 2 with the group price of
        // 39.90.
        tap(activity, R.id.collage_wantp);
        Dialog dialog = dialogWith(R.id.good_attribute_buy);
        assertTrue(dialog instanceof CollageCollageBuyDialog);
        tap(dialog.findViewById(R.id.good_attribute_buy));
        ApiServer.Request order = request("order/buyNowConfirm");
        assertEquals("2", order.fields.get("order_type"));
        assertEquals("39.90", order.fields.get("price"));
        assertEquals(SingleOrderActivity.class.getName(), started(activity));
    }

    @Test
    public void singleBuyOnGroupGoodsOrdersAtTheShopPrice() {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open(",\"is_group\":\"1\",\"group_price\":\"39.90\",\"group_num\":\"3\","
                + "\"group_activity_id\":\"g1\"");
        serve("order/buyNowConfirm", "{\"code\":0,\"result\":{\"store\":[{\"store_id\":\"3\"}]}}");
        // collage_singlebuy on the same goods opens the single-buy dialog, which orders with type
        // 1 at the shop price.
        tap(activity, R.id.collage_singlebuy);
        Dialog dialog = dialogWith(R.id.good_attribute_buy);
        assertTrue(dialog instanceof CollageSingleBuyDialog);
        tap(dialog.findViewById(R.id.good_attribute_buy));
        ApiServer.Request order = request("order/buyNowConfirm");
        assertEquals("1", order.fields.get("order_type"));
        assertEquals("59.90", order.fields.get("price"));
        assertEquals(SingleOrderActivity.class.getName(), started(activity));
    }

    @Test
    public void deliveryRowShowsTheWaysAndOpensPickup() {
        // The saved location is set before the screen opens; the request later carries the saved
        // district as its area.
        MyApplication.basePreferences.saveLat("39.9");
        MyApplication.basePreferences.saveLng("116.4");
        MyApplication.basePreferences.saveProvince("北京市");
        MyApplication.basePreferences.saveCity("北京市");
        MyApplication.basePreferences.saveDistrict("东城区");
        GoodDeatilsActivity activity = open(",\"is_shop\":\"1\"");
        serve("goods/distribution_info", "{\"code\":0,\"result\":{\"is_express\":\"1\",\"is_shop\":\"1\","
                + "\"express_freight_price\":\"0\",\"area\":\"东城区\",\"take_list\":[{\"take_id\":\"1\"}]}}");
        // What the delivery row (GoodDistributionView) posts when tapped.
        com.lc.peach.eventbus.ScrollProgress tapped = new com.lc.peach.eventbus.ScrollProgress(2);
        // The title item comes from the goods the screen has loaded, so this event can only be
        // posted after open().
        tapped.titleItem = activity.currentInfo.goodTitleItem;
        org.greenrobot.eventbus.EventBus.getDefault().post(tapped);
        idle();
        ApiServer.Request sent = request("goods/distribution_info");
        assertEquals("7", sent.fields.get("goods_id"));
        assertEquals("东城区", sent.fields.get("area"));
        Dialog dialog = dialogWith(R.id.good_distribution_mdzt);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        // A freight price of "0" is shown as the free-delivery text checked here, and the served
        // area is shown beside it.
        assertTrue(shown.toString(), shown.contains("快递：包邮") && shown.contains("东城区"));
        tap(dialog.findViewById(R.id.good_distribution_mdzt));
        assertEquals(com.lc.peach.activity.SelfLiftingActivity.class.getName(), started(activity));
    }

    @Test
    public void collectAndUncollect() {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open("");
        serve("goods/collect_goods", "{\"code\":0,\"message\":\"收藏成功\"}");
        tap(activity, R.id.normal_good_detail_collection);
        ApiServer.Request collect = request("goods/collect_goods");
        assertEquals("7", collect.fields.get("goods_id"));
        assertEquals("3", collect.fields.get("store_id"));
        assertEquals("收藏成功", toast());

        // The second goods is served with collect "1", so the same button now sends
        // goods/cancel_collect_goods.
        GoodDeatilsActivity collected = open(",\"collect\":\"1\"");
        tap(collected, R.id.normal_good_detail_collection);
        assertEquals("7", request("goods/cancel_collect_goods").fields.get("goods_id"));
    }

    @Test
    public void shareWithoutTheLoadedPosterAsksToRetry() {
        GoodDeatilsActivity activity = open("");
        tap(activity, R.id.good_share);
        Dialog dialog = dialogWith(R.id.good_dis_share_friend);
        assertTrue(dialog.isShowing());
        idle();
        List<String> poster = texts(dialog.findViewById(R.id.poster_bg));
        // The poster is filled from the loaded goods with its name and formatted price.
        assertTrue(poster.toString(), poster.contains("蜜桃礼盒") && poster.contains("¥59.90"));
        // Both share buttons must be laid out with a height before they are tapped.
        assertTrue(dialog.findViewById(R.id.good_dis_share_friend).getHeight() > 0);
        assertTrue(dialog.findViewById(R.id.good_dis_share_circle).getHeight() > 0);
        tap(dialog.findViewById(R.id.good_dis_share_friend));
        // No poster image is loaded, so sharing to a friend only shows the retry toast.
        assertEquals("当前网络不好，请重试", toast());
        // Share is tapped again, and the circle button is then taken from the newest dialog that
        // holds it.
        tap(activity, R.id.good_share);
        tap(dialogWith(R.id.good_dis_share_circle).findViewById(R.id.good_dis_share_circle));
        assertEquals("当前网络不好，请重试", toast());
    }

    @Test
    public void contactStoreOpensTheChatWithItsOwner() {
        GoodDeatilsActivity activity = open("");
        tap(activity, R.id.normal_good_detail_kefu);
        Intent intent = startedIntent(activity);
        assertEquals(MSGListActivity.class.getName(), intent.getComponent().getClassName());
        // The chat opens with the goods' member_id as its id and the store's name as its name.
        assertEquals("m3", intent.getStringExtra("id"));
        assertEquals("桃园小店", intent.getStringExtra("name"));
    }

    @Test
    public void moreMenuOpensSearchAndCartIconOpensMain() {
        GoodDeatilsActivity activity = open("");
        tap(activity, R.id.good_details_other);
        tap(dialogWith(R.id.details_more_search).findViewById(R.id.details_more_search));
        assertEquals(SearchActivity.class.getName(), started(activity));
        tap(activity, R.id.good_new_details_car);
        // The cart icon goes to MainActivity, not to a separate cart screen.
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void priceAlertAsksLoginThenOpensWithThePrice() {
        GoodDeatilsActivity activity = open("");
        View alert = activity.findViewById(R.id.normal_good_title_jjtz);
        tap(alert);
        // Without a saved token the alert opens LoginActivity instead.
        assertEquals(com.lc.peach.activity.LoginActivity.class.getName(), started(activity));
        MyApplication.basePreferences.saveToken("tok");
        tap(alert);
        Intent intent = startedIntent(activity);
        assertEquals(PriceReductionActivity.class.getName(), intent.getComponent().getClassName());
        // The served price "59.90" arrives as "59.9", so the price passes through a numeric form
        // before it becomes the extra.
        assertEquals("59.9", intent.getStringExtra("price"));
        assertEquals("3", intent.getStringExtra("store_id"));
    }
}
