package com.lc.peach;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Runs the app in Robolectric against the backend stand-in: each test gets its own server on a
 * folder of JSON answers that it fills with serve(...), and the app's requests go to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected ApiServer server;
    protected File api;

    @Before
    public void startServer() throws IOException {
        // ButterKnife lets one click through per main-looper turn by a static flag; a test that
        // ends between the click and the turn would leave it off for the next test.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Screens of earlier tests stay subscribed to the default EventBus and the app's
            // fast-click guard keeps its last time while the clock starts again: start afresh.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field lastClick = com.lc.peach.utils.Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        api = apiFolder();
        server = new ApiServer();
        System.setProperty("peach.api", server.start(api));
        startShop();
    }

    /**
     * Leaves the state the app's start leaves: the launcher loads the shop's style (served as the
     * example shop gives it) and the user accepts the agreement.
     */
    protected void startShop() throws IOException {
        serve("shop_style/get", new String(Files.readAllBytes(new File("example/api/shop_style/get.json").toPath()), StandardCharsets.UTF_8));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        request("shop_style/get");
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_agreement).performClick();
        shadowOf(welcome).getNextStartedActivity();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("peach.api");
    }

    protected File apiFolder() throws IOException {
        return tmp.newFolder("api");
    }

    /** Answers inlet path with json. */
    protected void serve(String path, String json) {
        File file = new File(api, path + ".json");
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a refresh layout's list up by a finger, as a user asks it to load more. */
    protected static void pullUp(android.view.View list) {
        drag(list, 500, 400, 100);
    }

    /** Drags a refresh layout's list down by a finger, as a user asks it to refresh. */
    protected static void pullDown(android.view.View list) {
        drag(list, 100, 200, 700);
    }

    private static void drag(android.view.View list, int from, int via, int to) {
        int[][] moves = {{android.view.MotionEvent.ACTION_DOWN, from}, {android.view.MotionEvent.ACTION_MOVE, via},
                {android.view.MotionEvent.ACTION_MOVE, to}, {android.view.MotionEvent.ACTION_UP, to}};
        for (int[] move : moves) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, move[0], 200, move[1], 0));
        }
    }

    /** Runs the main looper until condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** The text of the latest toast, whether a plain one or one with its own view (utilcode's). */
    protected static String shownToast() {
        idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** The last request the server got for path, waiting for it and for its answer to be handled. */
    protected ApiServer.Request request(String path) {
        waitFor(() -> last(path) != null);
        // The server logs a request before it answers: give the answer time to be handled.
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        return last(path);
    }

    private ApiServer.Request last(String path) {
        ApiServer.Request found = null;
        for (ApiServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** Builds and starts the activity that from started last, which must be of class cls. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!intent.getComponent().getClassName().equals(cls.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A screen that shows the home's section headers (HomeFragmentRushAdapter) and nothing else. */
    protected static androidx.appcompat.app.AppCompatActivity rushHeaders() {
        androidx.appcompat.app.AppCompatActivity home = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = new androidx.recyclerview.widget.RecyclerView(home);
        rv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
        rv.setAdapter(new com.lc.peach.deleadapter.home_multiple_new.HomeFragmentRushAdapter(home,
                new java.util.ArrayList<>(), new java.util.ArrayList<>(), new java.util.ArrayList<>()));
        home.setContentView(rv);
        return home;
    }

    /** The visible TextView under root that shows text. */
    protected static TextView showing(View root, String text) {
        return withText(root, text, true);
    }

    /** The TextView under root that shows text, shown or hidden. */
    protected static TextView withText(View root, String text) {
        return withText(root, text, false);
    }

    private static TextView withText(View root, String text, boolean shown) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && (!shown || root.isShown())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
