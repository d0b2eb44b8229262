/*
 * Full-screen dropdown that shows CheckBean items in a four-column grid. Tapping an item clears
 * every check flag, marks the tapped item, reports it to the callback and dismisses. Touching the
 * surrounding ScrollView also dismisses. On API 24 and later, both showAsDropDown variants first
 * shrink the height to the space below the anchor. load replaces the grid's items.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lc.peach.R;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.recycler.view.ClassPopupViewHolder;
import com.lc.peach.view.MyRecyclerview;

import java.util.List;

public class ClassPopup extends BasePopup {

    MyRecyclerview adaptGrid;
    ScrollView sc;
    private ClassPopupViewHolder adapter;

    public ClassPopup(final Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, R.layout.popup_class);
        // Turns focus back on after BasePopup set it off.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        adaptGrid = getContentView().findViewById(R.id.classily_tab_grid);
        sc = getContentView().findViewById(R.id.classily_tab_sc);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        adaptGrid.setLayoutManager(new GridLayoutManager(context, 4));
        adaptGrid.setAdapter(adapter = new ClassPopupViewHolder(context, new ClassPopupViewHolder.OnItemClick() {
            @Override
            public void onItemLClick(int position) {
                // Clears every item's flag so only one stays checked. Exceptions are swallowed, so
                // an index that wntjItem lacks is skipped.
                for (int a = 0; a < adapter.getItemCount(); a++) {
                    try {
                        adapter.wntjItem.get(a).check = false;
                    } catch (Exception e) {
                    }
                }

                // Exceptions here are swallowed, so a bad position or a failing callback still
                // ends in dismiss.
                try {
                    CheckBean item = adapter.wntjItem.get(position);
                    item.check = true;
                    onItemClickCallBack.onItemClick(item, position);
                } catch (Exception e) {
                }

                dismiss();
            }
        }));
        // Returning false lets the ScrollView still receive the touch after the dismiss call.
        sc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击其他的控件销毁PopWindow
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Display height minus the anchor's bottom edge on screen. For example, 2000 − 400
            // gives a 1600 px popup that starts just under the anchor. Below API 24 the full
            // BasePopup height is kept.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Same height adjustment as the one-argument form. The offsets are not included in the
        // calculation.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public interface OnItemClickCallBack {
        public void onItemClick(CheckBean item, int position);
    }

    public void load(List<CheckBean> datas) {
        adapter.setList(datas);
    }
}
