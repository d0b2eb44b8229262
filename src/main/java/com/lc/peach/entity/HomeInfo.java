package com.lc.peach.entity;

import com.lc.peach.recycler.item.BigItem;
import com.lc.peach.recycler.item.CopyrightItem;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.recycler.item.HomeBannerTwoItem;
import com.lc.peach.recycler.item.HomeWntjItem;
import com.lc.peach.recycler.item.HotHotItem;
import com.lc.peach.recycler.item.HotTypeItem;
import com.lc.peach.recycler.item.NewItem;
import com.lc.peach.recycler.item.RushsItem;
import com.lc.peach.recycler.item.SalesItem;
import com.lc.peach.recycler.item.SeasonCateItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.lc.peach.recycler.item.WordItem;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo {
    public int code;
    public String message;
    public String parameter;
    /**
     * These four lists start empty, while season_cate, big_list, new_list and word_list below
     * start null.
     */
    public List<ThemeBean> banners = new ArrayList<>();
    public List<HotTypeItem> typeAdapterList = new ArrayList<>();

    public List<GoodsItem> goodList = new ArrayList<>();
    public List<GoodItem> goodItems = new ArrayList<>();
    /**
     * The single item fields start null until set.
     */
    public HotHotItem hotHotItem;
    public SalesItem salesItem;
    public HomeWntjItem homeWntjItem;
    public CopyrightItem copyrightItem;
    public RushsItem rushsItem;

    public List<SeasonCateItem> season_cate;
    public List<BigItem> big_list;
    public List<NewItem> new_list;
    public List<WordItem> word_list;

    public int discount;
    /**
     * popup_adv_status is a String here, though NewHomeIndex keeps the same key as an int.
     */
    public String popup_adv_status;
    public int cart_number;
    public String popup_adv_img;

    public HomeBannerTwoItem homeBannerTwoItem;


    public String in_state;
    public ThemeBean  themeBean;
}
