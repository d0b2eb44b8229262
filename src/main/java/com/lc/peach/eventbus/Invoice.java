/*
 * Invoice record used as an adapter Item. It holds address parts, invoice code and number, title
 * and title type, amount, times, company tax and bank details, store and order links, and delivery
 * fields. Most string fields start as empty strings, and the rest start null. Several coded fields
 * hold numeric strings whose meanings are in their own comments, so compare them as strings.
 */
package com.lc.peach.eventbus;

import com.zcx.helper.adapter.Item;

public class Invoice extends Item {
    public String address_province = "";//省
    public String address_city = "";//市
    public String address_area = "";//区
    public String download_links;
    public String address_street = "";//街道
    public String invoice_id;
    /**
     * String code that starts as "0", while most other coded fields here start at "1".
     */
    public String choose_invoice_type = "0";
    /**
     * 发票上传附件
     */
    public String invoice_attach_id = "";
    /**
     * 发票内容
     */
    public String suppost_invoice_type = "1";
    /**
     * 发票代码
     */
    public String invoice_code = "";
    /**
     * 发票号码
     */
    public String invoice_number = "";
    /**
     * 发票抬头
     */
    public String rise_name = "";
    /**
     * 抬头方式（1 个人/事业单位，2 单位）
     */
    public String rise_type = "1";
    /**
     * 开票金额
     */
    public String amount = "";
    /**
     * 开票时间
     */
    public String create_time = "";
    /**
     * 开票时间
     */
    public String bill_time = "";
    /**
     * 明细类型（1 商品明细，2商品类别明细）
     */
    public String detail_type = "1";
    /**
     * 发票状态（1 待开票，2 已开票）
     */
    public String status = "1";
    /**
     * 详细地址
     */
    public String address_details = "";
    /**
     * 商家名称
     */
    public String store_name = "";
    /**
     * 商家id
     */
    public String store_id = "";
    /***
     * 订单关系id
     */
    public String order_attach_id = "";
    /**
     * Has no initializer, so unlike order_attach_id it starts null.
     */
    public String order_attach_number;
    public String invoiceContent = "";//商品具体内容
    /**
     * 发票手机号码
     */
    public String person_mobile = "";
    /**
     * 发票邮箱
     */
    public String person_mail = "";
    /**
     * 单位
     */
    public String company = "";
    /**
     * 纳税人识别号
     */
    public String identification = "";
    /**
     * 注册地址
     */
    public String invoice_address = "";
    /**
     * 注册电话
     */
    public String invoice_phone = "";
    /**
     * 开户行银行
     */
    public String bank = "";
    /**
     * 开户账户
     */
    public String account = "";
    /**
     * 快递单号
     */
    public String express_value;
    /**
     * invoice_attr starts empty, while express_number and rise_sfz below start null.
     */
    public String invoice_attr = "";
    public String express_number;
    public String rise_sfz;
    public String billing_type;//开票方式
    public String invoice_open_type;//发票种类
    //1增值税普票  2 电子发票 3纸质发票
    public String is_added_value_tax;//是否为增值税专票1是0否
    public String consignee_name;
    /**
     * Selection flag, false until set.
     */
    public boolean isChoose;

}
