/*
 * Robolectric tests drive the store and endorsement screens against a stub API server and check
 * both the requests the screens send and what they show or start. Each test serves JSON answers
 * for the paths it needs, builds an activity or fragment, and waits for the matching request. It
 * then taps views and checks the next started intent, the shown texts, toasts or further requests.
 * The helpers listed, tap, requestWith, count, started, map, mine and tapLater wrap layout,
 * tapping, request lookup and intent checks, and the tests share them. Before each test, logIn
 * stores a token and resets the fast-tap clock.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.ApplyEndorsementActivity;
import com.lc.peach.activity.CreateStoreActivity;
import com.lc.peach.activity.DistSuccessActivity;
import com.lc.peach.activity.DistributionMyLevelActivity;
import com.lc.peach.activity.DynamicActivity;
import com.lc.peach.activity.EndorsementGoodActivity;
import com.lc.peach.activity.FansActivity;
import com.lc.peach.activity.InvokeDistributionActivity;
import com.lc.peach.activity.LiftingRecordActivity;
import com.lc.peach.activity.MainProjectActivity;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.ProfitActivity;
import com.lc.peach.activity.ShopAdmissionActivity;
import com.lc.peach.activity.ShopIdentificationActivity;
import com.lc.peach.activity.SpokespersonActivity;
import com.lc.peach.activity.StoreAMapActivity;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.fragment.NearbyBusinessesFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Jobs of sections 14 (distribution / endorsement) and 15 (stores, nearby, map). */
public class StoreJobsTest extends AppTest {

    /**
     * Runs before every test, so each one starts logged in and with no recent tap on record.
     */
    @Before
    public void logIn() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // Taps of an earlier test in this sandbox must not count as a recent tap here.
        java.lang.reflect.Field last = com.lc.peach.utils.Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, hence the null target. Half of Long.MIN_VALUE keeps any difference
        // with a positive millisecond time inside long range: a time t below about 4.6e18 minus
        // -4.6e18 stays below Long.MAX_VALUE, near 9.2e18, while Long.MIN_VALUE itself would wrap
        // to a negative value.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The texts of the RecyclerView with id under root, laid out, once they include expected. */
    private static List<String> listed(View root, int id, String expected) {
        RecyclerView rv = root.findViewById(id);
        // Measuring and laying out again on each poll is what makes the RecyclerView create and
        // bind rows for answers that arrive after the first pass. Otherwise it would have no
        // children and texts would find nothing.
        waitFor(() -> {
            // The width is fixed at 720 and the height may grow to 6000, so a short list shows all
            // its rows at once.
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            return texts(rv).contains(expected);
        });
        // The texts are read again after the wait, so the caller gets every row's text, not only
        // the one it waited for.
        return texts(rv);
    }

    /** Taps the text under root where a user would: on it or the nearest parent that takes taps. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        // Climbs toward the root, because rows often take the tap on a parent layout rather than
        // on the TextView. If no ancestor has a listener, the climb ends in an exception and the
        // test fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The last request to path, once one has field set to value. */
    private ApiServer.Request requestWith(String path, String field, String value) {
        // Any earlier request with the same path but another value does not satisfy the wait. For
        // example, after the distance tab, a sales_volume request with "1" is still needed.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.fields.get(field))));
        // The wait only proves a matching request exists. The request returned is whatever
        // request(path) gives, which is why callers assert the field again.
        return request(path);
    }

