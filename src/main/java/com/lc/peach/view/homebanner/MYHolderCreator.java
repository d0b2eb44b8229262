package com.lc.peach.view.homebanner;

/**
 * 为 HomeBannerView 的每一页新建一个 MYViewHolder
 */
public interface MYHolderCreator<VH extends MYViewHolder> {

    VH createViewHolder();
}
