/*
 * Builds a row of tab items inside a container and keeps one of them selected. The add and set
 * methods fill lists and options. initView then creates one equally weighted icon-and-text item
 * per entry, and initClick wires the taps and selects the start item. initView must run before
 * initClick, because click wiring only covers items that already exist. Each list is matched by
 * index and may be shorter than the item count, leaving that item without its icon or text. check
 * notifies ItemClicked only when the selection changes.
 */
package com.lc.peach.view.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每项一个图标加文字，选中项换选中图标和颜色，点击回调 ItemClicked。
 * 未登录时点第一项以外的项，先打开登录页（setLoginClassName 给出的类存在时）。
 */
public class HelperNavigation {

    private final Activity activity;
    private final List<Integer> normalIcons = new ArrayList<>();
    private final List<Integer> selectedIcons = new ArrayList<>();
    private final List<Integer> texts = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    /**
     * Default text colors, used until addTextColor replaces them.
     */
    private int normalColor = 0xff999999;
    private int selectedColor = 0xff333333;
    private ItemClicked itemClicked;
    private String loginClassName;
    private int startPosition;
    /**
     * -1 means nothing is selected yet, so the first check always goes through.
     */
    private int checkPosition = -1;

    public HelperNavigation(Activity activity) {
        this.activity = activity;
    }

    /**
     * 未选中的图标
     */
    public HelperNavigation addRes1(int... icons) {
        for (int icon : icons) {
            normalIcons.add(icon);
        }
        return this;
    }

    /**
     * 选中的图标
     */
    public HelperNavigation addRes2(int... icons) {
        for (int icon : icons) {
            selectedIcons.add(icon);
        }
        return this;
    }

    /**
     * 各项文字
     */
    public HelperNavigation addStrRes(int... strings) {
        for (int string : strings) {
            texts.add(string);
        }
        return this;
    }

    /**
     * @param normalColorRes 未选中文字颜色的资源 id
     * @param selectedColor  选中文字颜色（颜色值）
     */
    public HelperNavigation addTextColor(int normalColorRes, int selectedColor) {
        // The unselected color is resolved from a resource id, while the selected color is used as
        // the given color value.
        this.normalColor = activity.getResources().getColor(normalColorRes);
        this.selectedColor = selectedColor;
        return this;
    }

    public HelperNavigation setItemClicked(ItemClicked itemClicked) {
        this.itemClicked = itemClicked;
        return this;
    }

    /**
     * 需要登录时打开的登录页的类名
     */
    public HelperNavigation setLoginClassName(String loginClassName) {
        this.loginClassName = loginClassName;
        return this;
    }

    /**
     * 在 container 里建立各项
     */
    public HelperNavigation initView(View container) {
        // The container is cast to ViewGroup, so any other View throws ClassCastException.
        ViewGroup group = (ViewGroup) container;
        group.removeAllViews();
        items.clear();
        float density = activity.getResources().getDisplayMetrics().density;
        // The item count is the larger of the normal-icon and text lists; the selected-icon list
        // never adds items.
        int count = Math.max(normalIcons.size(), texts.size());
        for (int i = 0; i < count; i++) {
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(activity);
            item.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView text = new TextView(activity);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            if (i < texts.size()) {
                text.setText(texts.get(i));
            }
            item.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Zero width with weight 1 splits the container's width evenly among the items.
            group.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            items.add(item);
        }
        // Paints every item in its unselected state without firing the callback.
        refresh(-1);
        return this;
    }

    /**
     * 开始时选中的项（超出范围时选最后一项）
     */
    public void setCheckStartPosition(int position) {
        this.startPosition = position;
    }

    /**
     * 给各项加上点击并选中开始项
     */
    public void initClick() {
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first item is always reachable; the other items check login first.
                    if (position > 0 && needLogin()) {
                        return;
                    }
                    check(position);
                }
            });
        }
        if (!items.isEmpty()) {
            // Clamps the start position: 7 with four items selects index 3, and a negative value
            // selects 0.
            check(Math.max(0, Math.min(items.size() - 1, startPosition)));
        }
    }

    private boolean needLogin() {
        // Login is required only when preferences exist, the token is empty and a login class name
        // was given.
        if (MyApplication.basePreferences == null || !TextUtils.isEmpty(MyApplication.basePreferences.getToken())
                || TextUtils.isEmpty(loginClassName)) {
            return false;
        }
        try {
            // Opening the login page consumes the tap, so the tab does not switch.
            activity.startActivity(new Intent(activity, Class.forName(loginClassName)));
            return true;
        } catch (ClassNotFoundException e) {
            // 登录页不在本应用里时不拦
            return false;
        }
    }

    private void check(int position) {
        // Tapping the current item again does nothing.
        if (position == checkPosition) {
            return;
        }
        refresh(position);
        checkPosition = position;
        if (itemClicked != null) {
            itemClicked.itemClicked(position);
        }
    }

    private void refresh(int position) {
        for (int i = 0; i < items.size(); i++) {
            LinearLayout item = (LinearLayout) items.get(i);
            boolean selected = i == position;
            ImageView icon = (ImageView) item.getChildAt(0);
            // Falls back to the normal icon list when no selected icon exists for this index.
            List<Integer> icons = selected && i < selectedIcons.size() ? selectedIcons : normalIcons;
            if (i < icons.size()) {
                icon.setImageResource(icons.get(i));
            }
            ((TextView) item.getChildAt(1)).setTextColor(selected ? selectedColor : normalColor);
        }
    }

    public interface ItemClicked {
        void itemClicked(int checkPosition);
    }
}
