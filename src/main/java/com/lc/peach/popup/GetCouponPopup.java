/*
 * Full-screen grid of ClassilyItem entries in four columns. It works like ClassPopup but has no
 * anchor-based height adjustment, so the window keeps BasePopup's full height. Tapping an item
 * clears all isSelect flags, marks the tapped one, reports it with its position and dismisses.
 * Touching the ScrollView also dismisses. load replaces the items.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lc.peach.R;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.view.ClassilyTabPopupViewHolder;
import com.lc.peach.view.MyRecyclerview;

import java.util.List;

public class GetCouponPopup extends BasePopup {


    MyRecyclerview adaptGrid;
    ScrollView sc;

    private ClassilyTabPopupViewHolder adapter;


    public GetCouponPopup(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, R.layout.popup_get_coupon_tab);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        adaptGrid =  getContentView().findViewById(R.id.classily_tab_grid);
        sc =  getContentView().findViewById(R.id.classily_tab_sc);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        adaptGrid.setLayoutManager(new GridLayoutManager(context, 4));
        adaptGrid.setAdapter(adapter = new ClassilyTabPopupViewHolder(context, new ClassilyTabPopupViewHolder.OnItemClick() {
            @Override
            public void onItemLClick(int position) {
                // Clears isSelect on every item so only the tapped one stays selected. Exceptions
                // for missing indexes are swallowed.
                for (int a = 0; a < adapter.getItemCount(); a++) {
                    try {
                        adapter.wntjItem.get(a).isSelect = false;
                    } catch (Exception e) {
                    }
                }

                // Exceptions are swallowed, so the popup dismisses even if the position is invalid
                // or the callback fails.
                try {
                    ClassilyItem item = adapter.wntjItem.get(position);
                    item.isSelect = true;
                    onItemClickCallBack.onItemClick(item,position);
                } catch (Exception e) {
                }

                dismiss();
            }
        }));
        // Returning false still lets the ScrollView handle the touch after dismiss.
        sc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击其他的控件销毁PopWindow
                dismiss();
                return false;
            }
        });
    }
    public interface OnItemClickCallBack {
        public void onItemClick(ClassilyItem item,int position);
    }

    public void load(List<ClassilyItem> wntjItem) {
        adapter.setList(wntjItem);
    }


}
