/*
 * Holds one notice message: read flag, text, image, attach id, an int type code, a group id and a
 * jump_state string code. Note that type is an int while jump_state and express_number are
 * strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageNoticeItem extends Item {
    public boolean is_read;

    public String title, describe, date_time, file;

    public String attach_id;

    /**
     * 0：普通，1：商品
     */
    public String express_number;

    /**
     * 0：普通，1：商品，2：富文本
     */
    public int type;

    /**
     * 关联组id
     */
    public int message_id;

    public String express_value;

    /**
     * 0商品，1文章
     */
    public String jump_state;
}
