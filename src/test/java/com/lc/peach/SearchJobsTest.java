/*
 * Robolectric tests for the search screens: goods search with hot tags and history, the result
 * list's price sort, price filter, two-column cards and paging, in-store search, nearby-shop
 * search and order search. Each test stubs server answers by path and starts an activity with the
 * extras its caller would pass. It then drives the activity through its views and checks the
 * Intent of the next started activity, the fields of the request sent to a path, or the saved
 * history. Every click goes through click(), which re-enables ButterKnife's static debounce flag
 * first, so back-to-back taps are not swallowed.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.OrderSearchResaultActivity;
import com.lc.peach.activity.SearchActivity;
import com.lc.peach.activity.SearchNearbyActivity;
import com.lc.peach.activity.SearchOrderActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.activity.SearchShopResultActivity;
import com.lc.peach.activity.ShopGoodActivity;
import com.lc.peach.activity.ShopSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import stubserver.ApiServer;

/** Jobs of section 4 (search) of jobs.md. */
public class SearchJobsTest extends AppTest {

    /** Serves json written with ' for ". */
    private void answer(String path, String json) throws IOException {
        // Lets test JSON be written in Java strings without escaping: every single quote becomes a
        // double quote, so {'code':0} is served as {"code":0}. A value can therefore never hold a
        // literal apostrophe.
        serve(path, json.replace('\'', '"'));
    }

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        // setClassName turns the Intent into an explicit one for the app package and cls, and it
        // returns that same Intent. An Intent captured by started() can be passed back in with its
        // extras intact, as searchesInAStore does.
        return Robolectric.buildActivity(cls, intent.setClassName("com.lc.peach", cls.getName())).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Each call consumes one recorded start, so two starts in a row (keyword search, then tag
        // tap) are checked by two calls in the same order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the nearest view that handles clicks around the text (a tag, a title button). */
    private static void tap(Activity activity, String text) {
        View view = showing(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // The matched view may carry no listener itself, so the loop climbs through the parents to
        // the first view that has one, such as a tag container or a title button.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks a view; resets ButterKnife's debouncing flag, which outlives a test. */
    private static void click(View view) {
        try {
            // The enabled flag is static and is cleared by a click, so a second tap in the same
            // looper turn, or a flag left over from an earlier test, would otherwise be ignored.
            // Setting it true before every click avoids that.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Wraps the checked reflection failure so click() needs no throws clause.
            throw new RuntimeException(e);
        }
        view.performClick();
        idle();
    }

    @Test
    public void searchesGoodsFromKeyboardAndHotTagsAndKeepsHistory() throws IOException {
        answer("search/hot", "{'code':0,'result':['蜜桃','']}");
        Activity search = start(SearchActivity.class, new Intent().putExtra("type", 0));
        // The launch extra type 0 must reach the hot-search request as type 1, so the screen maps
        // its own type before asking.
        assertEquals("1", request("search/hot").fields.get("type"));
        waitFor(() -> showing(search.getWindow().getDecorView(), "蜜桃") != null);

        EditText keyword = search.findViewById(R.id.title_keyword);
        // The padding around the keyword is part of the check: the started Intent must carry the
        // keyword trimmed, and the trimmed form is what enters history and is shown back on the
        // screen.
        keyword.setText(" 黄桃 ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = started(search, SearchResultActivity.class);
        assertEquals("黄桃", intent.getStringExtra("goods_name"));
        assertEquals(0, intent.getIntExtra("status", -1));
        assertTrue(MyApplication.basePreferences.getHistory().contains("黄桃"));
        assertNotNull(showing(search.getWindow().getDecorView(), "黄桃"));

        tap(search, "蜜桃");
        // A hot tag starts a second result screen with the tag as the keyword.
        assertEquals("蜜桃", started(search, SearchResultActivity.class).getStringExtra("goods_name"));

        // a blank keyword still searches (everything) but is not kept
        keyword.setText("  ");
        // The title button is found by its label, and tap() climbs from that text to its clickable
        // parent.
        tap(search, "搜索");
        assertEquals("", started(search, SearchResultActivity.class).getStringExtra("goods_name"));
        // The count of 2 is the typed keyword plus the tapped tag. So tapping a hot tag also adds
        // to history, while the blank search adds nothing.
        assertEquals(2, MyApplication.basePreferences.getHistory().size());
    }

    @Test
    public void resultsSortByPriceAndFilterByPriceRange() throws IOException {
        answer("goods/index", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'goods_id':'101',"
                + "'goods_name':'水蜜桃','shop_price':'59.90','market_price':'79.00'}]}}");
        Activity results = start(SearchResultActivity.class, new Intent().putExtra("status", 0)
                .putExtra("goods_name", "桃").putExtra("goods_classify_id", ""));
        // The goods_name extra is sent to the server as keyword.
        assertEquals("桃", request("goods/index").fields.get("keyword"));
        waitFor(() -> showing(results.getWindow().getDecorView(), "水蜜桃") != null);

        // One tap on the price tab resends the list request, sorted by shop_price in ascending
        // order.
        click(results.findViewById(R.id.search_resault_tab_price_layout));
        ApiServer.Request sorted = request("goods/index");
        assertEquals("shop_price", sorted.fields.get("parameter"));
        assertEquals("asc", sorted.fields.get("rank"));

        click(results.findViewById(R.id.search_resault_tab_screen));
        EditText min = results.findViewById(R.id.dele_screen_price_min);
        EditText max = results.findViewById(R.id.dele_screen_price_max);
        min.setText("50");
        max.setText("10");
        // The request count is taken before confirming min 50 over max 10. An unchanged count
        // after the toast proves the inverted range is refused locally and no request is sent.
        int sent = server.requests().size();
        click(results.findViewById(R.id.search_resault_right_confirm));
        assertEquals("价格输入有误", shownToast());
        assertEquals(sent, server.requests().size());

        max.setText("80");
        click(results.findViewById(R.id.search_resault_right_confirm));
        // With max raised to 80, the range 50..80 is valid. Waiting for the count to pass the
        // snapshot ensures the filtered request exists before its fields are read.
        waitFor(() -> server.requests().size() > sent);
        ApiServer.Request filtered = request("goods/index");
        assertEquals("50", filtered.fields.get("minimum_price"));
        assertEquals("80", filtered.fields.get("top_price"));
    }

    @Test
    public void twoColumnResultsOpenTheTappedGoods() throws IOException {
        // Both prices end in 9.90, which tapGoods requires on the tapped card.
        answer("goods/index", "{'code':0,'result':{'total':2,'current_page':1,'data':["
                + "{'goods_id':'101','goods_name':'水蜜桃','shop_price':'59.90','market_price':'79.00','is_distribution':'0'},"
                + "{'goods_id':'102','goods_name':'黄桃','shop_price':'39.90','market_price':'49.00','is_distribution':'0'}]}}");
        Activity results = start(SearchResultActivity.class, new Intent().putExtra("status", 0)
                .putExtra("goods_name", "桃").putExtra("goods_classify_id", ""));
        request("goods/index");
        // Waits for the second name, so both cards are bound before either is tapped.
        waitFor(() -> showing(results.getWindow().getDecorView(), "黄桃") != null);

        tapGoods(results, "水蜜桃");
        // The card's goods_id reaches the detail screen as the extra integral_order_id. Checking
        // both cards (101, then 102) shows that each card opens its own goods.
        assertEquals("101", started(results, GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
        tapGoods(results, "黄桃");
        assertEquals("102", started(results, GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void specialOfferResultsKeepPageOneWhenLoadingPageTwo() throws IOException {
        // total 2 with per_page 1 leaves a page two to fetch; the isTwo extra "2" selects the
        // especially_list path instead of goods/index.
        answer("goods/especially_list", "{'code':0,'result':{'total':2,'per_page':1,'current_page':1,'data':["
                + "{'goods_id':'101','goods_name':'水蜜桃','shop_price':'59.90','market_price':'79.00'}]}}");
        Activity results = start(SearchResultActivity.class, new Intent().putExtra("status", 0)
                .putExtra("isTwo", "2").putExtra("goods_name", "").putExtra("goods_classify_id", ""));
        request("goods/especially_list");
        waitFor(() -> showing(results.getWindow().getDecorView(), "水蜜桃") != null);

        // The stub is replaced before pulling up, so page two answers with goods that page one
        // lacks.
        answer("goods/especially_list", "{'code':0,'result':{'total':2,'per_page':1,'current_page':2,'data':["
                + "{'goods_id':'102','goods_name':'黄桃','shop_price':'39.90','market_price':'49.00'}]}}");
        pullUp(results.findViewById(R.id.search_resault_refreshLayout));
        // Matches any recorded request whose page field is 2, whatever its path.
        waitFor(() -> server.requests().stream().anyMatch(r -> "2".equals(r.fields.get("page"))));
        request("goods/especially_list");
        waitFor(() -> showing(results.getWindow().getDecorView(), "黄桃") != null);
        // The page-one goods must still show after page two arrives, so loading more adds rows
        // instead of replacing them.
        assertNotNull(showing(results.getWindow().getDecorView(), "水蜜桃"));
    }

    /** Taps the goods card around the name, which must have a size and hold the goods' picture and price. */
    private static void tapGoods(Activity activity, String name) {
        // Lets pending work run first, so the cards are laid out and bound before the lookup.
        idle();
        View card = showing(activity.getWindow().getDecorView(), name);
        assertNotNull("no " + name, card);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        // A card with zero size would still accept performClick, so a laid-out size is required.
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        // 9.90 is shared by 59.90 and 39.90, so one check fits both cards. The text list serves as
        // the failure message, showing what the card held.
        assertTrue(texts(card).toString(), texts(card).stream().anyMatch(t -> t.contains("9.90")));
        click(card);
    }

    @Test
    public void searchesInAStore() throws IOException {
        answer("search/hot", "{'code':0,'result':['店内蜜桃']}");
        Activity search = start(ShopSearchActivity.class, new Intent().putExtra("store_id", "5"));
        request("search/hot");
        ((EditText) search.findViewById(R.id.title_keyword)).setText("蜜桃");
        tap(search, "搜索");
        Intent intent = started(search, ShopGoodActivity.class);
        assertEquals("5", intent.getStringExtra("store_id"));
        assertEquals("蜜桃", intent.getStringExtra("goods_name"));
        // The captured Intent is started as is, so the goods screen runs with exactly the extras
        // the search screen produced. The store id 5 must then come back as store_id next to the
        // keyword.
        start(ShopGoodActivity.class, intent);
        ApiServer.Request goods = request("store/all_goods");
        assertEquals("5", goods.fields.get("store_id"));
        assertEquals("蜜桃", goods.fields.get("keyword"));
    }

    @Test
    public void searchesNearbyShopsAndKeepsHistory() throws IOException {
        // Nothing is stubbed here; the test checks the hand-off, the history, and the keyword sent
        // by the result screen.
        Activity search = start(SearchNearbyActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.title_keyword)).setText("果店");
        tap(search, "搜索");
        Intent intent = started(search, SearchShopResultActivity.class);
        assertEquals("果店", intent.getStringExtra("goods_name"));
        // Nearby searches keep their own history list, getNearbyHistory, apart from the goods
        // history.
        assertTrue(MyApplication.basePreferences.getNearbyHistory().contains("果店"));
        start(SearchShopResultActivity.class, intent);
        assertEquals("果店", request("store/nearby_list").fields.get("keyword"));
    }

    @Test
    public void searchesOrdersAndKeepsHistory() throws IOException {
        // status is a String extra on this screen. It is passed on unchanged to the result screen,
        // and from there to the order request.
        Activity search = start(SearchOrderActivity.class, new Intent().putExtra("status", "1"));
        ((EditText) search.findViewById(R.id.search_order_ed)).setText("蜜桃");
        click(search.findViewById(R.id.search_order_search));
        Intent intent = started(search, OrderSearchResaultActivity.class);
        assertEquals("蜜桃", intent.getStringExtra("keyword"));
        assertEquals("1", intent.getStringExtra("status"));
        assertNotNull(showing(search.getWindow().getDecorView(), "蜜桃"));
        // The token is saved only now, before the result screen asks order/orderList; the search
        // screen above ran without one.
        MyApplication.basePreferences.saveToken("tok");
        start(OrderSearchResaultActivity.class, intent);
        ApiServer.Request orders = request("order/orderList");
        assertEquals("蜜桃", orders.fields.get("keyword"));
        assertEquals("1", orders.fields.get("status"));
    }
}
