/*
 * Only a distinct type for layouts; AsyActivityView's lookup matches it as a container too.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fragment 里的内容容器，空白页的显示方式与 AsyActivityView 相同（nothing 继承自它）。
 */
public class AsyFragmentView extends AsyActivityView {

    public AsyFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
