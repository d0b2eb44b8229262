/*
 * Adds nothing to CollectionBarBottomView, so the layout, select-all box and callbacks are the
 * same.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 优惠券页编辑状态下的“全选 + 删除”底栏，与收藏页的底栏相同。
 */
public class AllBarBottomView extends CollectionBarBottomView {

    public AllBarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
