package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the goods search (goods/index) for the home page's second-half-price block,
 * mapped with Gson.
 */
@HttpInlet("goods/index")
public class GoodSearchListPost2 extends BaseAsyPostForm<GoodSearchListPost2.GoodSearchBean> {

    /**
     * "1" only second-half-price goods.
     */
    public String is_two = "";

    public GoodSearchListPost2(AsyCallBack<GoodSearchBean> back) {
        super(back);
    }

    /**
     * Non-zero codes are failures.
     */
    @Override
    protected GoodSearchBean parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        GoodSearchBean bean = JsonUtil.parseJsonToBean(t.toString(), GoodSearchBean.class);
        if (bean.result == null) {
            bean.result = new GoodSearchBean.ResultBean();
        }
        return bean;
    }

    public static class GoodSearchBean {
        public int code;
        public String message;
        public ResultBean result;

        public static class ResultBean {
            public List<ProductBean> data = new ArrayList<>();

            /**
             * A goods of the block: picture, name, price and old (market) price.
             */
            public static class ProductBean {
                public String goods_id;
                public String goods_name;
                public String file;
                public String shop_price;
                public String market_price;
            }
        }
    }
}
