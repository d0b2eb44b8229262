/*
 * Reuses the goods attribute picker to start a group buy. addData captures the title item, shows
 * the group price and leaves only the buy button. Tapping buy validates the choice, requires
 * login, then fills groupBuyPost from the title item and the quantity and executes it. On success
 * the returned order list is patched in place with a goods row and group totals, and
 * SingleOrderActivity opens with that order data. Any other click, or a buy click before a title
 * item has arrived, goes to the parent's handling.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.SingleOrderActivity;
import com.lc.peach.conn.ConfirmOrderBuyNowPost;
import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 拼团商品“发起拼团”：选好规格和数量后按拼团价下单（订单类型 2，带拼团活动 id）。
 */
public class CollageCollageBuyDialog extends GoodAttributeDialog {

    private static final String ORDER_TYPE_GROUP = "2";

    private GoodTitleItem titleItem;

    public CollageCollageBuyDialog(Context context) {
        super(context);
    }

    @Override
    public void addData(Object... modes) {
        super.addData(modes);
        // If several GoodTitleItem objects are passed, the last one is kept.
        for (Object mode : modes) {
            if (mode instanceof GoodTitleItem) {
                titleItem = (GoodTitleItem) mode;
            }
        }
        showGroupPrice();
        mGoodAttributeAddCar.setVisibility(View.GONE);
        mGoodAttributeBuy.setVisibility(View.VISIBLE);
        mGoodAttributeBuy.setText("发起拼团");
    }

    private void showGroupPrice() {
        if (titleItem != null && !TextUtils.isEmpty(titleItem.group_price)) {
            mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.group_price, (float) 0.8));
        }
    }

    @Override
    public void onClick(View v) {
        // Without a title item there is nothing to fill the group order with, so the click falls
        // back to the parent's behavior.
        if (v.getId() != mGoodAttributeBuy.getId() || titleItem == null) {
            super.onClick(v);
            return;
        }
        String check = check();
        if (check != null) {
            ToastUtils.showShort(check);
            return;
        }
        // The post is filled only inside the login callback, once a token is available, and
        // refreshToken runs first so the request carries that token.
        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                groupBuyPost.refreshToken(token);
                groupBuyPost.store_id = titleItem.store_id;
                groupBuyPost.number = mGoodAttributeCalculate.getNubmer();
                groupBuyPost.goods_id = titleItem.good_id;
                groupBuyPost.products_id = titleItem.products_id;
                groupBuyPost.order_type = ORDER_TYPE_GROUP;
                groupBuyPost.price = titleItem.group_price;
                groupBuyPost.execute(getContext(), 2);
            }
        }, 200);
    }

    /**
     * 每种规格都选了、数量不为 0 时返回 null，否则返回提示
     */
    private String check() {
        // The counter value is parsed as an integer, so a quantity of "0" blocks the order before
        // any attribute is checked.
        if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
            return "请选择商品数量";
        }
        // Each attribute group needs at least one selected option; the first group with none gives
        // the prompt, so with two groups and nothing picked in the second, the message is "请选择"
        // plus the second group's attr_name.
        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
            GoodAttributeEntity entity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
            boolean selected = false;
            for (GoodAttributeEntity.Attribute attribute : entity.list) {
                selected |= attribute.isSelect;
            }
            if (!selected) {
                return "请选择" + entity.attr_name;
            }
        }
        return null;
    }

    private final ConfirmOrderBuyNowPost groupBuyPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int what, OrderInfo info) throws Exception {
            // A nonzero code means the server refused the order; its message is shown and the
            // dialog stays open.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // The patch applies only when index 2 holds an object whose class is exactly
            // OrderShopItem; otherwise the list is passed on unchanged.
            if (info.list.size() > 2 && info.list.get(2).getClass().equals(OrderShopItem.class)) {
                OrderShopItem shopItem = (OrderShopItem) info.list.get(2);
                OrderGoodItem orderGoodItem = new OrderGoodItem(shopItem);
                shopItem.products_id = titleItem.products_id;
                shopItem.order_type = ORDER_TYPE_GROUP;
                shopItem.cut_activity_id = "";
                shopItem.group_activity_id = titleItem.group_activity_id;
                orderGoodItem.isCar = false;
                orderGoodItem.goods_id = titleItem.good_id;
                orderGoodItem.title = titleItem.title;
                orderGoodItem.thumb_img = currentImage;
                orderGoodItem.attr = cutNowPost.attr;
                orderGoodItem.goods_attr = cutNowPost.goods_attr;
                // The quantity is parsed back from the string sent with the request, and the price
                // from the title item's group_price string.
                orderGoodItem.number = Integer.parseInt(groupBuyPost.number);
                orderGoodItem.price = Float.valueOf(titleItem.group_price);
                // Inserted right after the shop row, so every later entry moves down by one; the
                // bottom and public items are therefore looked up from the end.
                info.list.add(3, orderGoodItem);

                // Totals are recomputed from this one goods row: a quantity of 3 at a group price
                // of 19.9 gives a total of 59.7 and a count of 3.
                Object bottom = info.list.get(info.list.size() - 2);
                if (bottom instanceof OrderBottomItem) {
                    ((OrderBottomItem) bottom).total = orderGoodItem.number * orderGoodItem.price;
                    ((OrderBottomItem) bottom).count = orderGoodItem.number;
                }
                Object last = info.list.get(info.list.size() - 1);
                if (last instanceof OrderPublicItem) {
                    OrderPublicItem publicItem = (OrderPublicItem) last;
                    publicItem.total = orderGoodItem.number * orderGoodItem.price;
                    publicItem.id_set = orderGoodItem.goods_id;
                    publicItem.order_type = ORDER_TYPE_GROUP;
                }
            }
            dismiss();
            // The activity gets the info object plus the exact values sent in the request, with
            // order type "2".
            SingleOrderActivity.startActivity(getContext(), info, groupBuyPost.goods_id, groupBuyPost.price,
                    groupBuyPost.number, groupBuyPost.store_id, ORDER_TYPE_GROUP, goods_type, titleItem.products_id);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            ToastUtils.showShort(toast);
        }
    });
}
