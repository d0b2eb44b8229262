/*
 * Holder for an order row that shows nothing: it reports layout resource 0, and its load leaves
 * the view untouched, so only the item view given to the constructor is displayed.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;

import com.lc.peach.recycler.item.OrderPublicItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * RecyclerView ViewHolder特征类
 */
public class OrderEmptyView extends ViewHolder<OrderPublicItem> {


  public OrderEmptyView(AppRecyclerAdapter adapter, Context context, View itemView) {
    super(adapter, context, itemView);
  }


  @Override
  public int resourceId() {
    return 0;
  }

  @Override
  public void load(int position, OrderPublicItem data) {

  }
}
