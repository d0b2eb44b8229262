/*
 * Tests the cart tab against the stub server. openCart fills CART with a quantity and serves it as
 * cart/index, saves a token, builds MainActivity, switches to the cart tab and waits until the
 * line shows. It also stores the activity in main, which tap(int) and the tests read, so every
 * test calls openCart first. Each test then serves the answer an action needs before the tap that
 * sends that request. It checks the fields the server recorded and the toast that followed, and
 * uses dialogWith and affirm to reach the dialogs the actions open.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lc.peach.activity.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.ApiServer;

/**
 * Job 6, the cart: the cart tab of the main screen, for a logged-in user, with one store and
 * one line (cart id c1, goods 7).
 */
public class CartJobsTest extends AppTest {

    /**
     * One store (id 3) holding one line: cart id c1, goods 7, price 59.90. The %d fills the line's
     * number, which the screen shows in car_good_number; for example, openCart(2) shows "2".
     */
    private static final String CART = "{\"code\":0,\"result\":{\"list\":[{\"store_id\":\"3\","
            + "\"store_name\":\"桃园小店\",\"goods\":[{\"cart_id\":\"c1\",\"goods_id\":\"7\","
            + "\"goods_name\":\"蜜桃礼盒\",\"price\":\"59.90\",\"number\":%d,\"goods_number\":10,"
            + "\"goods_attr\":\"5斤\",\"attr\":\"规格:5斤\"}]}]}}";

    /** goods/attr_find for a spec with %d in stock. */
    private static final String ATTR_FIND = "{\"code\":0,\"result\":{\"attr_shop_price\":\"59.90\","
            + "\"attr_goods_number\":%d,\"products_id\":\"12\"}}";

    /**
     * Set by openCart. tap(int) looks its ids up here, so calling it before openCart throws a
     * NullPointerException.
     */
    private MainActivity main;

