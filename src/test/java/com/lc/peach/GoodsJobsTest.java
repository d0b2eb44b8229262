package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.lc.peach.activity.GoodDeatilsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubserver.ApiServer;

public class GoodsJobsTest extends AppTest {

    private static final String GOODS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"goods_id\":\"7\","
            + "\"store_id\":\"3\",\"goods_name\":\"蜜桃礼盒\",\"file\":\"a.jpg\",\"shop_price\":\"59.90\","
            + "\"goods_number\":\"20\",\"products_id\":\"11\",\"store\":{\"store_name\":\"桃园小店\"}%s}}";

    /** Opens the goods page as a user who accepted the agreement and allowed location. */
    private GoodDeatilsActivity open(String extra) throws IOException {
        MyApplication.basePreferences.saveIsAgreement(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        serve("goods/goods_detail", String.format(GOODS, extra));
        GoodDeatilsActivity activity = Robolectric.buildActivity(GoodDeatilsActivity.class,
                new Intent().putExtra("integral_order_id", "7")).setup().get();
        assertEquals("7", request("goods/goods_detail").fields.get("goods_id"));
        return activity;
    }

    @Test
    public void showsGoods() throws IOException {
        GoodDeatilsActivity activity = open("");
        System.out.println("TEXTS " + texts(activity.getWindow().getDecorView()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("蜜桃礼盒"));
    }

    @Test
    public void addsToCart() throws IOException {
        MyApplication.basePreferences.saveToken("tok");
        GoodDeatilsActivity activity = open("");
        serve("cart/create", "{\"code\":0,\"message\":\"加入购物车成功\"}");
        activity.findViewById(R.id.new_goodcar_addcar).performClick();
        ApiServer.Request r = request("cart/create");
        System.out.println("REQ " + r);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }
}
