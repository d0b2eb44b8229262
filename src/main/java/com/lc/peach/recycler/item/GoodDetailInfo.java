package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.entity.TagEntity;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the goods details page shows, as the goods detail requests build it. It is posted on
 * the event bus to the page body.
 */
public class GoodDetailInfo {
    public int code;
    public String message;
    public String goods_id, store_id;
    /**
     * Picture sent with an add-to-cart request.
     */
    public String carImage;
    /**
     * Non-empty while the user has collected the goods.
     */
    public String collect;
    /**
     * URL of the goods introduction page.
     */
    public String Goods_introduce;
    /**
     * Text handed to the detail tab pages.
     */
    public String attr;
    /**
     * Number of open groups; parsed as an integer.
     */
    public String group_success_num = "0";
    /**
     * "1" when the goods belongs to the user's own shop.
     */
    public String is_own_shop = "0";
    /**
     * 0 when the goods is off the shelf.
     */
    public int is_putaway = 1;
    public int discount;
    /**
     * Purchase limit: whether it applies, the most per user, how many the user bought and how
     * many are left in stock for the limit.
     */
    public int limit_purchase, limit_number, limit_purchase_used, limit_depository_num;
    public List<GoodAttributeEntity> attrs = new ArrayList<>();
    public List<TagEntity> tagEntityList = new ArrayList<>();

    /**
     * Page sections; a null section is not shown.
     */
    public AdvertItem advertItem;
    public GoodTitleItem goodTitleItem;
    public GoodEndormengItem goodEndormengItem;
    public GoodCouponItem goodCouponItem;
    public GoodPromotionItem goodPromotionItem;
    public DistributionItem distributionItem = new DistributionItem();
    public GoodParameterItem goodParameterItem;
    public CollageBroItem collageBroItem;
    public GoodEvaluateItem goodEvaluateItem;
    public GoodShopItem shopItem;
    public GoodTabItem goodTabItem;

    /**
     * Endorsement section: shown when the goods takes part in distribution and it is open;
     * distri_money is the highest earning.
     */
    public static class GoodEndormengItem extends Item {
        public String is_distribution = "0", distribution_is_open = "0", distri_money;
    }

    /**
     * Distribution (promotion) section; it carries the title item of the goods.
     */
    public static class DistributionItem extends Item {
        public GoodTitleItem goodTitleItem = new GoodTitleItem();
    }
}
