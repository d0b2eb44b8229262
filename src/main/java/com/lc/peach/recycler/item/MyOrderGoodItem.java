/*
 * Holds one ordered product line. It carries names, ids, prices, discount shares and freight
 * shares as strings, plus the review state and attached media. It implements Serializable so it
 * can be written out whole. For that to work, the GoodAttributeEntity and ButtonVideoItem objects
 * held in its lists must also be serializable.
 */
package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodAttributeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderGoodItem implements Serializable {
    public String file, goods_id, goods_attr, store_id, attr, status, goods_name, content, quantity, single_price, original_price, order_attach_id, order_goods_id, sub_fullSub_price, sub_freight_price,
            subShopCouponPrice, subPlatformCouponPrice, subtotalPacketPrice, sale_after_status, order_goods_refund_id, frightstatus,
            videoUrl, firstVideoPic, type;
    public int order_attach_status;
	public String is_integral;					//0-普通商品,1-积分商品
    public String pay_type;//支付方式
    /**
     * discount_price is the only float among the money values; all the others are strings and need
     * parsing.
     */
    public float discount_price;
    public String goods_name_style;//1:异形
    /**
     * A new line starts its review at 4 stars and evaluatState at 200 until they are set.
     */
    public int star = 4;
    public int evaluatState = 200;
    public String isNoName = "1";//评论状态 1:还没有匿名，2：已匿名

    /**
     * Both lists are created empty per instance, so attributes and review media can be appended
     * without null checks.
     */
    public List<GoodAttributeEntity> list = new ArrayList<>();
    public List<ButtonVideoItem> evaluatePhone = new ArrayList<>();

    /**
     * 区分是点点还是美洋洋
     */
    public int distribution_type;
    /**
     * 实付金额
     */
    public String trueMoney;
}