    private int count(String path) {
        // Matches the path exactly and counts every recorded request, so a count of 0 proves a
        // page sent nothing and a count of 2 proves a second call.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls
        // check consecutive starts in order. If nothing was started, the intent is null and the
        // next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // 15. Nearby stores: fallback place, stores listed, sort tabs, filter drawer, open a store.
    @Test
    public void nearbyStoresListSortFilterAndOpen() {
        // The single store has store_id 3, and that value must later come back as the intent extra
        // when its row is tapped.
        serve("store/nearby_list", "{\"code\":0,\"store_list\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"store_id\":\"3\",\"store_name\":\"桃子店\",\"address\":\"迎泽大街1号\",\"distance\":\"1.2km\"}]}}");
        // Location and city are saved before the fragment exists, so the first list request
        // already carries city, lat and page 1.
        MyApplication.basePreferences.saveLat("37.9");
        MyApplication.basePreferences.saveLng("112.5");
        MyApplication.basePreferences.saveCity("太原市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyBusinessesFragment nearby = new NearbyBusinessesFragment();
        // commitNow attaches the fragment synchronously, so its view exists for getView right
        // after.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_frame, nearby).commitNow();
        ApiServer.Request first = request("store/nearby_list");
        assertEquals("太原市", first.fields.get("city"));
        assertEquals("37.9", first.fields.get("lat"));
        assertEquals("1", first.fields.get("page"));
        View page = nearby.getView();
        List<String> shown = listed(page, R.id.fjmd_rec_rec, "桃子店");
        assertTrue(shown.toString(), shown.contains("桃子店") && shown.contains("迎泽大街1号"));

        // Taps the distance tab and then the sales tab. The sales request must carry an empty
        // distance, which shows the sort tabs replace each other rather than combine.
        page.findViewById(R.id.dele_fjmd_tab_distance).performClick();
        requestWith("store/nearby_list", "distance", "1");
        page.findViewById(R.id.dele_fjmd_tab_sales).performClick();
        ApiServer.Request sales = requestWith("store/nearby_list", "sales_volume", "1");
        assertEquals("1", sales.fields.get("sales_volume"));
        assertEquals("", sales.fields.get("distance"));

        // The screen tab opens the filter drawer. The listed call lays out the drawer's list until
        // the "门店自提" option is bound.
        page.findViewById(R.id.dele_fjmd_tab_screen).performClick();
        View drawer = page.findViewById(R.id.fjmd_right_rl);
        listed(page, R.id.fjmd_right_rl, "门店自提");
        androidx.drawerlayout.widget.DrawerLayout drawers = page.findViewById(R.id.fjmd_drawer_layout);
        // Each poll advances the main looper by 300 ms and calls computeScroll, so the drawer's
        // slide animation keeps moving without real frames until the drawer reports open.
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            drawers.computeScroll(); // what drawing does each frame: moves the sliding drawer on
            return drawers.isDrawerOpen(page.findViewById(R.id.fjmd_resault_right));
        });
        // Picking two store types and self-pickup, then confirming, must give shop "1,2", is_shop
        // "1" and an empty is_city, because the city option was not picked.
        tap(drawer, "个人店铺");
        tap(drawer, "企业店铺");
        tap(drawer, "门店自提");
        page.findViewById(R.id.fjmd_right_confirm).performClick();
        ApiServer.Request filter = requestWith("store/nearby_list", "shop", "1,2");
        assertEquals("1,2", filter.fields.get("shop"));
        assertEquals("1", filter.fields.get("is_shop"));
        assertEquals("", filter.fields.get("is_city"));

        // Tapping the store row opens NewShopActivity with the store_id "3" under the extra
        // "integral_order_id".
        tap(page.findViewById(R.id.fjmd_rec_rec), "桃子店");
        Intent shop = started(main, NewShopActivity.class);
        assertEquals("3", shop.getStringExtra("integral_order_id"));
    }

    /** The intent StoreAMapActivity.launchActivity gives for a store at address. */
    private static Intent map(String address) {
        // A bare Activity serves as the opener, so launchActivity runs and its started intent can
        // be read from the opener's shadow.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        StoreAMapActivity.launchActivity(opener, 37.8, 112.5, address, "桃子店");
        // The intent is returned unchanged, so each call builds StoreAMapActivity exactly as
        // launchActivity would start it.
        return shadowOf(opener).getNextStartedActivity();
    }

    // 15. Navigate to a store: no address, no map app, Gaode installed.
    @Test
    public void navigateToStore() {
        // An empty address must leave the page open and show a toast, since there is no place to
        // route to.
        Intent intent = map("");
        StoreAMapActivity noAddress = Robolectric.buildActivity(StoreAMapActivity.class, intent).setup().get();
        assertTrue(texts(noAddress.getWindow().getDecorView()).contains("桃子店"));
        noAddress.findViewById(R.id.map_btn).performClick();
        assertEquals("暂无导航地址", shownToast());
        assertFalse(noAddress.isFinishing());

        // The same intent is reused for the next two builds. The only difference between them is
        // whether a map package is installed.
        intent = map("迎泽大街1号");
        StoreAMapActivity map = Robolectric.buildActivity(StoreAMapActivity.class, intent).setup().get();
        map.findViewById(R.id.map_btn).performClick();
        assertEquals("请下载高德地图或百度地图后继续导航", shownToast());

        // Registering a PackageInfo with this package name in the shadow PackageManager makes the
        // app see that map app as installed.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        map = Robolectric.buildActivity(StoreAMapActivity.class, intent).setup().get();
        map.findViewById(R.id.map_btn).performClick();
        // The route is a URI with the androidamap scheme whose dname parameter is the store
        // address. The page finishes after starting it.
        Intent route = shadowOf(map).getNextStartedActivity();
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?"));
        assertEquals("迎泽大街1号", route.getData().getQueryParameter("dname"));
        assertEquals("打开高德地图", shownToast());
        assertTrue(map.isFinishing());
    }

