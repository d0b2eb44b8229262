package com.lc.peach.conn;

import com.lc.peach.entity.OrderListBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's orders with a state ("" all, "0" unpaid, "1" to ship, "2" to receive, "3" to
 * review), one page at a time; each order with its store and goods lines. Mapped with Gson.
 */
@HttpInlet("order/orderList")
public class OrderSearchPost extends BaseAsyPostForm<OrderListBean> {

    public String status = "";
    /**
     * "" any way, otherwise one distribution way (e.g. "0" pickup orders).
     */
    public String distribution_type = "";
    public int page = 1;

    public OrderSearchPost(AsyCallBack<OrderListBean> back) {
        super(back);
    }

    /**
     * result: {total, per_page, current_page, last_page, data: [{order_attach_id,
     * order_attach_number, status, subtotal_price, ..., store_list {...}, order_goods_list
     * [...]}]}. A missing page is empty; non-zero codes and replies that cannot be mapped are
     * failures.
     */
    @Override
    protected OrderListBean parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            OrderListBean bean = JsonUtil.parseJsonToBean(t.toString(), OrderListBean.class);
            if (bean.result == null) {
                bean.result = bean.new ResultBean();
            }
            if (bean.result.data == null) {
                bean.result.data = new ArrayList<>();
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
