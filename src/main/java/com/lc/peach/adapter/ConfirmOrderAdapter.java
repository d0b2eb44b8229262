/*
 * Sets up the order confirm list's adapter by registering, in its constructor, which view class
 * draws each kind of row data. This class holds no rows or logic of its own beyond that.
 */
package com.lc.peach.adapter;

import android.content.Context;

import com.lc.peach.entity.Address;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.recycler.item.ShopPayTypeItem;
import com.lc.peach.recycler.view.CarOrderShopView;
import com.lc.peach.recycler.view.OrderBottomView;
import com.lc.peach.recycler.view.OrderConsigneeView;
import com.lc.peach.recycler.view.OrderGoodView;
import com.lc.peach.recycler.view.OrderPayTypeView;
import com.lc.peach.recycler.view.OrderPublicView;
import com.zcx.helper.adapter.AppCarAdapter;

/**
 * List of the order confirm pages: consignee, pay way, each shop block (head, goods, foot with
 * delivery, note and invoice), and the order's shared amounts.
 */
public class ConfirmOrderAdapter extends AppCarAdapter {

    public ConfirmOrderAdapter(Context context) {
        super(context);
        // Each call pairs a row data class with a view class, six pairs in all. The consignee row
        // is registered against the Address entity rather than a recycler item class.
        addItemHolder(Address.class, OrderConsigneeView.class);
        addItemHolder(ShopPayTypeItem.class, OrderPayTypeView.class);
        addItemHolder(OrderShopItem.class, CarOrderShopView.class);
        addItemHolder(OrderGoodItem.class, OrderGoodView.class);
        addItemHolder(OrderBottomItem.class, OrderBottomView.class);
        addItemHolder(OrderPublicItem.class, OrderPublicView.class);
    }
}
