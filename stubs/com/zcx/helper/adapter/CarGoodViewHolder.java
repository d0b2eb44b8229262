/*
 * Stand-in for the helper library's cart goods row holder, written from the app's calls: a
 * ViewHolder whose load also gets the cart adapter and whether the cart is in edit mode.
 */
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.View;

public abstract class CarGoodViewHolder<T> extends ViewHolder<T> {

    public CarGoodViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public abstract int resourceId();

    /**
     * Shows item. adapter is the cart adapter holding the row (null when the row is shown by a
     * plain AppRecyclerAdapter); edit tells whether the cart is in edit (delete) mode.
     */
    public abstract void load(Context context, AppCarAdapter adapter, T item, boolean edit);

    @Override
    public void load(int position, T item) {
        AppCarAdapter carAdapter = adapter instanceof AppCarAdapter ? (AppCarAdapter) adapter : null;
        load(context, carAdapter, item, carAdapter != null && carAdapter.isDeleteType());
    }
}
