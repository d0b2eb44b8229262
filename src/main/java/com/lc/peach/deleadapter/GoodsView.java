/*
 * Keeps the older class name usable by passing its arguments straight to TwoListGoodsView and
 * adding nothing else.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;

import com.lc.peach.recycler.item.GoodsItem;

import java.util.List;

/**
 * 两列商品列表的旧名：行与 TwoListGoodsView 相同，GoodsView.ViewHolder 即 TwoListGoodsView.ViewHolder。
 */
public class GoodsView extends TwoListGoodsView {

    public GoodsView(Activity activity, List<GoodsItem> goodsItem) {
        super(activity, goodsItem);
    }
}
