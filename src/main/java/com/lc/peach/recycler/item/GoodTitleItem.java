/*
 * Holds the data for a product's title area: prices kept as strings, delivery-mode and activity
 * flags, purchase-limit counts, distribution and share-code ids, and store and location details.
 * All fields are public and set from outside. Only products_id, the two activity ids, the two
 * deduct amounts, the two distribution flags and is_tab are given initial values, so every other
 * field starts null, false or zero. The deduct amounts start at "0", so under their stated rule a
 * product cannot be bought with those points until a positive amount is set.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodTitleItem extends Item {
    /**
     * Prices, discount and stock are strings, so any arithmetic on them needs parsing first.
     */
    public String image, title, sale, maotao_price,
            market_price, member_price, discount, goods_number;
    /**
     * Starts as an empty string, so reads or string joins made before it is set give an empty id
     * rather than null.
     */
    public String products_id = "";
    /**
     * All four start null; cut_price and cut_success_num are strings, like the other amounts.
     */
    public String good_id, member_id, cut_price, cut_success_num;
    /**
     * 最大可抵扣的美豆积分数（正数时可购买，否则不能购买）
     */
    public String attr_maodou_deduct = "0";

    /**
     * 最大可抵扣的活动积分数（正数时可购买，否则不能购买）
     */
    public String attr_point_deduct = "0";
    /**
     * 1：特殊类型商品展示点数
     */
    public String is_vip;

    /**
     * Three separate booleans, so more than one delivery mode can be true at the same time. All
     * three start false.
     */
    public boolean is_express, is_city, is_shop;
    public boolean is_two;
    public boolean is_group;
    /**
     * Both activity ids start empty rather than null, unlike the group counts on the next line,
     * which start null.
     */
    public String group_activity_id = "";
    public String cut_activity_id = "";
    /**
     * Counts are kept as strings and stay null until they are set.
     */
    public String group_num, group_success_num;
    /**
     * true商品有时间限购
     */
    public boolean is_limit;
    /**
     * 小于等于0时，是非限时购
     */
    public int limit_purchase;
    /**
     * 小于等于0时，是非限时购
     */
    public int limit_purchase_used;
    /**
     * true商品有砍价
     */
    public boolean is_bargain;
    /**
     * 是否分销商品(0:否，1:是)
     */
    public String is_distribution = "0";
    /**
     * 判断用户是否是分销商(0:否，1:是)
     */
    public String is_distributor = "0";
    /**
     * 商品累计分销数量
     */
    public String distribution_accumulative;
    /**
     * 商品累计分销价格
     */
    public String distribution_accumulative_price;
    /**
     * 限购总量
     */
    public String limit_sales_volume;
    /**
     * 商户名称
     */
    public String store_name;

    /**
     * 商户id
     */
    public String store_id;

    /**
     * 小程序文件id（商品分享用二维码）
     */
    public String app_goods_code_file;

    /**
     * 小程序文件id（商品分销二维码）
     */
    public String app_distribution_code_file;

    /**
     * 城市
     */
    public String city;

    /**
     * 省份
     */
    public String province;

    /**
     * 由砍价、拼团跳转过来的标志
     */
    public String comeType;

    /**
     * 商家电话号码
     */
    public String store_phone;

    /**
     * 拼团价格
     */
    public String group_price;

    /**
     * 是否是积分商品(0:否，1:是)
     */
    public boolean is_esp;

    /**
     * 普通商品价格
     */
    public String normalPrice;

    /**
     * 视频地址
     */
    public String video;
    /**
     * 没有此参数
     */
    public boolean isEspecially;

    /**
     * 距离结束秒
     */
    public long continue_time;

    /**
     * 商品可用点会券
     */
    public String youhuijuan_deduct;

    /**
     * 商品购买限制
     */
    public int limit_number;

    /**
     * 商品购买上限
     */
    public int limitup_number;

    /**
     * 中文描述：时间限购价格
     */
    public String time_limit_price;

    /**
     * 中文描述：活动价
     */
    public String shop_price;

    /**
     * 是否显示顶部表栏
     */
    public boolean is_tab = false;

    /**
     * 砍价的展示价格：中文描述：活动价
     * 拼团的展示价格：中文描述：活动价
     * 商品详情正常的展示价格：销售价
     */
    public String show_price;
}
