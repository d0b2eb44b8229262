/*
 * Shows one product thumbnail in a list of an order's goods. It loads the item's thumb_img into
 * the bound image through GlideLoader and gives the first position a wider left margin than the
 * rest.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * RecyclerView ViewHolder特征类
 */
public class OrderGoodItemView extends ViewHolder<OrderGoodItem> {

    @BindView(R.id.pay_type_image)
    ImageView image;

    public OrderGoodItemView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }


    @Override
    public int resourceId() {
        return R.layout.item_pay_type;
    }

    @Override
    public void load(int position, OrderGoodItem data) {
        // The object argument comes from the inherited ViewHolder and is passed to the image
        // loader along with the URL and the target view.
        GlideLoader.getInstance().get(object,data.thumb_img, image);

        // Position 0 gets a left margin of 26 and every later position gets 16. Both go through
        // getWidthHeight, so the spacing follows the screen scale.
        if (position == 0) {
            ScaleScreenHelperFactory.getInstance().loadViewMargin(image,ScaleScreenHelperFactory.getInstance().getWidthHeight(26),0,0,0);
        } else {
            ScaleScreenHelperFactory.getInstance().loadViewMargin(image,ScaleScreenHelperFactory.getInstance().getWidthHeight(16),0,0,0);
        }
    }

}
