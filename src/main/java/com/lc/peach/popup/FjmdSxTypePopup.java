/*
 * Dropdown over the same layout as ClassilyTabPopup that lists MultipleView entries through a
 * MultipleAdapter. Here the popwin_bg layout is the dismiss area. It is stretched to fill its
 * parent, and any touch on it closes the popup. Choosing an entry forwards it to the callback and
 * dismisses. getBg exposes that layout to callers, and load replaces the list.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.deleadapter.MultipleAdapter;
import com.lc.peach.entity.MultipleView;

import java.util.ArrayList;
import java.util.List;

public class FjmdSxTypePopup extends BasePopup {


    RecyclerView recyclerView;
    LinearLayout bg;
    public MultipleAdapter adapter;

    public LinearLayout getBg() {
        return bg;
    }

    public FjmdSxTypePopup(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, R.layout.popup_classily_tab);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        recyclerView = getContentView().findViewById(R.id.popwin_rec);
        bg = getContentView().findViewById(R.id.popwin_bg);

        // -1 is MATCH_PARENT for both width and height, so the dismiss area covers the whole
        // content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1,-1);
        bg.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        recyclerView.setAdapter(adapter = new MultipleAdapter(context, new ArrayList<>(), new MultipleAdapter.OnItemSeletcCallBack() {
            @Override
            public void onItemClick(MultipleView item, boolean select) {
                // The adapter's select flag is dropped. Only the item reaches the callback.
                onItemClickCallBack.onItemClick(item);
                dismiss();
            }
        }));


        // Dismisses on the first touch event of any kind. Returning true consumes the event, so
        // the views under bg do not receive it.
        bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });

    }


    public void load(List<MultipleView> aList) {
        adapter.setList(aList);
    }

    public interface OnItemClickCallBack {
        public void onItemClick(MultipleView item);
    }

}
