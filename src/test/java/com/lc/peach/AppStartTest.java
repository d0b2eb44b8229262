package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lc.peach.view.GuideView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The app's start, as the README's start command runs it: MyApplication, the launcher with its
 * agreement, the guide, then the main screen with its tabs, served by the backend stand-in on the
 * folder named by -Dpeach.example (example/api by default). Prints the visible texts of the main
 * screen and writes its screenshot to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Override
    protected File apiFolder() {
        return new File(System.getProperty("peach.example", "example/api"));
    }

    @Override
    protected void startShop() {
        // This test runs the start itself.
    }

    @Test
    public void startsThroughAgreementAndGuideToMainTabs() throws IOException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        request("shop_style/get");
        assertEquals("1", MyApplication.swichInfo.is_coupon);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.agreement_agreement).performClick();
        assertTrue(MyApplication.basePreferences.readIsAgreement());

        GuideActivity guide = next(welcome, GuideActivity.class);
        GuideView pager = guide.findViewById(R.id.guide_guide_view);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertTrue(MyApplication.basePreferences.readIsGuide());

        MainActivity main = next(guide, MainActivity.class);
        request("home/index");
        View bar = main.findViewById(R.id.ll_single_navigation_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5, ((android.view.ViewGroup) bar).getChildCount());
        View decor = main.getWindow().getDecorView();
        List<String> texts = texts(decor);
        System.out.println("Main screen shows: " + texts);
        assertTrue(texts.contains("购物车"));
        assertFalse(main.isFinishing());

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
