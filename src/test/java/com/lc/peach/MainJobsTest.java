/*
 * Robolectric tests that build the real main activity and check its tab bar, the mine tab's
 * profile and shortcuts, the cart badge and the about page's upgrade check. Each test registers a
 * canned reply for an API path with the inherited serve helper before the screen asks for it. It
 * then waits for that call with request and checks what the views show afterwards. The shown
 * helper finds the visible tab fragment by looking for the one in the main frame that is not
 * hidden.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lc.peach.activity.AboutUsActivity;
import com.lc.peach.activity.MineWalletActivity;
import com.lc.peach.activity.PrivateStoreOrderActivity;
import com.lc.peach.activity.SettingActivity;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.fragment.CarFragment;
import com.lc.peach.fragment.MyFragment;
import com.lc.peach.fragment.home_multiple_new.HomeFragment3;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Section 1 of the jobs: the main tabs and the upgrade check (start, agreement and guide: AppStartTest). */
public class MainJobsTest extends AppTest {

    /**
     * Returns the first fragment in the main frame that is not hidden, or null if every one there
     * is hidden. On null, the callers' instanceof asserts fail.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_frame && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Bar children and MainItem indexes point to the same tabs: child or item 0 is home, 2 is cart
     * and 4 is mine. The test checks that a tap and a posted event both swap the visible fragment,
     * and that a tap moves the selected state from child 0 to child 2.
     */
    @Test
    public void tabsSwitchByTapAndByMainItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.ll_single_navigation_bar);
        assertTrue(shown(main) instanceof HomeFragment3);
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(2).performClick();
        assertTrue(shown(main) instanceof CarFragment);
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        EventBus.getDefault().post(new MainItem(4));
        assertTrue(shown(main) instanceof MyFragment);
        EventBus.getDefault().post(new MainItem(0));
        assertTrue(shown(main) instanceof HomeFragment3);
    }

    /** Taps view a second after the last tap (the app drops taps closer than its guard allows). */
    private static void tap(MainActivity main, int id) {
        // The one-second idle lets the app's tap guard pass. The height assert makes sure the view
        // has been laid out and is visible before it is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = main.findViewById(id);
        assertTrue(view.getHeight() > 0);
        view.performClick();
        idle();
    }

    /**
     * The token is saved before the activity is built so it is already in place when the mine tab
     * loads its profile. The assistant lists are empty, and the nickname only appears once the
     * my/index reply has been bound.
     */
    @Test
    public void mineTabShowsTheProfileAndOpensOrdersWalletAndSettings() {
        MyApplication.basePreferences.saveToken("tok");
        serve("my/index", "{\"code\":0,\"data\":{\"userInfo\":{\"nickname\":\"小桃\",\"information\":\"0\",\"avatar\":\"\",\"phone\":\"\","
                + "\"rank_img\":\"\",\"distribution_superior\":\"\",\"card_number\":\"\",\"growth_value\":\"0\",\"in_state\":\"0\"},"
                + "\"orderStat\":[],\"assistant_center\":[],\"assistant\":[],"
                + "\"distribution\":{\"distribution_status\":\"0\",\"distribution_id\":\"0\"},\"encrypt\":{\"parameter\":\"p\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(4).performClick();
        request("my/index");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("小桃"));

        tap(main, R.id.order_click_all);
        // getNextStartedActivity removes the intent it returns. Each assert therefore checks the
        // activity started by the tap just before it, in order: orders, then wallet, then
        // settings.
        assertEquals(PrivateStoreOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.lijijinru);
        assertEquals(MineWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.mine_shezhi);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The served result 3 should appear as the badge text "3", and the badge should be on screen.
     */
    @Test
    public void cartBadgeShowsTheServedCount() {
        serve("login_cart/number", "{\"code\":0,\"result\":3}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        request("login_cart/number");
        TextView badge = main.findViewById(R.id.tv_car_num);
        assertEquals("3", badge.getText().toString());
        assertTrue(badge.isShown());
    }

    /**
     * The same button is tapped twice with different replies. Version 107 gives the up-to-date
     * toast, which appears at once after the request. Version 108 with a display name gives a
     * dialog naming 1.0.8, which is polled for because it is shown asynchronously.
     */
    @Test
    public void upgradeCheckTellsLatestOrOffersTheNewVersion() {
        serve("share/version_number", "{\"code\":0,\"result\":{\"version_number\":\"107\"}}");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.about_us_update).performClick();
        request("share/version_number");
        assertEquals("已经是最新版本~", shownToast());

        serve("share/version_number", "{\"code\":0,\"result\":{\"version_number\":\"108\",\"show_version_number\":\"1.0.8\"}}");
        about.findViewById(R.id.about_us_update).performClick();
        waitFor(() -> {
            Dialog offer = ShadowDialog.getLatestDialog();
            return offer != null && offer.isShowing()
                    && texts(offer.getWindow().getDecorView()).toString().contains("发现新版本 1.0.8");
        });
    }
}
