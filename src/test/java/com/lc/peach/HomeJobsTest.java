package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

/** Jobs of section 3 (home and browsing) of jobs.md. */
public class HomeJobsTest extends AppTest {

    /** Serves json written with ' for ". */
    private void answer(String path, String json) throws IOException {
        serve(path, json.replace('\'', '"'));
    }

    private void serveHome() throws IOException {
        answer("goods/classify_one", "{'code':0,'result':[{'goods_classify_id':'7','title':'水果','adv_id':'3'}]}");
        answer("home/index", "{'code':0,'data':{'nav':[{'name':'brand','title':'品牌馆'},"
                + "{'name':'limit','title':'限时抢购'}],'set':{'popup_adv_status':'0'},'parameter':'p1'}}");
        answer("login_cart/number", "{'code':0,'result':3}");
        answer("goods/index", "{'code':0,'result':{'total':1,'current_page':1,'data':[{'goods_id':'101',"
                + "'goods_name':'水蜜桃','store_id':'1','shop_price':'59.90','market_price':'79.00','sales_volume':'12'}]}}");
    }

    @Test
    public void browsesHome() throws IOException {
        serveHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        request("goods/index");
        View decor = main.getWindow().getDecorView();
        List<String> texts = texts(decor);
        System.out.println("HOME " + texts + " " + server.requests());
    }
}
