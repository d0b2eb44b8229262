/*
 * Binds the cart's empty-state row: the adapter inflates recycler_car_empty through resourceId,
 * the constructor finds the go button once, and load restyles it and attaches its click handler
 * each time the row is bound.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.recycler.item.CarEmptyItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown in place of the cart's goods when the cart is empty; its button goes back to the home
 * tab to shop.
 */
public class CarEmptyView extends ViewHolder<CarEmptyItem> {

    TextView go;

    public CarEmptyView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        // Looked up once per holder, so every later load call reuses this reference.
        go = itemView.findViewById(R.id.car_empty_go);
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_car_empty;
    }

    @Override
    public void load(int position, CarEmptyItem item) {
        ChangeUtils.setTextColor(go);
        ChangeUtils.setstroke(go, 1);
        // setOnClickListener replaces any earlier listener, so binding the row again leaves one
        // handler.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.INSTANCE.retainActivity(MainActivity.class);
                // Posted on the default EventBus after retainActivity runs, so any subscriber for
                // MainItem receives one built with 0.
                EventBus.getDefault().post(new MainItem(0));
            }
        });
    }
}
