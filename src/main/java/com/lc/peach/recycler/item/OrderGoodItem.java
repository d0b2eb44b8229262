/*
 * Holds one product line at checkout: ids, title, image, attributes, float prices and a cart flag.
 * It is built from a ShopItem through the helper GoodItem constructor. Because it is Serializable,
 * the GoodAttributeEntity objects in its list must be serializable too.
 */
package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodAttributeEntity;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodItem extends GoodItem implements Serializable {
    public List<GoodAttributeEntity> list = new ArrayList<>();
    public String goods_id;
    public String id;
    public String cart_id;
    public String store_id;
    public String title;
    public String thumb_img;
    public String goods_attr, attr;
    /**
     * These prices are floats, unlike the string prices in MyOrderGoodItem.
     */
    public float single_price, freight, discount_price;

    /**
     * 是否是购物车
     */
    public boolean isCar;

    public OrderGoodItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
