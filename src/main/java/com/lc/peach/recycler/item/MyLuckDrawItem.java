/*
 * Holds one prize won by the user: status, prize name, image, win time, tracking number, carrier
 * value, gift type and order id. All values are strings set from outside.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLuckDrawItem extends Item {
    /**
     * 状态
     */
    public String status;

    /**
     * 奖品名称
     */
    public String prize_title;
    /**
     * 图片
     */
    public String file;
    /**
     * 中奖时间
     */
    public String create_time;

    /**
     * 物流单号
     */
    public String express_number;
    /**
     * 物流价值
     */
    public String express_value;

    /**
     * 礼物类型
     */
    public String goods_type;

    /**
     * 订单编号
     */
    public String order_id;
}
