/*
 * Holds the tag data list and the layout it is attached to. notifyDataChanged asks that layout to
 * rebuild all tag views, and does nothing until setAdapter has attached one.
 */
package com.lc.peach.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签数据。数据变了调 notifyDataChanged，所在的 MyTagFlowLayout 会重建标签。
 */
public abstract class MyTagAdapter<T> {

    private final List<T> datas;
    private MyTagFlowLayout layout;

    public MyTagAdapter(List<T> datas) {
        // A null list becomes an empty one, so counting and item lookup never see null.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Called by MyTagFlowLayout.setAdapter; an adapter notifies only the last layout attached to
     * it.
     */
    void attach(MyTagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    /**
     * 生成一个标签
     *
     * @param parent   所在的布局
     * @param position 第几个
     * @param t        这一项的数据
     * @param count    标签总数
     */
    public abstract View getView(MyFlowLayout parent, int position, T t, int count);
}
