/*
 * Robolectric tests that drive the default home page and the browsing screens reached from it
 * against a stub HTTP server. Each test stubs the replies a screen will ask for, builds the
 * activity or hosts a home fragment, and then checks three things: the fields and headers of the
 * requests it sent, the texts it shows, and the activity it starts. The server, request waiting,
 * idling and view lookup come from AppTest. Each reply is stubbed before the action that triggers
 * its request. Flows between screens capture the started intent with started() and relaunch it
 * with activity(), so the target screen gets the extras the source put in.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.BrandSelectionActivity;
import com.lc.peach.activity.CityChooseActivity;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.CutPriceActivity;
import com.lc.peach.activity.FindShopActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.HotDetailsActivity;
import com.lc.peach.activity.HotspotActivity;
import com.lc.peach.activity.NewBagActivity;
import com.lc.peach.activity.RandkingListActivity;
import com.lc.peach.activity.RecommendGoodActivity;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import stubserver.ApiServer;

/** Jobs of section 3 (home and browsing) of jobs.md, from the default home page. */
public class HomeJobsTest extends AppTest {

    /**
     * One page holding a single goods row with id 101. It is shared by home() and the ranking
     * test, and several tests assert on its name, its id and its price shown as ¥59.90.
     */
    private static final String GOODS = "{'code':0,'result':{'total':1,'current_page':1,'data':[{'goods_id':'101',"
            + "'goods_name':'水蜜桃','store_id':'1','shop_price':'59.90','market_price':'79.00','sales_volume':'12'}]}}";

    /** Serves json written with ' for ". */
    private void answer(String path, String json) throws IOException {
        // Writing JSON with ' avoids escaping it inside Java strings, but every apostrophe is
        // swapped. A stubbed value can therefore never contain a literal '.
        serve(path, json.replace('\'', '"'));
    }

