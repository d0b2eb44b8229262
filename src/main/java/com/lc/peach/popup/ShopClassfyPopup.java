/*
 * Dropdown that lists MultipleView entries in a ListView, with a 1 dp divider, through a
 * ShopHomeClassfyAdapter. Choosing an entry forwards it to the callback and dismisses, and
 * clicking the shop_classfy_rl layout also dismisses. load keeps a reference to the list it hands
 * to the adapter, and getList returns that same reference.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lc.peach.R;
import com.lc.peach.deleadapter.ShopHomeClassfyAdapter;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.utils.Utils;

import java.util.List;

public class ShopClassfyPopup extends BasePopup {


    ListView recyclerView;
    RelativeLayout rl;

    public ShopHomeClassfyAdapter adapter;

    public ShopClassfyPopup(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, R.layout.popup_shop_classfy);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        recyclerView = getContentView().findViewById(R.id.shop_classfy_rec);
        // The divider height is converted from 1 dp to pixels, for example 3 px at density 3.
        recyclerView.setDividerHeight(Utils.dp2px(context,1));
        rl = getContentView().findViewById(R.id.shop_classfy_rl);

        recyclerView.setAdapter(adapter = new ShopHomeClassfyAdapter(context, new ShopHomeClassfyAdapter.OnItemSeletcCallBack() {
            @Override
            public void onItemClick(MultipleView item, boolean select) {
                onItemClickCallBack.onItemClick(item);
                dismiss();
            }
        }));


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Stays null until load is called, so getList returns null before the first load.
     */
    public List<MultipleView> aList;

    public void load(List<MultipleView> aList) {
        this.aList = aList;
        adapter.setList(aList);
    }

    public List<MultipleView> getList() {
        return aList;
    }

    public interface OnItemClickCallBack {
        public void onItemClick(MultipleView item);
    }

}
