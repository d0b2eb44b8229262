package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

/**
 * A collected article; isDelete marks it for removal in edit mode.
 */
public class ContentItem extends GoodItem {
    public String collect_article_id, article_id, file, title, collect, date_time, is_invalid;

    public ContentItem(ShopItem shopItem) {
        super(shopItem);
    }
}
