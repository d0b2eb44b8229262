/*
 * Binds one unbuyable cart goods: its image, its title, an optional attribute line, and a tag and
 * a tap action that are both chosen from is_putaway. The offShelf flag is worked out once per bind
 * and captured by the click listener, so within a bind the tag and the tap agree.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.recycler.item.InvalidGoodItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

/**
 * Cart row of a goods that can no longer be bought. Its tag says why: off the shelf, or sold out;
 * a tap opens the goods page while the goods is still on the shelf.
 */
public class InvalidGoodView extends ViewHolder<InvalidGoodItem> {

    ImageView image;
    TextView tag;
    TextView title;
    TextView attr;

    public InvalidGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        image = itemView.findViewById(R.id.car_invalid_good_image);
        tag = itemView.findViewById(R.id.car_invalid_good_tag);
        title = itemView.findViewById(R.id.car_invalid_good_title);
        attr = itemView.findViewById(R.id.car_invalid_good_attr);
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_car_invalid_good;
    }

    @Override
    public void load(int position, final InvalidGoodItem item) {
        GlideLoader.getInstance().get(object, item.thumb_img, image);
        title.setText(item.title);
        // An empty or null attr hides the line. The VISIBLE branch is needed too, since the row
        // may be recycled from one that hid it.
        if (TextUtils.isEmpty(item.attr)) {
            attr.setVisibility(View.GONE);
        } else {
            attr.setVisibility(View.VISIBLE);
            attr.setText(item.attr);
        }
        // Only the exact string "0" counts as off the shelf. "0" gives the off-shelf tag and a
        // toast on tap; "1", any other value, or null gives the sold-out tag and opens the goods
        // page.
        final boolean offShelf = "0".equals(item.is_putaway);
        tag.setText(offShelf ? R.string.recycler_invalid_off_shelf : R.string.recycler_invalid_sold_out);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offShelf) {
                    ToastUtils.showShort("该商品已下架");
                } else {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            }
        });
    }
}
