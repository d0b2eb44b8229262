/*
 * Builds one TextView tab per entry of a ClassilyTabItem's list inside a horizontal scroller and
 * keeps exactly one tab styled as selected. load rebuilds the tabs and selects one without calling
 * back. A tap on a tab or a pick in the drop-down popup goes through choose, which selects and
 * then notifies the item's own callback. select also writes isSelect into the list entries, so the
 * list handed to the popup carries the current selection. tabs and item.list must keep the same
 * length and order.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.popup.GetCouponPopup;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级分类的横向页签，右边的“更多”展开全部分类。点页签选中它并回调 ClassilyTabItem.onItemClickCallBack。
 */
public class ClassilyTabView extends LinearLayout {

    private final HorizontalScrollView scroll;
    private final LinearLayout container;
    private final List<TextView> tabs = new ArrayList<>();
    private ClassilyTabItem item;
    private View root;
    /**
     * The popup is created lazily on the first "more" tap and reused afterwards.
     */
    private GetCouponPopup popup;

    public ClassilyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_classily_tab, this);
        scroll = findViewById(R.id.classily_tab_scroll);
        container = findViewById(R.id.classily_tab_container);
        findViewById(R.id.classily_tab_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll();
            }
        });
    }

    /**
     * 展开全部分类时弹窗挂在它下面（通常是标题栏）
     */
    public void setRoot(View root) {
        this.root = root;
    }

    /**
     * 显示分类，选中 id 为 selectId 的一项（没有匹配时选第一项）
     */
    public void load(ClassilyTabItem item, String selectId) {
        // The item is kept for later taps and for select, which reads item.list by tab index.
        this.item = item;
        container.removeAllViews();
        tabs.clear();
        int selected = 0;
        for (int i = 0; i < item.list.size(); i++) {
            ClassilyItem classilyItem = item.list.get(i);
            // With no match or a null selectId the first tab is selected; if ids repeat, the last
            // match wins.
            if (classilyItem.id != null && classilyItem.id.equals(selectId)) {
                selected = i;
            }
            TextView tab = new TextView(getContext());
            tab.setText(classilyItem.title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp of side padding, converted with the display density on each tab.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            // Each listener captures its own index, since the loop variable cannot be captured by
            // the anonymous class.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        // An empty list skips select, which reads tabs.get(position), and leaves no tab selected.
        if (!tabs.isEmpty()) {
            select(selected);
        }
    }

    private void choose(int position) {
        select(position);
        // The callback comes from the item, not from this view, and fires only after the selection
        // is applied.
        if (item != null && item.onItemClickCallBack != null) {
            item.onItemClickCallBack.onItemClick(item.list.get(position));
        }
    }

    private void select(int position) {
        int mainColor = CheckView.mainColor(getContext());
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean isSelect = i == position;
            item.list.get(i).isSelect = isSelect;
            // Unselected tabs use a fixed dark grey and normal weight; the selected tab uses the
            // theme color and bold.
            tab.setTextColor(isSelect ? mainColor : 0xff333333);
            tab.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        final TextView tab = tabs.get(position);
        // Posted so the tab's laid-out position is used; right after load the new tabs have no
        // left edge or width yet.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                // Centers the tab in the scroller: a tab at left 600 with width 120 in a 720 px
                // scroller scrolls to 600 − 300 = 300, and negative targets clamp to 0.
                scroll.smoothScrollTo(Math.max(0, tab.getLeft() - (scroll.getWidth() - tab.getWidth()) / 2), 0);
            }
        });
    }

    private void showAll() {
        if (item == null || item.list.isEmpty()) {
            return;
        }
        if (popup == null) {
            popup = new GetCouponPopup(getContext(), new GetCouponPopup.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem classilyItem, int position) {
                    // The popup reports a position in the same list, so choose keeps the tabs and
                    // the popup aligned.
                    choose(position);
                }
            });
        }
        // Reloaded on each opening so it shows the list from the latest load.
        popup.load(item.list);
        // Anchors under the view given to setRoot, or under this view when none was set.
        popup.showAsDropDown(root != null ? root : this);
    }

    /**
     * 点了某个分类
     */
    public interface OnItemClickCallBack {
        void onItemClick(ClassilyItem item);
    }
}
