/*
 * Binds an OverflowItem row by re-applying ChangeUtils.setImageColor to its two images on each
 * bind; load does not read the item's data.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.OverflowItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class OverflowView extends ViewHolder<OverflowItem> {
    @BindView(R.id.overflow1)
    ImageView overflow1;
    @BindView(R.id.overflow2)
    ImageView overflow2;

    public OverflowView(AppRecyclerAdapter adapter, Context context, View item) {
        super(adapter, context, item);
    }

    @Override
    public int resourceId() {
        // The inflated layout must contain overflow1 and overflow2 as ImageViews for the binding
        // to succeed.
        return R.layout.item_car_details_overflow;
    }

    @Override
    public void load(int position, OverflowItem item) {
        ChangeUtils.setImageColor( overflow1);
        ChangeUtils.setImageColor( overflow2);
    }
}
