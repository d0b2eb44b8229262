/*
 * Holds one discount message: read flag, text, image, attach id, jump code and group id, plus
 * express number, express value and time strings. Only message_id is numeric; every other value is
 * a string or a boolean.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageDiscountItem extends Item {
    public boolean is_read;

    public String title, describe, date_time, file;

    public String attach_id;

    /**
     * 1：文章，2：商品
     */
    public String jump_state;

    /**
     * 关联组id
     */
    public int message_id;

    public String express_number;

    public String end_time;

    public String current_time;
    /**
     * 物流公司价值
     */
    public String express_value;
}
