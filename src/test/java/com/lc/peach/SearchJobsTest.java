package com.lc.peach;

import android.app.Activity;
import android.content.Intent;

import com.lc.peach.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchJobsTest extends AppTest {

    private void probe(Class<? extends Activity> cls, Intent intent) {
        MyApplication.basePreferences.saveToken("tok");
        try {
            Activity a = Robolectric.buildActivity(cls, intent.setClassName("com.lc.peach", cls.getName())).setup().get();
            for (int i = 0; i < 30; i++) { idle(); Thread.sleep(50); }
            System.out.println("PROBE " + cls.getSimpleName() + " " + texts(a.getWindow().getDecorView()));
        } catch (Throwable e) {
            System.out.println("PROBE " + cls.getSimpleName() + " FAIL " + e);
            e.printStackTrace(System.out);
        }
        System.out.println("PROBE " + cls.getSimpleName() + " REQ " + server.requests());
    }

    @Test public void p1() { probe(RushActivity.class, new Intent()); }
    @Test public void p2() { probe(BrandSelectionActivity.class, new Intent()); }
    @Test public void p3() { probe(RecommendGoodActivity.class, new Intent()); }
    @Test public void p4() { probe(CollageActivity.class, new Intent().putExtra("status", true)); }
    @Test public void p5() { probe(CutPriceActivity.class, new Intent().putExtra("status", true)); }
    @Test public void p6() { probe(FindShopActivity.class, new Intent()); }
    @Test public void p7() { probe(HotspotActivity.class, new Intent()); }
    @Test public void p8() { probe(RandkingListActivity.class, new Intent()); }
    @Test public void p9() { probe(NewBagActivity.class, new Intent()); }
    @Test public void p10() { probe(ShopSearchActivity.class, new Intent().putExtra("store_id", "5")); }
    @Test public void p11() { probe(SearchNearbyActivity.class, new Intent()); }
    @Test public void p12() { probe(SearchOrderActivity.class, new Intent().putExtra("status", "1")); }
    @Test public void p13() { probe(SearchResultActivity.class, new Intent().putExtra("status", 0).putExtra("goods_name", "桃").putExtra("goods_classify_id", "")); }
    @Test public void p14() { probe(HotDetailsActivity.class, new Intent().putExtra("order_id", "9")); }
}
