/*
 * Adapts the goods attribute picker for buying a group-buy product alone. After the parent takes
 * the data, it shows shop_price, hides add-to-cart and relabels the buy button, so the purchase
 * itself follows the parent's own click handling.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;

import com.lc.peach.recycler.item.GoodTitleItem;
import com.lc.peach.utils.MoneyUtils;

/**
 * 拼团商品“单独购买”：规格选择与普通商品相同，只有“立即购买”，按原价下单。
 */
public class CollageSingleBuyDialog extends GoodAttributeDialog {

    public CollageSingleBuyDialog(Context context) {
        super(context);
    }

    @Override
    public void addData(Object... modes) {
        super.addData(modes);
        for (Object mode : modes) {
            if (mode instanceof GoodTitleItem) {
                GoodTitleItem item = (GoodTitleItem) mode;
                // Uses the same 0.8 argument as the group-buy dialog; only the price source
                // differs.
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + item.shop_price, (float) 0.8));
            }
        }
        mGoodAttributeAddCar.setVisibility(View.GONE);
        mGoodAttributeBuy.setVisibility(View.VISIBLE);
        mGoodAttributeBuy.setText("单独购买");
    }
}
