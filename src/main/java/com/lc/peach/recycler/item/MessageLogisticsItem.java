/*
 * Holds one logistics message: read flag, text, image, price, attach id, jump and express-type
 * codes, a group id, and tracking data. file starts empty rather than null, while the other
 * strings start null.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageLogisticsItem extends Item {
    public boolean is_read;

    public String title, describe, file = "", date_time, price;

    public String attach_id;

    /**
     * 0：物流，1：物流-美洋洋，2：物流-疫美帮，3：物流-卫呵
     */
    public String jump_state;

    /**
     * 1：物流
     */
    public String express_type;

    /**
     * 关联组id
     */
    public int message_id;

    public String express_number;
    /**
     * 物流公司价值
     */
    public String express_value;
}