    private View openCart(int number) {
        // Saving the token before the activity is built makes the screen start as a logged-in
        // user's.
        MyApplication.basePreferences.saveToken("tok");
        // Served before MainActivity exists, so the file is already in the api folder when the tab
        // asks for it.
        serve("cart/index", String.format(CART, number));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 is the third of the navigation bar's children, the cart tab.
        tap(((ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(2));
        request("cart/index");
        // request() waits until the answer has been handled, but the list may be filled on a later
        // turn, so this also waits for the goods name itself.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("蜜桃礼盒"));
        return main.getWindow().getDecorView();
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

    private void tap(int id) {
        tap(main.findViewById(id));
    }

    private static String toast() {
        waitFor(() -> shownToast() != null);
        String text = shownToast();
        // Clearing the toasts means the next call waits for a new toast instead of returning this
        // one again.
        ShadowToast.reset();
        return text;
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

    private static void affirm() {
        // Confirms the newest dialog that holds affirm_iv_bg; the delete and move requests are
        // only checked after this tap.
        tap(dialogWith(R.id.affirm_iv_bg).findViewById(R.id.affirm_iv_bg));
    }

    @Test
    public void viewCartShowsStoresAndLines() {
        List<String> texts = texts(openCart(2));
        assertTrue(texts.toString(), texts.contains("桃园小店"));
        assertEquals("2", ((TextView) main.findViewById(R.id.car_good_number)).getText().toString());
    }

    @Test
    public void changeQuantityKeepsAtLeastOne() {
        openCart(1);
        // At quantity 1 the minus sends nothing; the loop at the end asserts that no
        // cart/reduce_number request reached the server.
        tap(R.id.car_good_minus);
        serve("cart/add_number", "{\"code\":0,\"message\":\"已添加\"}");
        tap(R.id.car_good_add);
        ApiServer.Request add = request("cart/add_number");
        assertEquals("c1", add.fields.get("cart_id"));
        // The add request carries "1" while the shown number then goes from 1 to 2.
        assertEquals("1", add.fields.get("number"));
        assertEquals("已添加", toast());
        TextView number = main.findViewById(R.id.car_good_number);
        waitFor(() -> number.getText().toString().equals("2"));
        for (ApiServer.Request request : server.requests()) {
            assertTrue(request.path, !request.path.equals("cart/reduce_number"));
        }
    }

    @Test
    public void changeSpecChecksItsStockThenUpdatesTheLine() {
        openCart(2);
        // One attribute group with two values, 5斤 first and 10斤 second; the second is picked later
        // by its index 1.
        serve("cart/goods_attr", "{\"code\":0,\"result\":[{\"attr_id\":\"1\",\"attr_name\":\"规格\","
                + "\"goods_attr\":[{\"attr_id\":\"1\",\"attr_value\":\"5斤\"},{\"attr_id\":\"1\",\"attr_value\":\"10斤\"}]}]}");
        serve("goods/attr_find", String.format(ATTR_FIND, 1));
        serve("cart/update", "{\"code\":0,\"message\":\"ok\"}");
        tap(R.id.car_good_attr);
        assertEquals("7", request("cart/goods_attr").fields.get("goods_id"));
        Dialog dialog = dialogWith(R.id.good_attribute_confirm);
        TextView stock = dialog.findViewById(R.id.good_attribute_kucun);
        // The served stock is 1 and the line's quantity is 2, so confirming gives the shortage
        // toast checked next.
        waitFor(() -> stock.getText().toString().equals("(库存1)"));
        tap(dialog.findViewById(R.id.good_attribute_confirm));
        assertEquals("该属性商品数量不足", toast());

        // Served before the tap on the second value, so the stock lookup that choice triggers
        // answers 5, which covers the quantity of 2.
        serve("goods/attr_find", String.format(ATTR_FIND, 5));
        ListView list = dialog.findViewById(R.id.good_attribute_list_view);
        tap(((ViewGroup) list.getChildAt(0).findViewById(R.id.good_attribute_values)).getChildAt(1));
        waitFor(() -> stock.getText().toString().equals("(库存5)"));
        tap(dialog.findViewById(R.id.good_attribute_confirm));
        ApiServer.Request update = request("cart/update");
        assertEquals("c1", update.fields.get("cart_id"));
        // The update carries the new spec but keeps the line's quantity of 2.
        assertEquals("10斤", update.fields.get("goods_attr"));
        assertEquals("2", update.fields.get("number"));
        assertEquals("修改成功", toast());
    }

    @Test
    public void checkOutNeedsAChosenLine() {
        openCart(2);
        tap(R.id.car_shop_settlement);
        assertEquals("请选择要结算的商品", toast());
        serve("order/cartConfirm", "{\"code\":0,\"result\":{\"store\":[{\"store_id\":\"3\"}]}}");
        // Choosing the line is what lets the next settlement tap send cart/cartConfirm instead of
        // the toast.
        tap(R.id.car_good_check_layout);
        tap(R.id.car_shop_settlement);
        assertEquals("c1", request("order/cartConfirm").fields.get("cart_id"));
        // The confirmation is answered on another thread, so the started activity is waited for
        // rather than read at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("cart_id"));
    }

    @Test
    public void deleteChosenLinesAfterConfirming() {
        openCart(2);
        // Tapped before the delete and favourites buttons are used, in this test and in the next
        // one alike.
        tap(R.id.car_right_name);
        tap(R.id.car_shop_delete_edit);
        assertEquals("请选择商品", toast());
        serve("cart/delete", "{\"code\":0,\"message\":\"删除成功\"}");
        tap(R.id.car_good_check_layout);
        tap(R.id.car_shop_delete_edit);
        affirm();
        assertEquals("c1", request("cart/delete").fields.get("cart_id"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void moveChosenLinesToFavourites() {
        openCart(2);
        tap(R.id.car_right_name);
        serve("cart/collect", "{\"code\":0,\"message\":\"移入收藏成功\"}");
        tap(R.id.car_good_check_layout);
        tap(R.id.car_shop_colloection_edit);
        affirm();
        ApiServer.Request move = request("cart/collect");
        assertEquals("7", move.fields.get("goods_id"));
        assertEquals("c1", move.fields.get("cart_id"));
        assertEquals("移入收藏成功", toast());
    }
}