    /**
     * Stubs the five replies the default home asks for at start-up, then builds MainActivity.
     * popup goes into set.popup_adv_status: the gift test passes "1" and expects its dialog, while
     * the other tests pass "0". It returns only after the first goods row is on screen, so callers
     * can tap at once.
     */
    private MainActivity home(String popup) throws IOException {
        // Category 7 "水果" is the first top-level category; later asserts expect 7 as parent_id,
        // goods_classify_id and the oneclass extra.
        answer("goods/classify_one", "{'code':0,'result':[{'goods_classify_id':'7','title':'水果','adv_id':'3'}]}");
        // 'parameter':'p1' is the value the member-code test expects at the end of the web page
        // address.
        answer("home/index", "{'code':0,'data':{'nav':[{'name':'brand','title':'品牌馆'},{'name':'blind','title':'盲盒'}],"
                + "'set':{'popup_adv_status':'" + popup + "'},'parameter':'p1'}}");
        // This badge count 3 is what browsesHome checks before login; cart/number answers only
        // after a token is set.
        answer("login_cart/number", "{'code':0,'result':3}");
        answer("goods/index", GOODS);
        answer("goods/classify_two_three", "{'code':0,'result':{'list':[{'goods_classify_id':'71','title':'桃子'}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for two goods/index requests rather than one. The category test then looks for the
        // one carrying goods_classify_id 7 among them.
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("goods/index")).count() == 2);
        request("goods/classify_two_three");
        shows(main, "水蜜桃");
        return main;
    }

    private static Activity activity(Class<? extends Activity> cls, Intent intent) {
        // setClassName replaces the intent's component with cls in the app package, so an intent
        // taken from started() already names the target. It is relaunched with all its extras, and
        // setup() runs the screen through its start-up requests.
        return Robolectric.buildActivity(cls, intent.setClassName("com.lc.peach", cls.getName())).setup().get();
    }

    /** Taps the list row (the RecyclerView's child) that shows text. */
    private static void tapRow(View root, String text) {
        // The text must sit inside a RecyclerView row. Otherwise the climb walks past the decor
        // view and the cast to View fails.
        View view = showing(root, text);
        assertNotNull("no " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // Clicks the row's root view, the one a list adapter binds its item click to, not the
        // inner TextView.
        view.performClick();
        idle();
    }

    /** Taps the nearest view that handles clicks around the text (a tab, a button). */
    private static void tap(View root, String text) {
        View view = showing(root, text);
        assertNotNull("no " + text, view);
        // Stops at the first ancestor with a click listener. For "水果品牌" in a tab strip this is the
        // tab itself, not its label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Clicks a view bound with ButterKnife, whose debouncing keeps a flag across tests. */
    private static void click(View view) {
        try {
            // setBoolean(null, …) works only because the field is static. Forcing it true stops a
            // click from an earlier test from making this one be dropped.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test here instead of letting the click be
            // silently ignored.
            throw new RuntimeException(e);
        }
        view.performClick();
        idle();
    }

    /** Waits until activity shows text. */
    private static void shows(Activity activity, String text) {
        // With 20 ms sleeps plus idling, this gives roughly 250 polls in 5 s. On timeout, the
        // message lists every text on screen to show what did arrive.
        long end = System.currentTimeMillis() + 5000;
        while (!texts(decor(activity)).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + text + " in " + texts(decor(activity)));
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the home list, scrolled to its end, shows text. */
    private static void showsAtEnd(Activity host, String text) {
        // Only the home fragments' list id is looked up, so host must contain one of them.
        RecyclerView list = host.findViewById(R.id.home_recycler_view);
        waitFor(() -> {
            // Scrolling to the last adapter position makes lazily bound rows near the bottom get
            // created. The check is repeated each round because the item count can grow as replies
            // arrive.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Advancing the main looper by 100 ms lets the scroll's posted layout pass run before
            // the texts are read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return texts(decor(host)).contains(text);
        });
    }

    private static View decor(Activity activity) {
        // The decor view is the window's root, so text searches also cover title bars and content
        // outside the fragment container.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void homeSectionHeadersShowTheirWordsAndOpenTheirScreens() {
        // rushHeaders() supplies the home activity whose section headers are checked.
        android.app.Activity home = rushHeaders();
        idle();
        // words[i] must open opens[i]; both arrays are matched by index, so keep them the same
        // length and order.
        String[] words = {"限时抢购", "拼团", "砍价", "大牌推荐", "今日热卖"};
        Class<?>[] opens = {RushActivity.class, CollageActivity.class, CutPriceActivity.class, BrandSelectionActivity.class, RandkingListActivity.class};
        for (int i = 0; i < words.length; i++) {
            View tap = showing(home.getWindow().getDecorView(), words[i]);
            assertNotNull(words[i], tap);
            while (!tap.hasOnClickListeners()) {
                tap = (View) tap.getParent();
            }
            // A non-zero size proves the header was laid out, not merely inflated with zero size
            // or hidden.
            assertTrue(words[i], tap.getWidth() > 0 && tap.getHeight() > 0);
            tap.performClick();
            started(home, opens[i]);
        }
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity hands out recorded launches one at a time in order, so successive
        // calls check successive taps.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Only the target class is compared; callers read the extras from the returned intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void browsesHomeTagsShortcutsGoodsAndCartBadge() throws IOException {
        MainActivity main = home("0");
        List<String> texts = texts(decor(main));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("热门", "水果", "品牌馆", "水蜜桃", "¥59.90")));
        // 3 comes from login_cart/number stubbed in home(), the count shown before any login.
        assertEquals("3", ((TextView) main.findViewById(R.id.home_carnumber)).getText().toString());

        // logging in reloads the home and asks the logged-in cart count with the new token
        MyApplication.basePreferences.saveToken("tok");
        answer("cart/number", "{'code':0,'result':5}");
        UserInfo info = new UserInfo();
        info.state = 2;
        info.token = "tok";
        EventBus.getDefault().post(info);
        // The token header proves the count request was made with the newly saved token.
        assertEquals("tok", request("cart/number").headers.get("token"));
        // The badge updates once the asynchronous reply for cart/number (5) is handled.
        waitFor(() -> ((TextView) main.findViewById(R.id.home_carnumber)).getText().toString().equals("5"));
    }

    @Test
    public void categoryPageListsItsGoodsAndOpensResultsAndDetails() throws IOException {
        MainActivity main = home("0");
        ApiServer.Request classes = request("goods/classify_two_three");
        // parent_id 7 and type 2 show the subcategory request was made for the first top category
        // from classify_one.
        assertEquals("7", classes.fields.get("parent_id"));
        assertEquals("2", classes.fields.get("type"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("goods/index")
                && "7".equals(r.fields.get("goods_classify_id"))));
        // Selects the top category row first; the subcategory row "桃子" (id 71) is then tapped in
        // its panel.
        tapRow(decor(main), "水果");
        tapRow(decor(main), "桃子");
        Intent intent = started(main, SearchResultActivity.class);
        assertEquals("71", intent.getStringExtra("goods_classify_id"));
        assertEquals("7", intent.getStringExtra("oneclass"));

        tapRow(decor(main), "水蜜桃");
        // The goods id 101 travels under the integral_order_id extra.
        assertEquals("101", started(main, GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void shortcutsOpenTheirScreensAndAskLoginWhereNeeded() throws IOException {
        MainActivity main = home("0");
        tapRow(decor(main), "品牌馆");
        started(main, BrandSelectionActivity.class);
        // No token is saved in this test, so the blind-box shortcut starts LoginActivity instead
        // of its own screen.
        tapRow(decor(main), "盲盒");
        started(main, com.lc.peach.activity.LoginActivity.class);
    }

    @Test
    public void quickAddToCartSendsTheGoods() throws IOException {
        // The token is saved before home() so the quick add is made by a logged-in user.
        MyApplication.basePreferences.saveToken("tok");
        MainActivity main = home("0");
        answer("cart/create", "{'code':0,'message':'加入购物车成功'}");
        View row = showing(decor(main), "水蜜桃");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // add_car is looked up inside the goods row so the button of that row, not of another, is
        // clicked.
        row.findViewById(R.id.add_car).performClick();
        ApiServer.Request add = request("cart/create");
        assertEquals("101", add.fields.get("goods_id"));
        // A quick add always sends quantity 1 for the row's goods id.
        assertEquals("1", add.fields.get("number"));
        // The toast text is the reply's message, not fixed text in the app.
        assertEquals("加入购物车成功", shownToast());
    }

    @Test
    public void picksCityAfterTheLocationNotice() throws IOException {
        MainActivity main = home("0");
        // The city label goes through click() to get past ButterKnife's debouncing.
        click(main.findViewById(R.id.home_title_city));
        Dialog notice = ShadowDialog.getLatestDialog();
        // Confirming the location notice is what starts CityChooseActivity.
        notice.findViewById(R.id.affirm_iv_bg).performClick();
        CityChooseActivity city = (CityChooseActivity) activity(CityChooseActivity.class,
                started(main, CityChooseActivity.class));
        ((TextView) city.findViewById(R.id.city_choose_search)).setText("杭州");
        idle();
        tapRow(decor(city), "杭州市");
        assertTrue(city.isFinishing());
        // The chosen city must reach MainActivity's label after the chooser finishes.
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.home_city_tv)).getText().toString());
    }

    @Test
    public void memberCodeOpensTheWebPageWithTheHomeParameter() throws IOException {
        MyApplication.basePreferences.saveToken("tok");
        MainActivity main = home("0");
        click(main.findViewById(R.id.home_title_fkm));
        Intent intent = started(main, WebActivity.class);
        // The failure message prints the whole file extra; only its ending is checked, so the host
        // part can vary.
        assertTrue(intent.getStringExtra("file"), intent.getStringExtra("file").endsWith("my/index_web?parameter=p1"));
    }

    @Test
    public void newUserGiftPopsUpAndGetsTheCoupons() throws IOException {
        MyApplication.basePreferences.saveToken("tok");
        MainActivity main = home("1");
        // The first fragment of MainActivity is the HomeFragment3 home here, and its
        // newPersonDialog field is read directly to check the popup.
        Dialog gift = ((com.lc.peach.fragment.home_multiple_new.HomeFragment3) main.getSupportFragmentManager()
                .getFragments().get(0)).newPersonDialog;
        assertTrue(gift.isShowing());
        // coupon_list is stubbed before the gift button is pressed because NewBagActivity asks for
        // it during setup.
        answer("index/coupon_list", "{'code':0,'result':[{'actual_price':'10','full_subtraction_price':'99'}]}");
        gift.findViewById(R.id.new_person_get).performClick();
        NewBagActivity bag = (NewBagActivity) activity(NewBagActivity.class, started(main, NewBagActivity.class));
        request("index/coupon_list");
        shows(bag, "¥10");
        answer("index/get_coupon", "{'code':0,'message':'领取成功'}");
        bag.findViewById(R.id.new_bag_get).performClick();
        request("index/get_coupon");
        // After a successful get_coupon reply the get button is disabled so the coupons cannot be
        // claimed twice.
        assertTrue(!bag.findViewById(R.id.new_bag_get).isEnabled());
    }

    @Test
    public void categoriesTabShowsSubcategoriesAndOpensResults() throws IOException {
        MainActivity main = home("0");
        // Re-stubbing classify_two_three means the tab shows "梨子" (72) instead of the "桃子" loaded
        // by home().
        answer("goods/classify_two_three", "{'code':0,'result':{'list':[{'goods_classify_id':'72','title':'梨子'}]}}");
        // The MainItem event switches MainActivity to the categories tab, which asks for
        // subcategories again.
        EventBus.getDefault().post(new MainItem(1));
        shows(main, "梨子");
        tap(decor(main), "梨子");
        assertEquals("72", started(main, SearchResultActivity.class).getStringExtra("goods_classify_id"));
    }

    @Test
    public void flashSaleListsTheSlotGoods() throws IOException {
        answer("index/limitInterval", "{'code':0,'result':[{'interval_id':'4','interval_name':'10:00','state':'0'}]}");
        answer("index/limitGoods", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'goods_id':'5',"
                + "'goods_name':'限时蜜桃','time_limit_price':'9.90','shop_price':'19.90'}]}}");
        Activity rush = activity(RushActivity.class, new Intent());
        // The goods request uses interval_id 4, the first slot from limitInterval.
        assertEquals("4", request("index/limitGoods").fields.get("interval_id"));
        shows(rush, "限时蜜桃");
    }

    @Test
    public void brandStreetListsBrandsOfTheTab() throws IOException {
        answer("home/brand_class_list", "{'code':0,'result':[{'brand_classify_id':'8','brand_classify_name':'水果品牌'}]}");
        answer("home/brand_list", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'store_id':'2','store_name':'桃源果业'}]}}");
        Activity brands = activity(BrandSelectionActivity.class, new Intent());
        // Waits until the tabs have been asked for before tapping one.
        request("home/brand_class_list");
        tap(decor(brands), "水果品牌");
        request("home/brand_list");
        shows(brands, "桃源果业");
    }

    @Test
    public void groupBuyListsGroupGoods() throws IOException {
        answer("group/classify", "{'code':0,'result':[{'group_classify_id':'3','title':'水果团'}]}");
        answer("group/index", "{'code':0,'result':{'total':1,'per_page':10,'current_page':1,'data':[{'goods_id':6,"
                + "'goods_name':'拼团蜜桃','shop_price':'30','group_price':'20','group_num':2}]}}");
        // The status extra is set to true as these screens are launched with it.
        Activity collage = activity(CollageActivity.class, new Intent().putExtra("status", true));
        request("group/classify");
        tap(decor(collage), "水果团");
        request("group/index");
        shows(collage, "拼团蜜桃");
    }

    @Test
    public void bargainCentreListsGoodsAndMyBargainsAfterLogin() throws IOException {
        answer("bargain/index", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'goods_id':'9',"
                + "'goods':{'goods_name':'砍价蜜桃','shop_price':'50','cut_price':'1'}}]}}");
        Activity cut = activity(CutPriceActivity.class, new Intent().putExtra("status", true));
        request("bargain/index");
        shows(cut, "砍价蜜桃");
        // The token is saved only after the screen is open; the request below must still carry it,
        // so it is read when the request is made.
        MyApplication.basePreferences.saveToken("tok");
        click(cut.findViewById(R.id.cut_navigation2));
        assertEquals("tok", request("bargain/my_cut").headers.get("token"));
    }

    @Test
    public void findShopsListsShopsOfTheTab() throws IOException {
        answer("store/platform_classify", "{'code':0,'result':[{'store_classify_id':'2','title':'果园'}]}");
        answer("store/good_list", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'store_id':'2','store_name':'好果店'}]}}");
        Activity shops = activity(FindShopActivity.class, new Intent());
        request("store/platform_classify");
        tap(decor(shops), "果园");
        request("store/good_list");
        shows(shops, "好果店");
    }

    @Test
    public void hotArticlesOpenTheirDetailsAndRankingListsBestSellers() throws IOException {
        answer("home/hot_list", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'article_id':'9','title':'吃桃指南'}]}}");
        Activity hot = activity(HotspotActivity.class, new Intent());
        request("home/hot_list");
        tapRow(decor(hot), "吃桃指南");
        answer("home/hot_view", "{'code':0,'result':{'title':'吃桃指南','content':'多吃桃'}}");
        // hot_view is stubbed before the detail screen is launched from the captured intent, whose
        // article id must be 9.
        activity(HotDetailsActivity.class, started(hot, HotDetailsActivity.class));
        assertEquals("9", request("home/hot_view").fields.get("article_id"));

        // The stub is set again so the ranking screen gets the shared goods page.
        answer("goods/index", GOODS);
        Activity ranking = activity(RandkingListActivity.class, new Intent());
        ApiServer.Request list = request("goods/index");
        // Ranking asks goods/index sorted by the sales_volume parameter.
        assertEquals("sales_volume", list.fields.get("parameter"));
        shows(ranking, "水蜜桃");
    }

    /**
     * Each home MainActivity puts first for an AppConfig.type (README, Choices) opens with its title
     * bar; AppConfig's values are fixed at build time, so each is added to a screen as MainActivity adds it.
     */
    @Test
    public void eachHomeVariantOpens() throws Exception {
        // Each variant is hosted alone in a fresh plain AppCompatActivity, so it has to start
        // without MainActivity. newInstance needs a public no-argument constructor.
        for (Class<?> variant : java.util.Arrays.asList(
                com.lc.peach.fragment.home_single_common.HomeFragmentSingleCommon.class,
                com.lc.peach.fragment.home_multiple_new.HomeFragment3.class,
                com.lc.peach.fragment.home_single_clothing.HomeClothingFragment.class,
                com.lc.peach.fragment.home_single_fresh.NewHomeFragmentDan.class,
                com.lc.peach.fragment.home_multiple_old.NewHomeFragment.class,
                com.lc.peach.fragment.home_multiple_new.HomeFragment.class,
                com.lc.peach.fragment.home_multiple_new.HomeFragment2.class)) {
            androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            androidx.fragment.app.Fragment home = (androidx.fragment.app.Fragment) variant.newInstance();
            // commitNow adds the fragment synchronously, so it is attached before idle() and the
            // resumed check.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            idle();
            // The home_title_bg title bar must be laid out and visible, not just present, for each
            // variant.
            assertTrue(variant.getName(), home.isResumed() && home.getView().findViewById(R.id.home_title_bg).isShown());
        }
    }

    @Test
    public void homeHeadlineOpensItsHotArticle() throws IOException {
        // Only hot_list carries content; empty banner and nav keep the headline the one thing to
        // find.
        answer("home/index", "{'code':0,'data':{'banner':[],'nav':[],'hot_list':[{'article_id':'9','title':'吃桃指南'}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.lc.peach.fragment.home_multiple_new.HomeFragment()).commitNow();
        request("home/index");
        shows(host, "吃桃指南");
        View headline = showing(decor(host), "吃桃指南");
        while (!headline.hasOnClickListeners()) {
            headline = (View) headline.getParent();
        }
        assertTrue(headline.getWidth() > 0 && headline.getHeight() > 0);
        headline.performClick();
        // The headline passes the article id 9 under the order_id extra.
        assertEquals("9", started(host, HotDetailsActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void pullingTheHomeDownShowsTheNewPopularGoods() throws IOException {
        // Two goods give each of the new, big and word lists enough entries to be shown.
        String two = "[{'goods_id':'2'},{'goods_id':'3'}]";
        // %s is filled by String.format for the old and new popular goods. Any other % added to
        // this JSON would break the format call.
        String home = "{'code':0,'data':{'banner':[],'nav':[],'new_list':" + two + ",'big_list':" + two + ",'word_list':" + two
                + ",'popularity':[{'goods_id':'1','goods_name':'%s',"
                + "'is_bargain':'0','is_group':'0','is_limit':'0','shop_price':'9'}]}}";
        answer("home/index", String.format(home, "旧款蜜桃"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.lc.peach.fragment.home_multiple_new.HomeFragment()).commitNow();
        showsAtEnd(host, "旧款蜜桃");
        answer("home/index", String.format(home, "新款蜜桃"));
        ((RecyclerView) host.findViewById(R.id.home_recycler_view)).scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        pullDown(host.findViewById(R.id.home_refreshLayout));
        // A second home/index request shows that the pull reloaded the page.
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("home/index")).count() == 2);
        showsAtEnd(host, "新款蜜桃");
    }

    @Test
    public void theSecondHomeShowsTheSpecialOfferGoods() throws IOException {
        answer("home/index", "{'code':0,'data':{'banner':[],'nav':[]}}");
        answer("goods/index", "{'code':0,'result':{'data':[{'goods_id':'5','goods_name':'特价蜜桃','shop_price':'5'}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.lc.peach.fragment.home_multiple_new.HomeFragment2()).commitNow();
        // HomeFragment2 asks for goods with is_two set to 1.
        assertEquals("1", request("goods/index").fields.get("is_two"));
        showsAtEnd(host, "特价蜜桃");
    }

    @Test
    public void recommendedGoodsListsTheGoodsOfATab() throws IOException {
        answer("goods/top_classify", "{'code':0,'result':[{'goods_classify_id':'7','title':'水果'}]}");
        answer("goods/good_recommend_list", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'goods_id':'3',"
                + "'goods_name':'推荐蜜桃','shop_price':'9'}]}}");
        Activity recommend = activity(RecommendGoodActivity.class, new Intent());
        // The tab appears only after top_classify answers, so wait for it before tapping.
        shows(recommend, "水果");
        tap(decor(recommend), "水果");
        // The recommended list is asked with the tapped tab's id 7.
        assertEquals("7", request("goods/good_recommend_list").fields.get("goods_classify_id"));
        shows(recommend, "推荐蜜桃");
    }

}
