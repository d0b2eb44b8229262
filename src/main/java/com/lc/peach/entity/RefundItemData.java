/*
 * One goods entry in a refund. type starts as "1", the first state in its own comment, while the
 * other strings start null.
 */
package com.lc.peach.entity;

import java.io.Serializable;

public class RefundItemData implements Serializable {
    public String is_integral;
    public String order_goods_id;
    public String status;
    public String goods_name;
    /**
     * 申请状态:1,退款中;2,拒绝;3同意4退款成功
     */
    public String type = "1";
    public String attr;
    public String file;
    public boolean isSend;
    public int distribution_type;
    public boolean isGet;
}
