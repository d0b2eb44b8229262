/*
 * Holds one refund detail reply: a code and message, one recycler item per detail section, and the
 * self-pickup flag with its contact phone. Every item field starts null, so a screen gets only the
 * sections that were assigned.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.AmendApplicationItem;
import com.lc.peach.recycler.item.RefundDetailAddressItem;
import com.lc.peach.recycler.item.RefundDetailBottomItem;
import com.lc.peach.recycler.item.RefundDetailExpressItem;
import com.lc.peach.recycler.item.RefundDetailExstateItem;
import com.lc.peach.recycler.item.RefundDetailFailItem;
import com.lc.peach.recycler.item.RefundDetailMoneyItem;
import com.lc.peach.recycler.item.RefundDetailTitleItem;
import com.lc.peach.recycler.item.RevokeAndChangeItem;

public class RefundDetailInfo {
    public int code;
    public String message;
    public RefundDetailTitleItem refundDetailTitleItem;//物流信息
    public RefundDetailFailItem failItem;//失败原因
    public RefundDetailExstateItem exstateItem;//当前状态
    public RefundDetailAddressItem addressItem;//地址
    public RefundDetailExpressItem expressItem;//物流
    /**
     * Money section item. It has no initializer, so like the other section items it stays null
     * until assigned.
     */
    public RefundDetailMoneyItem moneyItem;
    public RefundDetailBottomItem bottomItem;//不同意需要按钮列表
    public AmendApplicationItem amendApplicationItem;//审核修改
    /**
     * Revoke-or-change section item. It is null until set.
     */
    public RevokeAndChangeItem revokeAndChangeItem;

    public int is_get_goods;//1自提；0非自提
    public String phone;//自提的联系方式


}