    /**
     * Collects the state of every UserInfo event delivered while this test object is registered on
     * the default EventBus.
     */
    private final List<Integer> broadcasts = new ArrayList<>();

    @Subscribe
    public void onUserInfo(UserInfo info) {
        broadcasts.add(info.state);
    }

    // 15. Open a store: admission page, category picked, form incomplete ignored, then applied.
    @Test
    public void openStoreFromAdmission() {
        // Province, city and district are saved so the form can show them joined as "山西省太原市迎泽区"
        // and send them as province and area.
        MyApplication.basePreferences.saveProvince("山西省");
        MyApplication.basePreferences.saveCity("太原市");
        MyApplication.basePreferences.saveDistrict("迎泽区");
        MyApplication.basePreferences.savePhone("13800000000");
        serve("setting/security", "{\"code\":0,\"result\":{\"password_state\":\"1\"}}");
        serve("store/store_classify", "{\"code\":0,\"result\":[{\"store_classify_id\":\"6\",\"title\":\"水果生鲜\"}]}");
        serve("store/apply", "{\"code\":0,\"message\":\"申请成功\"}");
        serve("my/getInState", "{\"code\":0,\"data\":{\"in_state\":\"0\"}}");
        // The registration sits before the try, and unregistering in finally happens even when an
        // assertion fails. This stops the process-wide default bus from keeping this object.
        EventBus.getDefault().register(this);
        try {
            ShopAdmissionActivity admission = Robolectric.buildActivity(ShopAdmissionActivity.class).setup().get();
            // Waiting for my/getInState confirms the admission page has loaded its state before
            // the apply button is tapped.
            request("my/getInState");
            admission.findViewById(R.id.shop_admission_apply).performClick();
            CreateStoreActivity form = next(admission, CreateStoreActivity.class);
            request("setting/security");
            assertTrue(texts(form.getWindow().getDecorView()).contains("山西省太原市迎泽区"));

            ((EditText) form.findViewById(R.id.create_store_name)).setText("桃子 店!");
            ((EditText) form.findViewById(R.id.create_store_address)).setText("迎泽大街1号");
            // Name and address are filled but no category is picked yet. After idling, no
            // store/apply request may exist.
            form.findViewById(R.id.create_store_create).performClick();
            idle();
            assertEquals(0, count("store/apply"));

            // The category is chosen on MainProjectActivity. Tapping "水果生鲜" must close that page
            // and carry id 6 back to the form.
            form.findViewById(R.id.create_store_mainproject).performClick();
            MainProjectActivity project = next(form, MainProjectActivity.class);
            request("store/store_classify");
            listed(project.getWindow().getDecorView(), R.id.project_rec, "水果生鲜");
            tap(project.getWindow().getDecorView(), "水果生鲜");
            assertTrue(project.isFinishing());

            form.findViewById(R.id.create_store_create).performClick();
            ApiServer.Request apply = request("store/apply");
            // The typed name "桃子 店!" arrives as "桃子店", so the space and the exclamation mark are
            // stripped before sending.
            assertEquals("桃子店", apply.fields.get("store_name"));
            assertEquals("6", apply.fields.get("category"));
            assertEquals("山西省", apply.fields.get("province"));
            assertEquals("迎泽区", apply.fields.get("area"));
            assertEquals("迎泽大街1号", apply.fields.get("address"));
            assertEquals("13800000000", apply.fields.get("phone"));
            waitFor(form::isFinishing);
            assertEquals("申请成功", shownToast());
            // A UserInfo event with state 4 must have been posted, and the admission page must
            // have finished as well as the form.
            assertTrue(broadcasts.contains(4));
            assertTrue(admission.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    // 15. Qualifications: business licence first, then the other licences; a licence opens big.
    @Test
    public void qualificationsListLicences() {
        // The answer gives one business licence and one other licence, so the list should show
        // "营业执照" first and "食品经营许可证" second.
        serve("store/platform_licence", "{\"code\":0,\"data\":{\"business_license\":\"http://x/b.png\","
                + "\"other_licence\":[{\"name\":\"食品经营许可证\",\"path\":\"http://x/f.png\"}]}}");
        ShopIdentificationActivity activity = Robolectric.buildActivity(ShopIdentificationActivity.class).setup().get();
        request("store/platform_licence");
        List<String> shown = listed(activity.getWindow().getDecorView(), R.id.business_license_rec, "食品经营许可证");
        assertTrue(shown.toString(), shown.indexOf("营业执照") >= 0 && shown.indexOf("营业执照") < shown.indexOf("食品经营许可证"));
        RecyclerView rv = activity.findViewById(R.id.business_license_rec);
        // Starts from the first row and moves to whichever child shows "食品经营许可证", so the tap below
        // hits that licence's picture.
        View row = rv.getChildAt(0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains("食品经营许可证")) {
                row = rv.getChildAt(i);
            }
        }
        row.findViewById(R.id.dele_licence_pic).performClick();
        Intent big = started(activity, MedioPhoneActivity.class);
        // Position 1 is the tapped licence's place in the list, right after the business licence
        // at 0.
        assertEquals(1, big.getIntExtra("position", -1));
    }

    // 15. Store home: store shown, collect toggles, the new-goods tab loads.
    @Test
    public void storeHomeShowsCollectsAndSwitchesTabs() {
        // The store starts uncollected with collect_number 5, and its recommend page holds one
        // goods, "水蜜桃".
        serve("store/index", "{\"code\":0,\"result\":{\"store\":{\"store_name\":\"桃子店\",\"collect_number\":\"5\",\"is_collect\":\"0\"},"
                + "\"recommend\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{\"goods_id\":\"8\",\"goods_name\":\"水蜜桃\",\"shop_price\":\"9.90\"}]}}}");
        serve("store/collect_store", "{\"code\":0,\"message\":\"收藏成功\"}");
        NewShopActivity shop = Robolectric.buildActivity(NewShopActivity.class,
                new Intent().putExtra("integral_order_id", "3")).setup().get();
        // The id comes from the "integral_order_id" extra and is sent as store_id.
        assertEquals("3", request("store/index").fields.get("store_id"));
        TextView collect = shop.findViewById(R.id.new_shop_collect);
        waitFor(() -> "5人收藏".equals(((TextView) shop.findViewById(R.id.new_shop_collect_number)).getText().toString()));
        assertEquals("桃子店", ((TextView) shop.findViewById(R.id.new_shop_name)).getText().toString());
        assertEquals("收藏", collect.getText().toString());
        assertTrue(listed(shop.getWindow().getDecorView(), R.id.new_shop_rec, "水蜜桃").contains("水蜜桃"));

        collect.performClick();
        assertEquals("3", request("store/collect_store").fields.get("store_id"));
        // The collect answer carries no count, so "6人收藏" is the page's own 5 plus one after a
        // successful collect.
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals("6人收藏", ((TextView) shop.findViewById(R.id.new_shop_collect_number)).getText().toString());

        // Switching to the new-goods tab must request store/new_product_list for the same store
        // id.
        shop.findViewById(R.id.new_shop_tab_new).performClick();
        assertEquals("3", request("store/new_product_list").fields.get("store_id"));
    }
    // 15. Store home: 新品 lists every date's goods, 动态 the served dynamics, which open.
    @Test
    public void storeHomeListsNewGoodsByDateAndDynamics() {
        serve("store/index", "{\"code\":0,\"result\":{\"store\":{\"store_name\":\"桃子店\"}}}");
        // Two date groups with one goods each. The list is awaited until the second group's "黄桃"
        // shows, and then the first group's "水蜜桃" must be there too.
        serve("store/new_product_list", "{\"code\":0,\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"date\":\"12-18\",\"list\":[{\"goods_id\":\"8\",\"goods_name\":\"水蜜桃\",\"shop_price\":\"9.90\"}]},"
                + "{\"date\":\"12-17\",\"list\":[{\"goods_id\":\"9\",\"goods_name\":\"黄桃\",\"shop_price\":\"8.80\"}]}]}}");
        serve("store/article_list", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"article_id\":\"5\",\"title\":\"新桃上市\",\"create_time\":\"2026-12-18\",\"hits\":\"3\"}]}}");
        NewShopActivity shop = Robolectric.buildActivity(NewShopActivity.class,
                new Intent().putExtra("integral_order_id", "3")).setup().get();
        request("store/index");
        View decor = shop.getWindow().getDecorView();
        shop.findViewById(R.id.new_shop_tab_new).performClick();
        request("store/new_product_list");
        assertTrue(listed(decor, R.id.new_shop_rec, "黄桃").contains("水蜜桃"));

        shop.findViewById(R.id.new_shop_tab_dynamic).performClick();
        request("store/article_list");
        listed(decor, R.id.new_shop_rec, "新桃上市");
        // Tapping the dynamic opens DynamicActivity with article_id "5" taken from the served
        // article.
        tap(decor, "新桃上市");
        assertEquals("5", started(shop, DynamicActivity.class).getStringExtra("article_id"));
    }

    /** MainActivity on its "my" tab, its page loaded from the my/index answer with distribution. */
    private MainActivity mine(String distribution) {
        // The distribution argument is spliced in as raw JSON, so callers pass a full object that
        // sets endorser state, id and level.
        serve("my/index", "{\"code\":0,\"data\":{\"userInfo\":{\"nickname\":\"小桃\",\"information\":\"\",\"rank_img\":\"\"},"
                + "\"orderStat\":[],\"assistant\":[],\"assistant_center\":[],\"encrypt\":{\"parameter\":\"\"},\"distribution\":" + distribution + "}}");
        serve("my/myWallet", "-"); // the wallet row is another section's job: its answer is left unread

        // The fifth child of the navigation bar is the "my" tab. The helper then waits for the
        // page's list to show the nickname and for the daiyan_click entry to exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(4).performClick();
        request("my/index");
        listed(main.getWindow().getDecorView(), R.id.my_rec, "小桃");
        waitFor(() -> main.findViewById(R.id.daiyan_click) != null);
        return main;
    }

    /** Taps view later than the fast-tap window after the last tap. */
    private static void tapLater(View view) {
        // The one-second advance moves the main looper's clock forward, so each call counts as a
        // tap after the fast-tap window and is not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    // 14. Become endorser: not yet one -> server's jump (under review) -> result screen -> home tab.
    @Test
    public void becomeEndorserShowsReviewAndReturnsHome() {
        // The jump answer names "UnderReview", so a non-endorser's entry should open the review
        // screen, ApplyEndorsementActivity.
        serve("share/jumpSign", "{\"code\":0,\"data\":{\"is_open\":\"1\",\"app_click\":\"UnderReview\"}}");
        // A distribution_id of "0" marks the user as not yet an endorser, so the entries ask
        // share/jumpSign where to go.
        MainActivity main = mine("{\"distribution_status\":\"1\",\"distribution_id\":\"0\",\"level_title\":\"\"}");
        tapLater(main.findViewById(R.id.daiyan_click));
        request("share/jumpSign");
        ApplyEndorsementActivity review = next(main, ApplyEndorsementActivity.class);
        tapLater(main.findViewById(R.id.daiyan_fensi_click));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity and check its class. The second jumpSign call shows the fans
        // entry also asks the server.
        waitFor(() -> count("share/jumpSign") == 2 && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ApplyEndorsementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The review screen's button finishes it and selects the first navigation tab of
        // MainActivity.
        review.findViewById(R.id.apply_en_zgg).performClick();
        assertTrue(review.isFinishing());
        idle();
        assertTrue(((ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(0).isSelected());

        DistSuccessActivity success = Robolectric.buildActivity(DistSuccessActivity.class).setup().get();
        success.findViewById(R.id.dist_success).performClick();
        assertTrue(success.isFinishing());
    }

    // 14. An endorser's entries: level badge, my level, earnings, fans, invite.
    @Test
    public void endorserEntriesOpenTheirScreens() {
        // With distribution_id 15, level_pos 3 and level_title "金牌", the badge text becomes
        // "V3金牌".
        MainActivity main = mine("{\"distribution_status\":\"1\",\"distribution_id\":\"15\",\"level_title\":\"金牌\",\"level_pos\":\"3\"}");
        assertEquals("V3金牌", ((TextView) main.findViewById(R.id.daiyan_img)).getText().toString());
        tapLater(main.findViewById(R.id.daiyan_click));
        started(main, DistributionMyLevelActivity.class);
        tapLater(main.findViewById(R.id.daiyan_shouyi_click));
        // The earnings and invite entries pass the distribution id "15" as the "id" extra.
        assertEquals("15", started(main, ProfitActivity.class).getStringExtra("id"));
        tapLater(main.findViewById(R.id.daiyan_fensi_click));
        started(main, FansActivity.class);
        tapLater(main.findViewById(R.id.daiyan_yaoqing_click));
        assertEquals("15", started(main, InvokeDistributionActivity.class).getStringExtra("id"));
        // An endorser's entries open their screens directly, so no jump request is ever sent.
        assertEquals(0, count("share/jumpSign"));
    }

    // 14. My level: level, upgrade conditions and rules of the stored endorser.
    @Test
    public void myLevelShowsSections() {
        // The level page reads the stored distribution id, not an intent extra, and sends it as
        // distribution_id.
        MyApplication.basePreferences.saveDistributionId("15");
        serve("distribution/my_level", "{\"code\":0,\"result\":{\"level\":{\"level_id\":2,\"name\":\"金牌代言人\"},"
                + "\"next_level\":\"钻石代言人\",\"condition\":[{\"name\":\"累计销售额\",\"start\":\"0\",\"end\":\"1000\",\"current\":\"200\"}],"
                + "\"rule\":[{\"title\":\"金牌规则\",\"uprule\":\"满1000升级\",\"downrule\":\"无\"}]}}");
        DistributionMyLevelActivity level = Robolectric.buildActivity(DistributionMyLevelActivity.class).setup().get();
        assertEquals("15", request("distribution/my_level").fields.get("distribution_id"));
        List<String> shown = listed(level.getWindow().getDecorView(), R.id.dismy_level_rec, "金牌规则");
        // The page adds the labels "下一等级：" and "升级规则：" in front of the served next level and
        // upgrade rule.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "金牌代言人", "下一等级：钻石代言人", "累计销售额", "金牌规则", "升级规则：满1000升级")));
    }

    // 14. Earnings: withdraw records of the endorser, then the change records behind "收益明细".
    @Test
    public void earningsListWithdrawAndChangeRecords() {
        serve("distribution_withdrawal/record", "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"withdraw_number\":\"W1\",\"apply_time\":\"2024-05-01\",\"price\":\"50.00\",\"status\":\"1\"}]}}");
        serve("distribution_withdrawal/change_record", "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"date\":\"2024-05\",\"record_content\":\"订单佣金\",\"type\":\"+5.00\"}]}}");
        // The id extra becomes distribution_id in both record requests, here and on the
        // change-record page.
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class,
                new Intent().putExtra("id", "15").putExtra("status", "1")).setup().get();
        assertEquals("15", request("distribution_withdrawal/record").fields.get("distribution_id"));
        List<String> shown = listed(profit.getWindow().getDecorView(), R.id.profit_rec, "已到账");
        // The served status "1" shows as "已到账", the price gets a "¥" prefix, and the number gets
        // the "提现单号：" label.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("提现单号：W1", "¥50.00", "已到账")));

        profit.findViewById(R.id.title_right_name).performClick();
        LiftingRecordActivity records = next(profit, LiftingRecordActivity.class);
        assertEquals("收益明细", ((TextView) records.findViewById(R.id.title_name)).getText().toString());
        assertEquals("15", request("distribution_withdrawal/change_record").fields.get("distribution_id"));
        assertTrue(listed(records.getWindow().getDecorView(), R.id.lifting_recoverd_rec, "订单佣金")
                .containsAll(java.util.Arrays.asList("2024-05", "订单佣金", "+5.00")));
    }

    // 14. Fans: count and list; sorting a column flips on a second tap; the indirect tab.
    @Test
    public void fansListSortsAndSwitchesLevel() {
        serve("distribution/fans_list", "{\"code\":0,\"fans_number\":\"12\",\"result\":{\"total\":1,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[{\"nickname\":\"阿李\",\"order_number\":\"4\",\"income\":\"8.00\"}]}}");
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        assertEquals("1", request("distribution/fans_list").fields.get("level"));
        assertTrue(listed(fans.getWindow().getDecorView(), R.id.fans_rec, "阿李").containsAll(java.util.Arrays.asList("阿李", "4", "¥8.00")));
        assertEquals("12", ((TextView) fans.findViewById(R.id.fans_number)).getText().toString());

        // The first tap on the order-count column sorts by order_number descending. The second tap
        // flips to ascending and shows "订单数 ↑".
        fans.findViewById(R.id.fans_order_number).performClick();
        ApiServer.Request sorted = requestWith("distribution/fans_list", "sort", "order_number");
        assertEquals("desc", sorted.fields.get("order"));
        fans.findViewById(R.id.fans_order_number).performClick();
        requestWith("distribution/fans_list", "order", "asc");
        assertTrue(texts(fans.findViewById(R.id.fans_order_number)).contains("订单数 ↑"));
        // The indirect-fans tab reloads the list with level 2, where the first load used level 1.
        tap(fans.findViewById(R.id.fans_tab), "间接粉丝");
        requestWith("distribution/fans_list", "level", "2");
    }

    // 14. Invite: poster of the inviter; "become endorser" goes to the application or the goods.
    @Test
    public void inviteShowsInviterAndLeadsOn() {
        MyApplication.basePreferences.saveDistributionId("0");
        // With receive true, the poster is requested for the inviter's superiorId 21, not for the
        // stored id, and the inviter's nickname is shown before "邀请您成为代言人".
        Intent invite = new Intent().putExtra("receive", true).putExtra("superiorId", "21").putExtra("nickname", "小桃");
        InvokeDistributionActivity page = Robolectric.buildActivity(InvokeDistributionActivity.class, invite).setup().get();
        assertEquals("21", request("share/invite_poster").fields.get("distribution_id"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl).getVisibility());
        assertEquals("小桃邀请您成为代言人", ((TextView) page.findViewById(R.id.good_recommend_name)).getText().toString());
        // With a stored distribution id of "0", the button leads to the application screen,
        // SpokespersonActivity.
        page.findViewById(R.id.good_recommend_cwdyr).performClick();
        started(page, SpokespersonActivity.class);

        // The same intent with a stored id of "15" sends an existing endorser to the endorsement
        // goods instead.
        MyApplication.basePreferences.saveDistributionId("15");
        page = Robolectric.buildActivity(InvokeDistributionActivity.class, invite).setup().get();
        page.findViewById(R.id.good_recommend_cwdyr).performClick();
        started(page, EndorsementGoodActivity.class);
    }
    // 14. Bind inviter: a distribution goods shows "become endorser" to a non-endorser; it opens the application.
    @Test
    public void distributionGoodsInvitesToBecomeEndorser() {
        // A non-endorser who has accepted the agreement and granted both location permissions
        // opens the goods page.
        MyApplication.basePreferences.saveDistributionId("0");
        MyApplication.basePreferences.saveIsAgreement(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // SwitchData is an inner class, so it is made through a ColorMatchingGet instance. Its
        // three switches are set to "0" and stored in MyApplication.swichInfo before the page is
        // built.
        com.lc.peach.conn.ColorMatchingGet.SwitchData switches = new com.lc.peach.conn.ColorMatchingGet(null).new SwitchData();
        switches.is_integral = switches.is_invoice = switches.is_vip_card = "0";
        MyApplication.swichInfo = switches;
        serve("goods/goods_detail", "{\"code\":0,\"result\":{\"goods_id\":\"7\",\"store_id\":\"3\",\"goods_name\":\"蜜桃礼盒\","
                + "\"shop_price\":\"59.90\",\"goods_number\":\"20\",\"is_distribution\":\"1\",\"store\":{\"store_name\":\"桃园小店\"}}}");
        com.lc.peach.activity.GoodDeatilsActivity goods = Robolectric.buildActivity(com.lc.peach.activity.GoodDeatilsActivity.class,
                new Intent().putExtra("integral_order_id", "7")).setup().get();
        request("goods/goods_detail");
        RecyclerView rv = goods.findViewById(R.id.good_details_rec);
        // Uses the same measure-and-layout polling as listed, but waits for the "become endorser"
        // view id to be bound inside the details list.
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            return rv.findViewById(R.id.good_recommend_cwdyr) != null;
        });
        assertTrue(texts(rv).toString(), texts(rv).contains("升级代言人享更多优惠"));
        View become = withText(rv, "成为代言人");
        // A positive width and height show the button was really laid out, not just present in the
        // hierarchy, before it is clicked to open SpokespersonActivity.
        assertTrue(become.getWidth() > 0 && become.getHeight() > 0);
        become.performClick();
        started(goods, SpokespersonActivity.class);
    }
}
